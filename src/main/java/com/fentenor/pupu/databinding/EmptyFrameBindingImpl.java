/*
 * Binds a layout made of just a PercentFrameLayout root. With no includes and no id table,
 * mapBindings returns a one-slot array holding the root. The base class gets no views and no local
 * fields, so dirtyFlags is the only state and binding only clears it.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

public class EmptyFrameBindingImpl extends EmptyBaseBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // Both are null because the layout has nothing to include and nothing to look up by id.
    INCLUDES = null;
    VIEWS_WITH_IDS = null;
  }
  // views
  @NonNull
  private final PercentFrameLayout rootLayout;

  // runtime
  private long dirtyFlags = -1;

  public EmptyFrameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 1 is the array size: only the root occupies slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
  }

  private EmptyFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // With zero local field slots, the invalidate-all bit is bit 0, 0x1.
    super(bindingComponent, root, 0
        );
    this.rootLayout = (PercentFrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so a bind only clears the flag, and hasPendingBindings then reports false
    // until the next invalidateAll.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
