/*
 * Binds the handwriting pad layout: a ConstraintLayout root, a guideline, cancel and root views,
 * clear and done TextViews, a TouchView and a hint image. mapBindings resolves all of them into
 * eight slots, which are handed to TouchBinding. Its only state is the dirty flag, set by
 * invalidateAll, cleared by executeBindings and tested by hasPendingBindings.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.TouchView;

public class HandwritingPadBinding extends TouchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guide, 1);
    sViewsWithIds.put(R.id.cancel, 2);
    // This id names an inner view at slot 3, passed to the superclass as root; it is not the
    // layout root, which occupies slot 0.
    sViewsWithIds.put(R.id.root, 3);
    sViewsWithIds.put(R.id.clear, 4);
    sViewsWithIds.put(R.id.done, 5);
    sViewsWithIds.put(R.id.touch, 6);
    sViewsWithIds.put(R.id.hint, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout mRootLayout;
  /**
   * All bits stay set until the constructor's invalidateAll narrows the flag to 1, so pending work
   * is reported from the start.
   */
  private long mDirtyFlags = -1;
  public HandwritingPadBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private HandwritingPadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        ,(View) bindings[2]//cancel
        ,(TextView) bindings[4]//clear
        ,(TextView) bindings[5]//done
        ,(Guideline) bindings[1]//guide
        ,(ImageView) bindings[7]//hint
        ,(View) bindings[3]//root
        ,(TouchView) bindings[6]//touch
        );
    // The layout root is kept privately, since the superclass call receives only the id-mapped
    // views.
    this.mRootLayout = (ConstraintLayout) bindings[0];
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
        mDirtyFlags = 1;
    }
    requestRebind();
  }

}
