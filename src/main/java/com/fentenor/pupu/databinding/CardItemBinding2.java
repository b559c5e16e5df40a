/*
 * Binds a card item whose FrameLayout root wraps a PercentRelativeLayout that includes the
 * owner-info layout, and passes the mapped views to CardItemBinding. The public constructor maps
 * nine slots, and the private one unpacks them and invalidates. After that, the dirty flag here
 * and the included binding's state are kept in step: invalidateAll flags both, hasPendingBindings
 * asks both, and executeBindings clears this flag and then runs the included binding.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.DividerView;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;

public class CardItemBinding2 extends CardItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final FrameLayout rootLayout;
  @NonNull
  private final PercentRelativeLayout cardLayout;
  private long mDirtyFlags = -1L;

  static {
    // The view in slot 1, the PercentRelativeLayout, includes card_item_owner_info, whose binding
    // lands in slot 2. The nine slots run from 0 to 8, and slots 3 to 8 are filled from the ids
    // below.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes
        .setIncludes(1, new String[] { "card_item_owner_info" }, new int[] { 2 },
            new int[] { R.layout.card_item_owner_info });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_view, 3);
    sViewsWithIds.put(R.id.image, 4);
    sViewsWithIds.put(R.id.card_cover_layout, 5);
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.des, 7);
    sViewsWithIds.put(R.id.card_status, 8);
  }

  public CardItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs the included binding's pending work in the same pass, so a rebind of this card also
    // refreshes the owner info.
    executeBindingsOn(itemContentBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (itemContentBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2;
    }
    itemContentBinding.invalidateAll();
    requestRebind();
  }

  private CardItemBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order, so slot 5 comes first and
    // slot 2 second.
    super(bindingComponent, root, 1
        , (DividerView) bindings[5]
        , (CardItemOwnerInfoBinding) bindings[2]
        , (TextViewFont) bindings[8]
        , (CardView) bindings[3]
        , (TextView) bindings[7]
        , (FrescoImageView) bindings[4]
        , (TextView) bindings[6]
    );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cardLayout = (PercentRelativeLayout) bindings[1];
    this.cardLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
