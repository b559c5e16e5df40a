/*
 * Base type for a RecyclerView layout with an empty-state view; neither view is kept, and the
 * constructor passes only component, root and field count upward.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {

  protected RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, View viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
