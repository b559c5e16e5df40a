/*
 * Binds a card layout whose RatioView root wraps a ConstraintLayout holding two include_card_box
 * includes plus guideline, image, text and click views. mapBindings walks the tree into 20 slots:
 * 0 is the RatioView, 1 the ConstraintLayout, 2 and 3 the two included bindings, and 4 to 19 the
 * views listed in sViewsWithIds. The constructor passes these in the superclass's parameter order,
 * which is not the slot order. Rebinding fans out to both included bindings: invalidateAll dirties
 * this object and both children, executeBindings clears the flag and runs each child, and
 * hasPendingBindings is true while any of the three has work.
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
import com.fentenor.pupu.view.RatioView;

public class CardLayoutBinding extends CardDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both includes use the same layout resource but get separate slots, 2 and 3, so each becomes
    // its own binding object.
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    sIncludes.setIncludes(1,
        new String[]{"include_card_box", "include_card_box"},
        new int[]{2, 3},
        new int[]{R.layout.include_card_box, R.layout.include_card_box});
    // Slots 4 to 19 follow the two include slots. The array size 20 passed to mapBindings must
    // stay one more than the highest index used here, 19.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guide_h_title, 4);
    sViewsWithIds.put(R.id.guide_h_bg_top, 5);
    sViewsWithIds.put(R.id.guide_h_card_bottom, 6);
    sViewsWithIds.put(R.id.guide_h_bg_bottom, 7);
    sViewsWithIds.put(R.id.guide_h_join, 8);
    sViewsWithIds.put(R.id.guide_v_bg_left, 9);
    sViewsWithIds.put(R.id.guide_v_bg_right, 10);
    sViewsWithIds.put(R.id.guide_v_icon_left, 11);
    sViewsWithIds.put(R.id.guide_v_icon_right, 12);
    sViewsWithIds.put(R.id.guide_v_des_left, 13);
    sViewsWithIds.put(R.id.guide_v_des_right, 14);
    sViewsWithIds.put(R.id.bg, 15);
    sViewsWithIds.put(R.id.title, 16);
    sViewsWithIds.put(R.id.des, 17);
    sViewsWithIds.put(R.id.join, 18);
    sViewsWithIds.put(R.id.click_handler, 19);
  }

  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final RatioView ratioView;

  public CardLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private CardLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2 goes to the base class. The casts must follow the superclass
    // constructor's order: for example the FrescoImageView at slot 15 (R.id.bg) is passed first
    // and the title at slot 16 last.
    super(bindingComponent, root, 2,
        (com.fentenor.pupu.view.FrescoImageView) bindings[15],
        (com.fentenor.pupu.databinding.GuidelineFrameBinding) bindings[2],
        (com.fentenor.pupu.databinding.GuidelineFrameBinding) bindings[3],
        (android.view.View) bindings[19],
        (android.widget.TextView) bindings[17],
        (androidx.constraintlayout.widget.Guideline) bindings[7],
        (androidx.constraintlayout.widget.Guideline) bindings[5],
        (androidx.constraintlayout.widget.Guideline) bindings[6],
        (androidx.constraintlayout.widget.Guideline) bindings[8],
        (androidx.constraintlayout.widget.Guideline) bindings[4],
        (androidx.constraintlayout.widget.Guideline) bindings[9],
        (androidx.constraintlayout.widget.Guideline) bindings[10],
        (androidx.constraintlayout.widget.Guideline) bindings[13],
        (androidx.constraintlayout.widget.Guideline) bindings[14],
        (androidx.constraintlayout.widget.Guideline) bindings[11],
        (androidx.constraintlayout.widget.Guideline) bindings[12],
        (android.widget.TextView) bindings[18],
        (android.widget.TextView) bindings[16]
    );
    // Neither wrapper view has an id, so both are reached by slot and have their tags cleared
    // after mapping.
    this.ratioView = (RatioView) bindings[0];
    this.ratioView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // The children run after this flag is cleared and in a fixed order, left then right.
    executeBindingsOn(this.leftCard);
    executeBindingsOn(this.rightCard);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // The check returns at the first child with pending work, so the right card is queried only
    // when the left one is idle.
    if (leftCard.hasPendingBindings()) {
      return true;
    }
    if (rightCard.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4L;
    }
    // Both children are invalidated before requestRebind, so the scheduled pass rebinds all three
    // bindings.
    leftCard.invalidateAll();
    rightCard.invalidateAll();
    requestRebind();
  }

}
