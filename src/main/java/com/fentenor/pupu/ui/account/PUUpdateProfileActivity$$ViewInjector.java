/*
 * Binds PUUpdateProfileActivity's back button to its field and attaches debounced click listeners
 * that call onBack and onSave. reset clears only backButton.
 */
package com.fentenor.pupu.ui.account;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class PUUpdateProfileActivity$$ViewInjector<T extends com.fentenor.pupu.ui.account.PUUpdateProfileActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the backButton field and the onBack listener, so the description
    // names both for the missing-view error.
    view = finder.findRequiredView(source, 2131427428, "field 'backButton' and method 'onBack'");
    target.backButton = (android.widget.ImageView) finder.castView(view, 2131427428, "field 'backButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onBack();
        }
      });
    // The save view is not kept in a field; it is only wired to onSave.
    view = finder.findRequiredView(source, 2131427429, "method 'onSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onSave();
        }
      });
  }
  @Override public void reset(T target) {
    target.backButton = null;
  }
}
