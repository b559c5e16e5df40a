/*
 * Binds the card item layout into CardItemBinding3. mapBindings fills ten slots from binding tags,
 * the include and the id table. The private constructor casts the slots into the base fields,
 * clears the two tagged containers' tags and requests the first bind. With no bound expressions,
 * the overrides only manage dirtyFlags and forward each call to the included cardInfoLayout
 * binding.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.FrescoImageView;

public class CardItemBindingImpl extends CardItemBinding3 {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // Ten slots: 0 is the root, 1 is cardContainer holding the card_info_layout include at slot 2,
    // and 3 to 9 are found by id.
    INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    INCLUDES.setIncludes(1, new String[] {"card_info_layout"}, new int[] {2}, new int[] {R.layout.card_info_layout});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.card_view, 3);
    VIEWS_WITH_IDS.put(R.id.image, 4);
    VIEWS_WITH_IDS.put(R.id.fade_view, 5);
    VIEWS_WITH_IDS.put(R.id.title, 6);
    VIEWS_WITH_IDS.put(R.id.content, 7);
    // The ids card_conner_bottom_left and card_conner_bottom_right fill slots 8 and 9, which
    // become cornerBottomLeft and cornerBottomRight.
    VIEWS_WITH_IDS.put(R.id.card_conner_bottom_left, 8);
    VIEWS_WITH_IDS.put(R.id.card_conner_bottom_right, 9);
  }

  // runtime
  private long dirtyFlags = -1;

  public CardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
  }

  private CardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves one slot for the include. The casts follow the base
    // constructor's order, so slots 8 and 9 come first.
    super(bindingComponent, root, 1
        , (View) bindings[8]
        , (View) bindings[9]
        , (CardInfoBinding2) bindings[2]
        , (FrameLayout) bindings[1]
        , (CardView) bindings[3]
        , (TextView) bindings[7]
        , (View) bindings[5]
        , (FrescoImageView) bindings[4]
        , (FrameLayout) bindings[0]
        , (TextView) bindings[6]
        );
    // Removes the tags mapBindings relied on, then stores this binding on the root so it can be
    // looked up from that view.
    this.cardContainer.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 sits one bit above the single local field slot, flagging a full rebind.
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
    // The included binding's pending state is checked only when this binding's own flags are
    // clear.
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
    // Runs the included binding's pending work now rather than waiting for its own scheduled pass.
    executeBindingsOn(cardInfoLayout);
  }
}
