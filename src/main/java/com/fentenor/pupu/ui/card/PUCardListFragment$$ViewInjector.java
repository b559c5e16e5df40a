package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * Binds the pager and back button from the inflated layout and wires the button click to onBack.
 * Both views are required. reset clears the field references but leaves the click listener on the
 * view.
 */
public class PUCardListFragment$$ViewInjector<T extends PUCardListFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427611, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131427611, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131427484, "field 'backButton' and method 'onBack'");
    target.backButton = finder.castView(view, 2131427484, "field 'backButton'");
    view.setOnClickListener(new PUCardListFragment$$ViewInjector$1(this, target));
  }

  @Override public void reset(T target) {
    target.mViewPager = null;
    target.backButton = null;
  }
}
