/*
 * Binds a card layout with a FrameLayout root whose inner FrameLayout includes card_info_layout,
 * and passes all ten mapped views to HeaderCardBinding. Unlike CardItemBinding2, it keeps no root
 * field of its own: slots 0 and 1 go to the superclass, and the tags are then cleared on the
 * superclass fields coverContainer and captionContainer. invalidateAll and hasPendingBindings
 * cover both this binding and subHeaderBinding, and executeBindings runs the child after clearing
 * its own flag.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.ScaleImageView;

public class CardLayoutBinding2 extends HeaderCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;

  static {
    // Ten slots, 0 to 9: slot 1 holds the include of card_info_layout, whose binding goes into
    // slot 2, and slots 3 to 9 come from the ids below.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes
        .setIncludes(1, new String[] { "card_info_layout" }, new int[] { 2 },
            new int[] { R.layout.card_info_layout });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_container, 3);
    sViewsWithIds.put(R.id.cardImageLayout, 4);
    sViewsWithIds.put(R.id.card_image_loading, 5);
    sViewsWithIds.put(R.id.card_image, 6);
    sViewsWithIds.put(R.id.card_title, 7);
    sViewsWithIds.put(R.id.card_divide_line, 8);
    sViewsWithIds.put(R.id.card_content, 9);
  }

  public CardLayoutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(subHeaderBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (subHeaderBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting only bit 1 still makes the flag non-zero, so hasPendingBindings answers true until
      // the next executeBindings.
      mDirtyFlags = 2;
    }
    subHeaderBinding.invalidateAll();
    requestRebind();
  }

  private CardLayoutBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (RelativeLayout) bindings[3]
        , (TextView) bindings[9]
        , (View) bindings[8]
        , (ScaleImageView) bindings[6]
        , (FrameLayout) bindings[4]
        , (FrescoImageView) bindings[5]
        , (CardInfoBinding2) bindings[2]
        , (FrameLayout) bindings[1]
        , (TextView) bindings[7]
        , (FrameLayout) bindings[0]
    );
    this.coverContainer.setTag(null);
    this.captionContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
