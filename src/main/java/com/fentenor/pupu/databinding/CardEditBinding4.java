/*
 * Binds a card-editing layout with a RelativeLayout root. Twelve id-mapped views are located once
 * and passed to CardEditBinding3: the scroll container, the card and its image parts, the title
 * and content EditTexts, a divider and four corner views. mapBindings fills a thirteen-slot array
 * and the private constructor casts each slot. Slot 0 is kept as rootView and everything is marked
 * dirty. executeBindings writes no view values; it only zeroes the flag that invalidateAll raises
 * and hasPendingBindings reads.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.CardCoverView;
import com.fentenor.pupu.view.CardEditImageView;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.NestedScrollFilterView;

public class CardEditBinding4 extends CardEditBinding3 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // R.id.root is placed in slot 1, which the parent receives as a NestedScrollFilterView. It is
    // a different view from rootView, which is always slot 0.
    viewIdMap.put(R.id.root, 1);
    viewIdMap.put(R.id.card_view, 2);
    viewIdMap.put(R.id.image, 3);
    viewIdMap.put(R.id.add_image, 4);
    viewIdMap.put(R.id.image_mask, 5);
    viewIdMap.put(R.id.tv_title, 6);
    viewIdMap.put(R.id.text_divider_line, 7);
    viewIdMap.put(R.id.tv_content, 8);
    viewIdMap.put(R.id.card_conner_top_left, 9);
    viewIdMap.put(R.id.card_conner_top_right, 10);
    viewIdMap.put(R.id.card_conner_bottom_left, 11);
    viewIdMap.put(R.id.card_conner_bottom_right, 12);
  }
  @NonNull
  private final RelativeLayout rootView;
  private long dirtyFlags = -1L;

  public CardEditBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                          @NonNull View view) {
    // 13 slots: the root at index 0 plus the twelve mapped ids.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13,
        includes, viewIdMap));
  }
  private CardEditBinding4(androidx.databinding.DataBindingComponent bindingComponent, View view,
                           Object[] bindings) {
    // The arguments do not follow slot order. For example, slot 4 (add_image) is passed first as a
    // FrescoImageView and slot 1 is passed ninth. Renumbering the map means checking every cast
    // here.
    super(bindingComponent, view, 0
        , (FrescoImageView) bindings[4]
        , (View) bindings[11]
        , (View) bindings[12]
        , (View) bindings[9]
        , (View) bindings[10]
        , (CardView) bindings[2]
        , (CardEditImageView) bindings[3]
        , (CardCoverView) bindings[5]
        , (NestedScrollFilterView) bindings[1]
        , (View) bindings[7]
         , (EditText) bindings[8]
        , (EditText) bindings[6]
    );
    this.rootView = (RelativeLayout) bindings[0];
    this.rootView.setTag(null);
    setRootTag(view);
    // This replaces the initial -1L with 1L and schedules the first binding pass.
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // The lock makes a clear here and a set in invalidateAll from another thread happen one at a
    // time.
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value counts as pending, so both -1L and 1L report true.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

}
