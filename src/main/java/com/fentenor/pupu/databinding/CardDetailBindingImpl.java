/*
 * Binds the card detail layout into CardBaseBinding. mapBindings collects seven slots, and the
 * private constructor casts them into the base fields and keeps the root FrameLayout for itself.
 * It then clears the lookup tags and requests a first bind. No expressions are bound, so the flag
 * methods only track dirty state and forward each call to the included owner info binding held in
 * avatarInfo.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.DividerView;
import com.fentenor.pupu.view.FrescoImageView;

public class CardDetailBindingImpl extends CardBaseBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // Slot 1, the PercentRelativeLayout passed as container, holds the card_item_owner_info
    // include, which is bound into slot 2.
    INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    INCLUDES.setIncludes(1, new String[] {"card_item_owner_info"}, new int[] {2}, new int[] {R.layout.card_item_owner_info});
    VIEWS_WITH_IDS = new SparseIntArray();
    // card_cover_layout fills slot 4, which is cast to DividerView. A layout with another view
    // type under that id fails the cast with ClassCastException.
    VIEWS_WITH_IDS.put(R.id.image, 3);
    VIEWS_WITH_IDS.put(R.id.card_cover_layout, 4);
    VIEWS_WITH_IDS.put(R.id.title, 5);
    VIEWS_WITH_IDS.put(R.id.des, 6);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;

  // runtime
  private long dirtyFlags = -1;

  public CardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
  }

  private CardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (DividerView) bindings[4]
        , (CardItemOwnerInfoBinding) bindings[2]
        , (PercentRelativeLayout) bindings[1]
        , (TextView) bindings[6]
        , (FrescoImageView) bindings[3]
        , (TextView) bindings[5]
        );
    this.container.setTag(null);
    // The root view in slot 0 has no field in CardBaseBinding, so it is kept here and its tag is
    // cleared like container's.
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One local field slot, taken by the include, puts the invalidate-all bit at 0x2.
        dirtyFlags = 0x2l;
    }
    avatarInfo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // If avatarInfo has work, this binding still reports pending even when its own flags are zero.
    if (avatarInfo.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Only the included binding has work to run; this layout binds nothing itself.
    executeBindingsOn(avatarInfo);
  }
}
