/*
 * Binds the four views CommonCardListFragment injects, looking each up as required so a missing
 * view fails during inject, and sends back-button clicks through a debouncing listener to
 * onGoBackClick; reset nulls the same four fields.
 */
package com.fentenor.pupu.ui.base;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class CommonCardListFragment$$ViewInjector<T extends CommonCardListFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493171, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131493171, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131493172, "field 'mMoveItemTouch'");
    // Declared as a plain View, so it needs no cast.
    target.mMoveItemTouch = view;
    view = finder.findRequiredView(source, 2131493173, "field 'mBackButton' and method 'onGoBackClick'");
    target.mBackButton = finder.castView(view, 2131493173, "field 'mBackButton'");
    // The debouncing listener ignores further clicks until the current one is handled, so rapid
    // taps jump back once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onGoBackClick();
        }
      });
    view = finder.findRequiredView(source, 2131493174, "field 'mCenterMessageView'");
    target.mCenterMessageView = finder.castView(view, 2131493174, "field 'mCenterMessageView'");
  }

  @Override public void reset(T target) {
    target.mViewPager = null;
    target.mMoveItemTouch = null;
    target.mBackButton = null;
    target.mCenterMessageView = null;
  }
}
