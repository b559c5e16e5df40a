/*
 * Caches child-view lookups for one item view and stores itself in that view's tag, so every
 * holder built on the same view shares one helper and one cache.
 */
package com.fentenor.pupu.adapter.animation;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.fentenor.pupu.view.FrescoImageView;

/**
 * ViewHolder辅助类，减少冗余逻辑 使用方法：通过from方法传递itemView创建 调用findView或getImageView、getTextView获取组件
 */

public class ViewHolderHelper {
  private static final String TAG = ViewHolderHelper.class.getSimpleName() + " --- ";

  private View itemView;

  /**
   * cache
   */
  private SparseArray<View> viewCache;

  /**
   * 私有构造函数
   *
   * @param itemView vieholder的itemView
   */
  private ViewHolderHelper(View itemView) {
    this.itemView = itemView;
    this.viewCache = new SparseArray<>();
    // The tag set here is replaced by the helper itself in from, which runs straight after this
    // constructor.
    this.itemView.setTag(viewCache);
  }

  /**
   * 获取依附于itemView的ViewHolderHelper
   *
   * @param rootView viewholder的rootView
   * @return 当前view的holder helper
   */
  public static ViewHolderHelper from(View rootView) {
    // The tag must be null or a ViewHolderHelper; any other tag object makes this cast throw
    // ClassCastException.
    ViewHolderHelper viewHolderHelper = (ViewHolderHelper) rootView.getTag();
    if (viewHolderHelper == null) {
      viewHolderHelper = new ViewHolderHelper(rootView);
      rootView.setTag(viewHolderHelper);
    }
    return viewHolderHelper;
  }

  /**
   * 在itemview中查找view，优先从cache中查找
   *
   * @param id view的id
   * @return view
   */
  public <T extends View> T findView(int id) {
    View view = viewCache.get(id);
    // If findViewById returns null, null is stored, so the next call for that id searches the view
    // tree again.
    if (view == null) {
      view = itemView.findViewById(id);
      viewCache.put(id, view);
    }
    //noinspection unchecked
    return (T) view;
  }

  public View getItemView() {
    return itemView;
  }

  /**
   * The unchecked cast in findView is checked here: an id whose view is not a FrescoImageView
   * throws ClassCastException on return.
   */
  public FrescoImageView getImageView(int id) {
    return findView(id);
  }

  public TextView getTextView(int id) {
    return findView(id);
  }
}
