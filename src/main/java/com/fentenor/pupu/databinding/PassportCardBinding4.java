/*
 * Binds a passport card whose tree embeds two included layouts, card_info_layout and
 * passort_error_message_layout, each with its own binding. It also covers the card view, image,
 * fade view and three text views, all passed to PassportCardBinding3. Slots 0 and 1 are
 * FrameLayouts given to the parent, while slot 2, another FrameLayout, becomes this class's
 * rootView. Every pass, invalidation and pending check here also covers both child bindings,
 * cardInfo first and then errorMessage.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.FrescoImageView;

public class PassportCardBinding4 extends PassportCardBinding3 {

  /**
   * The size 11 equals the length of the mapBindings array, slots 0 to 10.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // The view in slot 1 hosts card_info_layout, whose binding is stored in slot 3.
    includes.setIncludes(1
        , new String[] {"card_info_layout"}
        , new int[] {3}
        , new int[] {R.layout.card_info_layout});
    // The view in slot 2, which becomes rootView, hosts the error-message layout, whose binding is
    // stored in slot 4.
    includes.setIncludes(2
        , new String[] {"passort_error_message_layout"}
        , new int[] {4}
        , new int[] {R.layout.passort_error_message_layout});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.card_view, 5);
    viewIdMap.put(R.id.image, 6);
    viewIdMap.put(R.id.fade_view, 7);
    viewIdMap.put(R.id.title, 8);
    viewIdMap.put(R.id.content, 9);
    viewIdMap.put(R.id.title2, 10);
  }
  @NonNull
  private final FrameLayout rootView;
  private long dirtyFlags = -1L;

  public PassportCardBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                              @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11,
        includes, viewIdMap));
  }
  private PassportCardBinding4(androidx.databinding.DataBindingComponent bindingComponent, View view,
                               Object[] bindings) {
    // Slot 0, the inflated root, goes to the parent as a FrameLayout. rootView below is slot 2,
    // not the outermost view.
    super(bindingComponent, view, 2
        , (CardInfoBinding2) bindings[3]
        , (FrameLayout) bindings[1]
        , (RelativeLayout) bindings[5]
        , (TextView) bindings[9]
        , (View) bindings[7]
        , (FrescoImageView) bindings[6]
        , (FrameLayout) bindings[0]
         , (PassportErrorMessageBinding) bindings[4]
        , (TextView) bindings[8]
        , (TextView) bindings[10]
    );
    // rootLayout and frame are inherited fields, so the parent constructor must have assigned them
    // before these calls.
    this.rootLayout.setTag(null);
    this.rootView = (FrameLayout) bindings[2];
    this.rootView.setTag(null);
    this.frame.setTag(null);
    setRootTag(view);
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // This object's flag is cleared first. Each child clears its own flag in its own pass.
      this.dirtyFlags = 0L;
    }
    ViewDataBinding.executeBindingsOn(cardInfo);
    ViewDataBinding.executeBindingsOn(errorMessage);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Either child being pending makes the whole card report pending. cardInfo is asked first.
    if (cardInfo.hasPendingBindings()) {
      return true;
    }
    if (errorMessage.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 4L sets only bit 2. hasPendingBindings only tests for a nonzero value, so the exact bit
      // does not change its answer.
      dirtyFlags = 4L;
    }
    // Both children are invalidated before the rebind is requested, so the next pass refreshes all
    // three bindings.
    cardInfo.invalidateAll();
    errorMessage.invalidateAll();
    requestRebind();
  }

}
