/*
 * Finds the required view with its id, casts it into the target's webView field, and sets that
 * field back to null on reset.
 */
package com.fentenor.pupu.ui.base;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class PUWebViewFragment$$ViewInjector<T extends PUWebViewFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427632, "field 'webView'");
    target.webView = finder.castView(view, 2131427632, "field 'webView'");
  }

  @Override public void reset(T target) {
    target.webView = null;
  }
}
