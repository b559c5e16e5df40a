/*
 * Binds the cover item layout: mapBindings resolves a RelativeLayout root and seven views by id
 * into an 8-slot array, which the constructor casts and passes to DividerItemBinding. With no
 * includes and no binding expressions, the dirty flag is the only state. invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.DividerView;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;

public class CoverItemBinding extends DividerItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts, which matches the 0 passed to the superclass constructor.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cover, 1);
    sViewsWithIds.put(R.id.lock, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.label, 5);
    sViewsWithIds.put(R.id.des, 6);
    sViewsWithIds.put(R.id.preview, 7);
  }
  // views
  @NonNull
  private final RelativeLayout mRootLayout;
  private long mDirtyFlags = -1;
  public CoverItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private CoverItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: cover is slot 1, but des,
    // passed second, comes from slot 6.
    super(bindingComponent, root, 0
        ,(FrescoImageView) bindings[1]//cover
        ,(TextView) bindings[6]//des
        ,(DividerView) bindings[4]//divider
        ,(TextView) bindings[5]//label
        ,(TextViewFont) bindings[2]//lock
        ,(TextView) bindings[7]//preview
        ,(TextView) bindings[3]//title
        );
    this.mRootLayout = (RelativeLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1 is 1 << 0, the lowest bit, because there are no include bits below it.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

}
