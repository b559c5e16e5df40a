/*
 * Abstract binding base for list layouts: it exposes the RecyclerView as list and a footer view as
 * footer, after passing the component, the root and the field count to ViewDataBinding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView list;
  @NonNull
  public final View footer;

  protected ListBaseBinding(Object bindingComponent, View root, int localFieldCount,
      View toolbar, RecyclerView list, View footer) {
    super(bindingComponent, root, localFieldCount);
    this.list = list;
    this.footer = footer;
  }
}
