/*
 * Fetches the common page for "energy_calendar" and shows its title as the screen title and its
 * URL in the layout's WebView.
 */
package com.fentenor.pupu.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.WebViewBaseBinding;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.RxTransformers;

import io.reactivex.rxjava3.core.Observable;

public class CalendarInfoActivity extends AmuletDetailScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and sets it as the content view in one step.
        WebViewBaseBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_package_info);
        ObjectUtil.requireNonNullValue(binding);

        // The response is used as received, with no checkSuccess step, loading indicator or error
        // handler in the chain.
        Observable.just(ServiceFacade.getInstance().getApiService())
                .map(api -> api.getCommonPage("energy_calendar"))
                .compose(RxTransformers.applyIoSchedulers(this))
                .doOnNext(
                        page -> {
                            setTitle(page.getTitle());
                            binding.webView.loadUrl(page.getUrl());
                        })
                .subscribe();
    }
}
