/*
 * Hosts a web page under a toolbar whose left text goes back and whose right text shares a link
 * once one is known. The URL and share id come from the intent, and an empty URL closes the
 * screen. A share report is sent when the screen opens and again whenever the page's script calls
 * wishCardNotify. A ShareSupplier event supplies the link that enables sharing.
 */
package com.fentenor.pupu.ui.pack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.TwoTextBinding;
import com.fentenor.pupu.databinding.WebViewBinding;
import com.fentenor.pupu.m0.share.ShareTask;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.util.NullableValue;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.ShareAction;
import com.fentenor.pupu.util.ShareFactory;
import com.fentenor.pupu.view.LoadWebView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FunfairWebActivity extends BaseActivity {


    /**
     * Packs the page URL and the share id that reportShare later sends.
     */
    public static Intent createIntent(Context context, String url, int
            shareId) {
        Intent k = IntentUtil.newIntent(context, FunfairWebActivity.class);
        ObjectUtil.also(k, i -> {
            i.putExtra("extraUrl", url);
            i.putExtra("extraShareId", shareId);
        });
        return k;
    }

    @NonNull
    private View shareButton;
    @Nullable
    private ShareAction shareInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebViewBinding binding = DataBindingUtil.setContentView(this, R.layout
                .activity_chained);
        TwoTextBinding sBinding = binding.toolbar;
        shareButton = sBinding.rightText;
        sBinding.leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Taps before a share link arrives do nothing, because shareInfo is still null.
        shareButton.setOnClickListener(v -> NullableValue.of(shareInfo)
                .ifPresent(this::startShare));

        final String url = getIntent().getStringExtra("extraUrl");

        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // The page's JavaScript can call this activity's @JavascriptInterface methods through the
        // name "fentenor".
        binding.webView.addJavascriptInterface(this, "fentenor");
        binding.webView.loadUrl(url);
        // A loading indicator covers each page load, from start to finish.
        binding.webView.setLoadListener(new LoadWebView.PageLoadListener() {
            @Override
            public void onPageStarted(String url) {
                showLoading();
            }

            @Override
            public void onPageFinished(String url) {
                hideLoading();

            }
        });

        reportShare();
    }

    private void reportShare() {

        // A missing share id is sent as 0.
        ServiceFacade.getInstance().enqueueHomeTab(getIntent()
                .getIntExtra("extraShareId", 0));
    }

    /**
     * The WebView calls this on its own background thread, not the main thread; it only repeats
     * the share report.
     */
    @JavascriptInterface
    public void wishCardNotify() {
        reportShare();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareTask.ShareSupplier event) {
        // A supplier with no value leaves the button and shareInfo unchanged; a value replaces any
        // earlier link and reveals the button.
        if (event.get() != null) {
            shareInfo = ShareFactory.createLinkShare(this, event.get());
            shareButton.setVisibility(View.VISIBLE);
        }
    }
}
