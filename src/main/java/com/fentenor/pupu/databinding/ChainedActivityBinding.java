/*
 * Keeps the screen's LoadWebView as a public final field, set once by a subclass constructor that
 * also forwards the binding component, root and local field count.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the web view of the chained-link screen.
 */
public abstract class ChainedActivityBinding extends ViewDataBinding {

    @NonNull
    public final com.fentenor.pupu.view.LoadWebView webView;

    protected ChainedActivityBinding(Object bindingComponent, View root, int localFieldCount
            , com.fentenor.pupu.view.LoadWebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
