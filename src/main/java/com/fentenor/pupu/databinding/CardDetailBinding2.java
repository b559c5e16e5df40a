/*
 * Binds an inflated card-detail view tree to typed view references. The public constructor has
 * ViewDataBinding.mapBindings walk the tree from root into a 16-slot array, and sViewsWithIds puts
 * each view that has an id at a fixed index. The private constructor casts those slots and passes
 * them to the superclass in its parameter order. mDirtyFlags is the only binding state:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero. No variables are bound, so a rebind does nothing but clear the
 * flag.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class CardDetailBinding2 extends ButtonGridBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is reserved for the root FrameLayout, so ids start at 1. Changing an index here also
    // means changing the matching cast in the private constructor: R.id.bt is put at 15, and
    // bindings[15] is cast to Button and passed first.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.content_bg, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.des_header, 4);
    sViewsWithIds.put(R.id.des1, 5);
    sViewsWithIds.put(R.id.des2, 6);
    sViewsWithIds.put(R.id.des3, 7);
    sViewsWithIds.put(R.id.des4, 8);
    sViewsWithIds.put(R.id.des5, 9);
    sViewsWithIds.put(R.id.des6, 10);
    sViewsWithIds.put(R.id.des7, 11);
    sViewsWithIds.put(R.id.des8, 12);
    sViewsWithIds.put(R.id.des9, 13);
    sViewsWithIds.put(R.id.mark, 14);
    sViewsWithIds.put(R.id.bt, 15);
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll call overwrites it with 1 before
   * any binding pass can run.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final FrameLayout rootLayout;

  public CardDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 16 sizes the array and must be one more than the highest index in sViewsWithIds,
    // here 15.
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private CardDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.Button) bindings[15],
        (android.view.View) bindings[2],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[9],
        (android.widget.TextView) bindings[10],
        (android.widget.TextView) bindings[11],
        (android.widget.TextView) bindings[12],
        (android.widget.TextView) bindings[13],
        (android.widget.TextView) bindings[4],
        (android.widget.ImageView) bindings[1],
        (android.widget.ImageView) bindings[14],
        (android.widget.TextView) bindings[3]
    );
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the tag that mapping relied on to locate the root layout; setRootTag then attaches
    // this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidateAll comes last, so the flag is raised only after every field is assigned and the
    // root is tagged.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

}
