/*
 * Binds mViewPager and backButton of a PUCardListFragment to their required views by id. It also
 * attaches a click listener to the back button that calls onBack. reset nulls both fields but
 * leaves the listener set on the view.
 */
package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class PUCardListFragment$$ViewInjector<T extends PUCardListFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427611, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131427611, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131427484, "field 'backButton' and method 'onBack'");
    target.backButton = finder.castView(view, 2131427484, "field 'backButton'");
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.mViewPager = null;
    target.backButton = null;
  }

  /**
   * A ButterKnife DebouncingOnClickListener filters out rapid repeat clicks; each click it lets
   * through calls target.onBack.
   */
  static class BackClickListener extends DebouncingOnClickListener {
    final PUCardListFragment$$ViewInjector injector;
    final PUCardListFragment target;

    BackClickListener(PUCardListFragment$$ViewInjector injector, PUCardListFragment target) {
      this.injector = injector;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onBack();
    }
  }
}
