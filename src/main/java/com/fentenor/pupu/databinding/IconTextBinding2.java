/*
 * Maps a RelativeLayout holding a text and an icon onto typed fields. mapBindings fills three
 * slots from root: the layout at 0, R.id.text at 1 and R.id.icon at 2. The private constructor
 * passes the icon first, matching the superclass parameter order. The dirty flag is the only
 * state: invalidateAll raises it and schedules a rebind, and executeBindings clears it without
 * touching any view.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class IconTextBinding2 extends TextBadgeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text, 1);
    sViewsWithIds.put(R.id.icon, 2);
  }

  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public IconTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private IconTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The icon slot is cast to TextViewFont rather than an image view, so the layout must declare
    // that type at R.id.icon or the cast throws ClassCastException.
    super(bindingComponent, root, 0,
        (com.fentenor.pupu.view.TextViewFont) bindings[2],
        (android.widget.TextView) bindings[1]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

}
