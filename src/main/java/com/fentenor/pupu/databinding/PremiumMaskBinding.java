/*
 * Binds the premium mask layout: a root FrameLayout that hosts one included mask binding and an
 * image found by id. These are mapped into three slots and passed to FrescoFrameBinding. The
 * include is dirtied, executed and checked for pending work together with this binding.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.FrescoImageView;

public class PremiumMaskBinding extends FrescoFrameBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3); 
    // The include is a direct child of the root at slot 0 and takes slot 1; the image takes slot
    // 2.
    sIncludes.setIncludes(0, new String[] { "include_no_premium_mask"}, new int[] { 1}, new int[] { R.layout.include_no_premium_mask});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 2);
  }
  private long mDirtyFlags = -1;
  public PremiumMaskBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PremiumMaskBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        ,(FrescoImageView) bindings[2]//image
        ,(NoPremiumMaskBinding) bindings[1]//shadowInclude
        ,(FrameLayout) bindings[0]//frameLayout
        );
    // The root is held by the superclass as frameLayout, so its tag is cleared through that field.
    this.frameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
      ViewDataBinding.executeBindingsOn(shadowInclude);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (shadowInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 2 is 1 << 1, the bit above the one for the single include.
        mDirtyFlags = 2;
    }
    shadowInclude.invalidateAll();
    requestRebind();
  }

}
