/*
 * Holds typed references to an included ActionBarCommonBottomBinding toolbar and a LoadWebView;
 * the constructor stores both and registers the toolbar as a child binding, so its rebind requests
 * go through this binding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    @NonNull
    public final ActionBarCommonBottomBinding toolbar;

    @NonNull
    public final com.fentenor.pupu.view.LoadWebView webView;

    protected WebViewBinding(Object bindingComponent, View root, int localFieldCount
            , ActionBarCommonBottomBinding toolbar
            , com.fentenor.pupu.view.LoadWebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        this.webView = webView;
    }
}
