/*
 * Binds a recruiting card. A FrameLayout hosts the included card_info_layout, and the rest holds a
 * CardView, an image, a title row with two texts, a RecruitQuestionView and a description
 * container. The included binding and views are passed to RecruitQuestionBinding. Slot 0 is a
 * RelativeLayout given to the parent, and slot 1, the FrameLayout holding the include, becomes
 * rootView. Invalidation, binding passes and pending checks all cover the cardInfo child as well
 * as this object.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.card.RecruitQuestionView;

public class RecruitCardBinding extends RecruitQuestionBinding {

  /**
   * The size 10 equals the length of the mapBindings array, slots 0 to 9.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // The view in slot 1 contains card_info_layout, and its binding is stored in slot 2.
    includes.setIncludes(1
        , new String[] {"card_info_layout"}
        , new int[] {2}
        , new int[] {R.layout.card_info_layout});
    // The mapped ids start at slot 3 because slots 0 to 2 are taken by the root, the include host
    // and the included binding.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.cardView, 3);
    viewIdMap.put(R.id.card_image, 4);
    viewIdMap.put(R.id.titleLayout, 5);
    viewIdMap.put(R.id.titleRecruit, 6);
    viewIdMap.put(R.id.titleType, 7);
    viewIdMap.put(R.id.recruitContainer, 8);
    viewIdMap.put(R.id.recruitDescriptionContainer, 9);
  }
  @NonNull
  private final FrameLayout rootView;
  private long dirtyFlags = -1L;

  public RecruitCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                            @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10,
        includes, viewIdMap));
  }
  private RecruitCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                             Object[] bindings) {
    // The root in slot 0 is a RelativeLayout, so the root element of the layout must be one. The
    // included binding in slot 2 is cast to CardInfoBinding2, not to a View.
    super(bindingComponent, view, 1
        , (FrescoImageView) bindings[4]
         , (CardInfoBinding2) bindings[2]
        , (CardView) bindings[3]
        , (RelativeLayout) bindings[0]
        , (RecruitQuestionView) bindings[8]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
    );
    this.rootView = (FrameLayout) bindings[1];
    this.rootView.setTag(null);
    // rootLayout is set by the parent constructor and must be non-null here.
    this.rootLayout.setTag(null);
    setRootTag(view);
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
    // This runs after the local flag is cleared and delegates the child's pending work to it.
    ViewDataBinding.executeBindingsOn(cardInfo);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The child is checked outside the lock; its pending state alone makes this binding report
    // true.
    if (cardInfo.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 2L sets bit 1 only; any nonzero value reads as pending.
      dirtyFlags = 2L;
    }
    // The child is invalidated before the rebind is scheduled, so the next pass covers both
    // bindings.
    cardInfo.invalidateAll();
    requestRebind();
  }

}
