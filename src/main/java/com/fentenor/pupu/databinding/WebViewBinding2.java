/*
 * Abstract base binding exposing a LoadWebView as its public webView field; its constructor also
 * takes error and loading views ahead of it in parameter order.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final com.fentenor.pupu.view.LoadWebView webView;

    protected WebViewBinding2(Object bindingComponent, View root, int localFieldCount
        , android.view.View errorView
        , android.view.View loadingView
        , com.fentenor.pupu.view.LoadWebView webView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

}
