/*
 * Keeps references to a list screen's outer frame, its list container and an empty-state text
 * view, all supplied by a subclass in constructor order.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameListBinding extends  ViewDataBinding {
  // views
  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
  public final LinearLayout listLayout;
  @NonNull
  public final TextView emptyText;

  protected FrameListBinding(Object _bindingComponent, View _root, int _localFieldCount
    , FrameLayout frameLayout
    , LinearLayout listLayout
    , TextView emptyText
  ) {
      super(_bindingComponent, _root, _localFieldCount);
      this.frameLayout = frameLayout;
      this.listLayout = listLayout;
      this.emptyText = emptyText;
  }
}
