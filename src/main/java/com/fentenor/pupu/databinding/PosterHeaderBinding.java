/*
 * Binds the poster header layout: a FrameLayout root plus nine id-mapped views, namely a
 * background View, two guidelines, a header image, an avatar and four TextViews. mapBindings
 * resolves them into ten slots, which are passed to CardBinding. Only a dirty flag is tracked:
 * invalidateAll sets it and requests a rebind, executeBindings clears it and hasPendingBindings
 * tests it.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.FrescoImageView;

public class PosterHeaderBinding extends CardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg_color, 1);
    sViewsWithIds.put(R.id.guide_top, 2);
    sViewsWithIds.put(R.id.guide_bottom, 3);
    sViewsWithIds.put(R.id.header, 4);
    sViewsWithIds.put(R.id.avatar, 5);
    sViewsWithIds.put(R.id.time_top, 6);
    sViewsWithIds.put(R.id.name, 7);
    sViewsWithIds.put(R.id.time_right, 8);
    sViewsWithIds.put(R.id.app_name, 9);
  }
  // views
  @NonNull
  private final FrameLayout mRootFrame;
  private long mDirtyFlags = -1;
  public PosterHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 covers the root at slot 0 plus the nine ids at slots 1 to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private PosterHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives views in its own parameter order: appName from slot 9 comes first,
    // and bgColor from slot 1 comes third.
    super(bindingComponent, root, 0
        ,(TextView) bindings[9]//appName
        ,(FrescoImageView) bindings[5]//avatar
        ,(View) bindings[1]//bgColor
        ,(Guideline) bindings[3]//guideBottom
        ,(Guideline) bindings[2]//guideTop
        ,(ImageView) bindings[4]//header
        ,(TextView) bindings[7]//name
        ,(TextView) bindings[8]//timeRight
        ,(TextView) bindings[6]//timeTop
        );
    this.mRootFrame = (FrameLayout) bindings[0];
    this.mRootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound; clearing the flag is what makes hasPendingBindings return false afterward.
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
        // 1 is the lowest bit, since this layout has no includes.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

}
