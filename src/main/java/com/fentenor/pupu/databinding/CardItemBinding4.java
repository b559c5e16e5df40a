/*
 * Binds the card item layout: a FrameLayout root, a ConstraintLayout that hosts one included
 * binding, and nine views found by id. mapBindings resolves them once into a 12-slot array, and
 * the private constructor casts the slots and hands them to CardLayoutBinding3. There are no
 * binding expressions, so executeBindings only clears the dirty flags and forwards to the included
 * binding. hasPendingBindings asks both levels, and invalidateAll marks this binding and the
 * include dirty before requesting a rebind.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.RatioView;
import com.fentenor.pupu.view.TextViewFont;

public class CardItemBinding4 extends CardLayoutBinding3 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the 12 slots given to mapBindings. The include is registered under parent slot 1,
    // the ConstraintLayout, and its binding lands in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(12); 
    sIncludes.setIncludes(1, new String[] { "card_item_owner_info"}, new int[] { 2}, new int[] { R.layout.card_item_owner_info});
    sViewsWithIds = new SparseIntArray();
    // Each entry maps a view id to its slot in the bindings array; these views are found by id
    // rather than by a binding tag.
    sViewsWithIds.put(R.id.card, 3);
    sViewsWithIds.put(R.id.guide_h1, 4);
    sViewsWithIds.put(R.id.guide_v1, 5);
    sViewsWithIds.put(R.id.guide_v2, 6);
    sViewsWithIds.put(R.id.ratio, 7);
    sViewsWithIds.put(R.id.image, 8);
    sViewsWithIds.put(R.id.title, 9);
    sViewsWithIds.put(R.id.card_status, 10);
    sViewsWithIds.put(R.id.guide, 11);
  }
  // views
  @NonNull
  private final FrameLayout mRootFrame;
  /**
   * Starts with every bit set, so the binding reports pending work before the first
   * executeBindings; the constructor's invalidateAll then narrows it to 2.
   */
  private long mDirtyFlags = -1;
  public CardItemBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private CardItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        ,(CardView) bindings[3]//card
        ,(ConstraintLayout) bindings[1]//cardLayout
        ,(ImageCaptionBinding) bindings[2]//statusInclude
        ,(TextViewFont) bindings[10]//cardStatus
        ,(Guideline) bindings[11]//guide
        ,(Guideline) bindings[4]//guideH1
        ,(Guideline) bindings[5]//guideV1
        ,(Guideline) bindings[6]//guideV2
        ,(FrescoImageView) bindings[8]//image
        ,(RatioView) bindings[7]//ratio
        ,(TextView) bindings[9]//title
        );
    // mapBindings found this view through its binding tag; clearing the tag here leaves it free
    // again.
    this.cardLayout.setTag(null);
    this.mRootFrame = (FrameLayout) bindings[0];
    this.mRootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
      ViewDataBinding.executeBindingsOn(statusInclude);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (statusInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 2 is 1 << 1: the bit just above the one for the single include, in step with the 1
        // passed to the superclass.
        mDirtyFlags = 2;
    }
    statusInclude.invalidateAll();
    requestRebind();
  }

}
