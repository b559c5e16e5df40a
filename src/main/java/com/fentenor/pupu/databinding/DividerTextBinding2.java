/*
 * Maps a divider layout, a LinearLayout with a line view on each side of a text view, onto typed
 * fields. mapBindings fills four slots, the root at 0 and the three views with ids at 1 to 3. The
 * private constructor passes the text view last, although its slot is 2. With no variables to
 * bind, the dirty flag is the only state: invalidateAll sets it and executeBindings clears it.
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

public class DividerTextBinding2 extends PlaceholderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.line_left, 1);
    sViewsWithIds.put(R.id.text, 2);
    sViewsWithIds.put(R.id.line_right, 3);
  }

  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public DividerTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DividerTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Both line views are passed as plain View, so any view type at those ids passes the cast; the
    // text slot must hold a TextView.
    super(bindingComponent, root, 0,
        (android.view.View) bindings[1],
        (android.view.View) bindings[3],
        (android.widget.TextView) bindings[2]
    );
    // Clearing the root's mapping tag and then calling setRootTag attaches this binding to the
    // root view.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
