/*
 * Base holder for a ScrollExitFrameLayout and a RecyclerView. Subclasses pass both views in, and
 * the constructor keeps them as public final fields.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.view.ScrollExitFrameLayout;

public abstract class ScrollListBaseBinding extends ViewDataBinding {
  @NonNull
  public final ScrollExitFrameLayout scrollExitLayout;

  @NonNull
  public final RecyclerView list;

  protected ScrollListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollExitFrameLayout scrollExitLayout, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollExitLayout = scrollExitLayout;
    this.list = list;
  }
}
