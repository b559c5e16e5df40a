/*
 * Binds PUGuideActivity's title and guide views from the source and wires debounced clicks to
 * onGuide and onBack; reset clears only the fields it set.
 */
package com.fentenor.pupu.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PUGuideActivity$$ViewInjector<T extends com.fentenor.pupu.ui.account.PUGuideActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      // findRequiredView throws an exception naming the field when the view is missing.
      target.title = finder.castView((View) finder.findRequiredView(source, 2131427393, "field 'title'"), 2131427393, "field 'title'");
    View view;
    view = (View) finder.findRequiredView(source, 2131427364, "field 'rightGuide' and method 'onGuide'");
    target.rightGuide = finder.castView(view, 2131427364, "field 'rightGuide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onGuide();
      }
    });
    // The back view gets a click handler but no field, so reset has nothing to clear for it.
    view = (View) finder.findRequiredView(source, 2131427428, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onBack();
      }
    });
  }

  @Override public void reset(T target) {
    target.title = null;
    target.rightGuide = null;
  }
}
