/*
 * Binds the swipe-refresh layout onto mRefreshLayout, with the finder failing if the id is absent.
 * reset nulls the field again.
 */
package com.fentenor.pupu.ui.base;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.fentenor.pupu.R;

public class LoadMoreRecyclerActivity$$ViewInjector<T extends com.fentenor.pupu.ui.base.LoadMoreRecyclerActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'"), R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
  }

  @Override public void reset(final T target) {
    target.mRefreshLayout = null;
  }
}
