/*
 * Binds the fragment's pager field to its layout: inject finds the card_list view in the source,
 * failing if it is absent, and casts it to MultiViewPager; reset sets the field back to null.
 */
package com.fentenor.pupu.ui.pack;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.fentenor.pupu.R;
import com.pixplicity.multiviewpager.MultiViewPager;

public class PUPackageListFragment$$ViewInjector<T extends PUPackageListFragment> implements Injector<T> {

  @Override
  public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_list, "field 'mPackagePager'");
    target.mPackagePager = (MultiViewPager) finder.castView(view, R.id.card_list, "field 'mPackagePager'");
  }

  @Override
  public void reset(T target) {
    target.mPackagePager = null;
  }
}
