package com.fentenor.pupu.ui.account;

import android.view.View;

import com.fentenor.pupu.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the title, right_guide and left_back views by their ids.
 */
public class PUGuideActivity$$ViewInjector<T extends com.fentenor.pupu.ui.account.PUGuideActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    View view;
    // findRequiredView throws, naming the field and method, when the layout lacks this view.
    view = (View) finder.findRequiredView(source, R.id.right_guide, "field 'rightGuide' and method 'onGuide'");
    target.rightGuide = finder.castView(view, R.id.right_guide, "field 'rightGuide'");
    // Debounced, so a quick double tap starts only one welcome screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onGuide();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.left_back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onBack();
      }
    });
  }

  /**
   * Clears the fields only. The click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.rightGuide = null;
  }
}
