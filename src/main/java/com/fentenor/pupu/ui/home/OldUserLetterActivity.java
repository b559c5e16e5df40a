/*
 * Shows a letter to returning users in a WebView. A tap on the title acts as back, and a tap on
 * the subtitle opens the premium guide. The letter's HTML is fetched from the API on the IO
 * schedulers and loaded as data; errors are only printed. When the premium guide returns an OK
 * result, a registration done dialog is shown, and its callback launches the home activity.
 */
package com.fentenor.pupu.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.HtmlPageResponse;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.WebPageBinding3;
import com.fentenor.pupu.network.PupuApiService;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.ui.account.PremiumGuideActivity;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.DeepLinkRouter;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.util.RxTransformers;
import com.fentenor.pupu.util.UiUtils;

public class OldUserLetterActivity extends AmuletDetailScreen {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; request code 1 is the only one this activity starts.
        if (AmuletDetailScreen.isResultOk(resultCode)) {
            UiUtils.showRegisterDoneDialog(this,
                    () -> DeepLinkRouter.launchActivity(this, PUHomeActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebPageBinding3 dataBinding = DataBindingUtil.setContentView(this, R.layout.dialog_old_user_letter);
        dataBinding.titleText.setOnClickListener(v -> this.onBackPressed());
        dataBinding.subtitleText.setOnClickListener(v -> {
            startActivityForResult(IntentUtil.newIntent(this, PremiumGuideActivity.class), 1);
        });
        // A fully transparent colour, so the layout behind shows through the page.
        dataBinding.webView.setBackgroundColor(0x00000000);
        dataBinding.webView.setHorizontalScrollBarEnabled(false);
        dataBinding.webView.setVerticalScrollBarEnabled(false);
        // Bypasses the WebView cache so the letter is loaded fresh, and turns on DOM storage for
        // the page's scripts.
        dataBinding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        dataBinding.webView.getSettings().setDomStorageEnabled(true);
        // The API service goes through getWebLetter, checkSuccess and the IO schedulers. The
        // response's URL string is then loaded into the WebView as HTML data with no base URL.
        io.reactivex.rxjava3.core.Observable.just(ServiceFacade.getInstance().getApiService())
                .map(PupuApiService::getWebLetter)
                .doOnNext(BaseResponse::checkSuccess)
                .compose(RxTransformers.applyIoSchedulers(this))
                .map(HtmlPageResponse::getUrl)
                .doOnNext(url -> dataBinding.webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null))
                .subscribe(url -> { }, Throwable::printStackTrace);

    }
}
