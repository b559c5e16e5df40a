/*
 * Maps a ConstraintLayout screen with an image, a guideline, a text, a bottom background, a back
 * control and a return_amulet text onto typed fields. mapBindings gives seven slots, the root at 0
 * and the six ids at 1 to 6. The private constructor reorders them into the superclass parameter
 * order, starting with the back control at slot 5. There are no variables: invalidateAll raises
 * mDirtyFlags, executeBindings clears it and hasPendingBindings reads it.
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

public class ReturnAmuletBinding extends ProfileHeaderBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.guide, 2);
    sViewsWithIds.put(R.id.text, 3);
    sViewsWithIds.put(R.id.bottom_bg, 4);
    sViewsWithIds.put(R.id.back, 5);
    sViewsWithIds.put(R.id.return_amulet, 6);
  }

  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ReturnAmuletBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ReturnAmuletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means there is nothing observable to track, so after construction the
    // flag only moves between 1 and 0.
    super(bindingComponent, root, 0,
        (com.fentenor.pupu.view.TextViewFont) bindings[5],
        (android.view.View) bindings[4],
        (androidx.constraintlayout.widget.Guideline) bindings[2],
        (com.fentenor.pupu.view.FrescoImageView) bindings[1],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[3]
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
    // Reads the flag under the same lock that executeBindings and invalidateAll write it with, so
    // a call from another thread sees the latest written value.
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
