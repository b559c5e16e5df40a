/*
 * Shows a server-provided web page in a WebView and titles the screen with it. onCreate binds the
 * layout, then fetches the common page named by getPageKind. When the page arrives, it sets the
 * title and loads the page's URL. A subclass shows a different page only by overriding
 * getPageKind, as PassportAdActivity does.
 */
package com.fentenor.pupu.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.WebBaseBinding;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.RxTransformers;

import io.reactivex.rxjava3.core.Observable;

/**
 * Web page that presents premium. Its title and URL come from the server's "premium" common page.
 */
public class PremiumAdActivity extends AmuletDetailScreen {

    public static Intent createIntent(Context context) {
        return new Intent(context, PremiumAdActivity.class);
    }

    public static Intent newIntent(Context context) {
        return createIntent(context);
    }

    /** The common page this screen shows. */
    protected String getPageKind() {
        return "premium";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_premium_ad);
        ObjectUtil.requireNonNullValue(binding);

        // The kind is read once before the chain is built, so the lambda uses the subclass's
        // override.
        String kind = getPageKind();
        // getApiService is called right away, but getCommonPage runs only once the chain is
        // subscribed, inside map, under whatever schedulers applyIoSchedulers applies.
        Observable.just(ServiceFacade.getInstance().getApiService())
                .map(api -> api.getCommonPage(kind))
                .compose(RxTransformers.applyIoSchedulers(this))
                .doOnNext(page -> {
                    // The title and the URL both come from the fetched page, so the screen stays
                    // untitled and blank until it arrives.
                    setTitle(page.getTitle());
                    binding.webView.loadUrl(page.getUrl());
                })
                .subscribe();
    }
}
