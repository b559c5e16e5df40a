/*
 * Holds four views (a background view, two text views and a WebView), set once in the constructor.
 * Because the class is abstract, a subclass must find these views and run the bindings.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layouts bound by ShopPreviewBinding and its kin.
 */
public abstract class WebPageBinding3 extends ViewDataBinding {

    @NonNull
    public final android.view.View bottomBg;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.webkit.WebView webView;

    /**
     * titleText and subtitleText are both TextView, so passing them in swapped order compiles and
     * shows each text in the other's view.
     */
    protected WebPageBinding3(Object bindingComponent, View root, int localFieldCount
            , android.view.View bottomBg
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , android.webkit.WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBg = bottomBg;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.webView = webView;
    }
}
