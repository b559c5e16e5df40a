/*
 * Binds the list page layout into ListBaseBinding. mapBindings locates the app bar, the
 * RecyclerView and the shadow line by id into slots 1 to 3, and the private constructor passes
 * them on and keeps the RelativeLayout root itself. After clearing the root's tag and requesting a
 * bind, the overrides only handle dirtyFlags, since nothing is bound from expressions or includes.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;

public class ListPageBindingImpl extends ListBaseBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    INCLUDES = null;
    // app_bar, list and shadow_line fill slots 1 to 3. They reach the base class in that order, as
    // View, RecyclerView and View.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.app_bar, 1);
    VIEWS_WITH_IDS.put(R.id.list, 2);
    VIEWS_WITH_IDS.put(R.id.shadow_line, 3);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  // runtime
  private long dirtyFlags = -1;

  public ListPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the array size: the root plus the three views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
  }

  private ListPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observed fields and no child bindings.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (RecyclerView) bindings[2]
        , (View) bindings[3]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // The root comes from slot 0, and its tag is cleared once mapBindings no longer needs it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Without local field slots, 0x1 is the invalidate-all bit.
        dirtyFlags = 0x1l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole bind, so hasPendingBindings returns false afterwards.
      this.dirtyFlags = 0;
    }
  }
}
