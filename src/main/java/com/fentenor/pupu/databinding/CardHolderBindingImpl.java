/*
 * Binds the card holder layout into CardHolderBinding. mapBindings walks the inflated tree into
 * seven slots, and the private constructor casts them into the base class arguments. It then
 * clears the lookup tags on the two FrameLayouts and requests a first bind. Nothing is bound from
 * expressions, so each override only handles dirtyFlags and passes the same call on to
 * cardInfoLayout.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.FrescoImageView;

public class CardHolderBindingImpl extends CardHolderBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // Seven slots: 0 is the root FrameLayout, 1 is cardHolder, which contains the card_info_layout
    // include bound into slot 2, and 3 to 6 are found by id.
    INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    INCLUDES.setIncludes(1, new String[] {"card_info_layout"}, new int[] {2}, new int[] {R.layout.card_info_layout});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.card_holder, 3);
    VIEWS_WITH_IDS.put(R.id.cardview, 4);
    VIEWS_WITH_IDS.put(R.id.image, 5);
    VIEWS_WITH_IDS.put(R.id.content, 6);
  }

  // runtime
  private long dirtyFlags = -1;

  public CardHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
  }

  private CardHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot for the include. The argument order follows the base constructor, not
    // slot order.
    super(bindingComponent, root, 1
        , (RelativeLayout) bindings[3]
        , (CardInfoBinding2) bindings[2]
        , (FrameLayout) bindings[1]
        , (CardView) bindings[4]
        , (TextView) bindings[6]
        , (FrescoImageView) bindings[5]
        , (FrameLayout) bindings[0]
        );
    // cardHolder and rootLayout carried binding tags for mapBindings, and clearing them frees the
    // views' tags for other use.
    this.cardHolder.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the bit just above the single local field slot, and it marks every binding dirty.
        dirtyFlags = 0x2l;
    }
    cardInfoLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A pending child makes this binding pending as well.
    if (cardInfoLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // dirtyFlags is reset under the lock before the child executes, so a concurrent invalidateAll
    // is not lost.
    executeBindingsOn(cardInfoLayout);
  }
}
