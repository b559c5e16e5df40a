package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.ButterKnife;

import com.fentenor.pupu.R;

public class HomeCardListFragment$$ViewInjector<T extends HomeCardListFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails if a view id is missing from the layout, so every field here must exist
   * in fragment_home_card_list.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.move_item_view, "field 'mMoveItemView'");
    target.mMoveItemView = finder.castView(view, R.id.move_item_view, "field 'mMoveItemView'");
    view = finder.findRequiredView(source, R.id.view_loading_left, "field 'mLeftLoadingView'");
    target.mLeftLoadingView = finder.castView(view, R.id.view_loading_left, "field 'mLeftLoadingView'");
    view = finder.findRequiredView(source, R.id.view_loading_right, "field 'mRightLoadingView'");
    target.mRightLoadingView = finder.castView(view, R.id.view_loading_right, "field 'mRightLoadingView'");
    view = finder.findRequiredView(source, R.id.view_loading, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.view_loading, "field 'loadingView'");
  }

  /**
   * Nulls the view fields; callbacks that outlive the view must check for null.
   */
  @Override public void reset(T target) {
    target.mViewPager = null;
    target.mMoveItemView = null;
    target.mLeftLoadingView = null;
    target.mRightLoadingView = null;
    target.loadingView = null;
  }
}
