/*
 * Binds a FrameLayout that wraps a single EditPackageItemView, and passes that view to
 * EditPackageItemBinding. Two slots are mapped, 0 for the root and 1 for packageItem. The private
 * constructor clears the root's tag, stores this binding as the root tag and invalidates.
 * executeBindings only clears the dirty flag, since nothing else is set here.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.packageview.pgitem.EditPackageItemView;

public class PackageItemBinding extends EditPackageItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final FrameLayout rootLayout;
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.packageItem, 1);
  }

  public PackageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
      // Any non-zero value counts as pending, and executeBindings puts it back to 0.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  private PackageItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditPackageItemView) bindings[1]
    );
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the tag that mapBindings used to find this view, before setRootTag attaches the
    // binding to the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
