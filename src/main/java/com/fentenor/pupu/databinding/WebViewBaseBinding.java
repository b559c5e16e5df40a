/*
 * Abstract holder that keeps the screen's LoadWebView as a public field. It accepts the app bar
 * and its shadow as well, and the superclass is built from the binding component, root and
 * local-field count first.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.LoadWebView;

public abstract class WebViewBaseBinding extends ViewDataBinding {
  @NonNull
  public final LoadWebView webView;

  protected WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View appBar, View appBarShadow, LoadWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
