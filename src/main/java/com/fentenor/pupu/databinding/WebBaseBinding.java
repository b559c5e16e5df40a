/*
 * Abstract binding base for layouts with a LoadWebView, which it keeps in the public webView field
 * after passing the component, the root and the field count to ViewDataBinding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.LoadWebView;

public abstract class WebBaseBinding extends ViewDataBinding {

  @NonNull
  public final LoadWebView webView;

  protected WebBaseBinding(Object bindingComponent, View root, int localFieldCount,
      View toolbar, View indicator, LoadWebView webView) {
    super(bindingComponent, root, localFieldCount);
    this.webView = webView;
  }
}
