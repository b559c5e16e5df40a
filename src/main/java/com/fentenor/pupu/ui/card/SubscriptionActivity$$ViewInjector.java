package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentenor.pupu.R;

public class SubscriptionActivity$$ViewInjector<T extends SubscriptionActivity> extends BaseCardListActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class injects its own views first; this adds only the back button.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackClick'");
    // The debouncing listener drops rapid repeat taps, so onBackClick is not run twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onBackClick();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

  }
}
