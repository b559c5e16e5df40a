/*
 * Maps a ConstraintLayout that contains one FrescoImageView at R.id.image. mapBindings returns two
 * slots, the root at 0 and the image at 1; the image goes to the superclass and the root is kept
 * here. A binding pass only clears mDirtyFlags, since nothing is bound from data.
 * hasPendingBindings is true from invalidateAll until the next executeBindings.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class ImageBinding extends AvatarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
  }

  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 2 sizes the slot array and must be larger than the highest index in sViewsWithIds,
    // here 1.
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (com.fentenor.pupu.view.FrescoImageView) bindings[1]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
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
