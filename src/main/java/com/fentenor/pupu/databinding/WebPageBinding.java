/*
 * Holds a LoadWebView and a RelativeLayout named rootView as final fields; the constructor takes
 * the web view first and stores both once the superclass has recorded the layout root.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.LoadWebView;

public abstract class WebPageBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final LoadWebView webView;
    protected WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LoadWebView webView, RelativeLayout rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.rootView = rootView;
    }
}
