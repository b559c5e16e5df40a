/*
 * Binding base for a web page screen with an app bar, its shadow and a LoadWebView. The
 * constructor forwards the shared state to ViewDataBinding and exposes the shadow and web view as
 * final public fields.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.LoadWebView;

public abstract class WebPageBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final View appBarShadow;
    @NonNull
    public final LoadWebView webView;

    protected WebPageBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.view.View appBar
        , android.view.View appBarShadow
        , com.fentenor.pupu.view.LoadWebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarShadow = appBarShadow;
        this.webView = webView;
    }
}
