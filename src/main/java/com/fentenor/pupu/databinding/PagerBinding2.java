/*
 * Keeps references to a pager's indicator and its page RecyclerView, supplied by a subclass in
 * constructor order.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.ui.pack.list.PagerIndicator;
import com.walnutlabs.android.CirleView;

public abstract class PagerBinding2 extends  ViewDataBinding {
  // views
  @NonNull
  public final PagerIndicator pagerIndicator;
  @NonNull
  public final RecyclerView pageList;

  /**
   * The circle view argument still has to be passed in third position, even though only the first
   * two views end up in fields.
   */
  protected PagerBinding2(Object _bindingComponent, View _root, int _localFieldCount
    , PagerIndicator pagerIndicator
    , RecyclerView pageList
    , CirleView circleView
  ) {
      super(_bindingComponent, _root, _localFieldCount);
      this.pagerIndicator = pagerIndicator;
      this.pageList = pageList;
  }
}
