/*
 * Binds a RelativeLayout holding the new_passport_loading CirleView, a PagerIndicator and a
 * RecyclerView, and hands them to PagerIndicatorBinding. The public constructor maps four slots by
 * id. The private one unpacks them, clears the root's tag, attaches itself to the root and
 * invalidates. The overrides only set, test and clear one dirty flag under the object lock.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ui.pack.list.PagerIndicator;
import com.walnutlabs.android.CirleView;

public class PassportListBinding extends PagerIndicatorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final RelativeLayout rootLayout;
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.new_passport_loading, 1);
    sViewsWithIds.put(R.id.indicator, 2);
    // Slot 0 is the root RelativeLayout and slots 1 to 3 are filled from these ids, which is why
    // mapBindings is asked for four entries.
    sViewsWithIds.put(R.id.list, 3);
  }

  public PassportListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  private PassportListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The views are passed as indicator, then list, then the loading view, following the
    // superclass order rather than slot order.
    super(bindingComponent, root, 0
        , (PagerIndicator) bindings[2]
        , (RecyclerView) bindings[3]
        , (CirleView) bindings[1]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
