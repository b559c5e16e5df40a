/*
 * Connects a PUFeedbackActivity to its views. The content field is looked up and cast, and two
 * other views get debouncing click listeners that call onBack and onSend. reset clears only
 * content, because the two click views are not kept in fields.
 */
package com.fentenor.pupu.ui.profile;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PUFeedbackActivity$$ViewInjector<T extends com.fentenor.pupu.ui.profile.PUFeedbackActivity> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427478, "field 'content'");
    target.content = finder.castView(view, 2131427478, "field 'content'");
    view = finder.findRequiredView(source, 2131427428, "method 'onBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onBack();
        }
      });
    // Each required lookup fails if its view is missing, so the layout must contain all three ids.
    view = finder.findRequiredView(source, 2131427477, "method 'onSend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onSend();
        }
      });
  }

  @Override public void reset(T target) {
    target.content = null;
  }
}
