/*
 * Binds a refreshable list screen with a RelativeLayout root. The app bar, its shadow, a
 * SwipeRefreshLayout and the RecyclerView it wraps are passed to SwipeRefreshListBinding.
 * mapBindings fills five slots, slot 0 is kept as rootView and invalidateAll marks the first pass.
 * executeBindings only clears that mark.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentenor.pupu.R;

public class RecyclerRefreshBinding extends SwipeRefreshListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // The app bar (slot 1) and its shadow (slot 4) are both passed as plain Views, so any widget
    // type satisfies those two casts.
    viewIdMap.put(R.id.app_bar, 1);
    viewIdMap.put(R.id.swipe_refresh_layout, 2);
    viewIdMap.put(R.id.recycler_view, 3);
    viewIdMap.put(R.id.app_bar_shadow, 4);
  }
  @NonNull
  private final RelativeLayout rootView;
  /**
   * This is replaced by 1L in the constructor, and both values count as pending.
   */
  private long dirtyFlags = -1L;

  public RecyclerRefreshBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                @NonNull View view) {
    // Five slots: the root plus four mapped ids.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5,
        includes, viewIdMap));
  }
  private RecyclerRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                                 Object[] bindings) {
    // The order passed is app bar, shadow, recycler, refresh layout, which is slots 1, 4, 3, 2.
    super(bindingComponent, view, 0
        , (View) bindings[1]
        , (View) bindings[4]
        , (RecyclerView) bindings[3]
        , (SwipeRefreshLayout) bindings[2]
    );
    this.rootView = (RelativeLayout) bindings[0];
    // The plain tag is cleared on the root after it has been located.
    this.rootView.setTag(null);
    setRootTag(view);
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No expressions are bound, so this pass just marks the binding clean.
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The flag is written under the lock and the pass is scheduled afterwards.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

}
