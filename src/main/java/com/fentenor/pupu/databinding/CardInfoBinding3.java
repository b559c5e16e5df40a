/*
 * Binds a card-info layout whose root is a CardInfoView with one included placeholder layout
 * nested inside it. mapBindings fills six slots: the root at 0, the LinearLayout that hosts the
 * include at 1, the included binding at 2, and three views with ids at 3 to 5. This object's dirty
 * flag and the included binding are kept in step: invalidateAll, executeBindings and
 * hasPendingBindings each act on this object and then forward to placeholder.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class CardInfoBinding3 extends CardInfoBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The include table is keyed by slot 1, the LinearLayout that holds the
    // card_dashed_line_layout include, and mapBindings stores the resulting binding at slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1,
        new String[]{"card_dashed_line_layout"},
        new int[]{2},
        new int[]{R.layout.card_dashed_line_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_created_by_photo, 3);
    sViewsWithIds.put(R.id.time, 4);
    sViewsWithIds.put(R.id.owner_name, 5);
  }

  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public CardInfoBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CardInfoBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1,
        (com.fentenor.pupu.view.FrescoImageView) bindings[3],
        (com.fentenor.pupu.databinding.PlaceholderBinding) bindings[2],
        (com.fentenor.pupu.view.card.CardInfoView) bindings[0],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[4]
    );
    // cardInfo is the root view at slot 0, set by the superclass, so its mapping tag is cleared
    // through that inherited field.
    this.cardInfo.setTag(null);
    this.rootLayout = (LinearLayout) bindings[1];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(this.placeholder);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending here, even after this object's own
    // flag has been cleared.
    if (placeholder.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only zero versus nonzero is read in this class, so any nonzero value marks the binding as
      // pending.
      mDirtyFlags = 2L;
    }
    // The child is invalidated before requestRebind, so the scheduled pass finds it dirty and
    // rebinds it through executeBindingsOn.
    placeholder.invalidateAll();
    requestRebind();
  }

}
