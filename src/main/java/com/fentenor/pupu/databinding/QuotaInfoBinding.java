/*
 * Binds the quota info layout: a ConstraintLayout root plus a bar View and nine TextViews found by
 * id. These are mapped into eleven slots and passed to LastLoginDatabinding. Only a dirty flag is
 * kept, set by invalidateAll, cleared by executeBindings and tested by hasPendingBindings.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class QuotaInfoBinding extends LastLoginDatabinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Titles and contents pair up in slot order: last at 2 and 3, current at 4 and 5, limit at 6
    // and 7, next at 8 and 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bar, 1);
    sViewsWithIds.put(R.id.last_title, 2);
    sViewsWithIds.put(R.id.last_content, 3);
    sViewsWithIds.put(R.id.current_title, 4);
    sViewsWithIds.put(R.id.current_content, 5);
    sViewsWithIds.put(R.id.limit_title, 6);
    sViewsWithIds.put(R.id.limit_content, 7);
    sViewsWithIds.put(R.id.next_title, 8);
    sViewsWithIds.put(R.id.next_content, 9);
    sViewsWithIds.put(R.id.text, 10);
  }
  @NonNull
  private final ConstraintLayout mRootLayout;
  private long mDirtyFlags = -1;
  public QuotaInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private QuotaInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go in the superclass constructor's order, so the order here must match it. Slot 1
    // (bar) comes first, then each content before its title, starting with current_content 5 and
    // current_title 4, and slot 10 (text) comes last.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        );
    this.mRootLayout = (ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1 is the lowest bit, as there are no includes.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

}
