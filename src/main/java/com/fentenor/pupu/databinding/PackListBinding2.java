/*
 * Binds the pack list screen with a RelativeLayout root. It holds an app bar, a paging list, a
 * package-selection layout and a cover area. The cover area is a layout, its shadow, a
 * PagerIndicator and a cover RecyclerView. All of these go to PagerBinding3. mapBindings fills
 * eight slots, slot 0 becomes rootView and invalidateAll marks the first pass. Each pass only
 * zeroes dirtyFlags.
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
import com.fentenor.pupu.ui.pack.list.PagerIndicator;
import com.fentenor.pupu.view.PagerRecyclerView;

public class PackListBinding2 extends PagerBinding3 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // recycleView (slot 2) is cast to PagerRecyclerView and cover_list (slot 7) to a plain
    // RecyclerView. Both casts depend on the widget types declared in the layout.
    viewIdMap.put(R.id.appBar, 1);
    viewIdMap.put(R.id.recycleView, 2);
    viewIdMap.put(R.id.select_package_layout, 3);
    viewIdMap.put(R.id.cover_layout, 4);
    viewIdMap.put(R.id.cover_layout_shadow, 5);
    viewIdMap.put(R.id.indicator, 6);
    viewIdMap.put(R.id.cover_list, 7);
  }
  @NonNull
  private final RelativeLayout rootView;
  /**
   * The initial value of -1L is replaced by 1L in the constructor, and both values count as
   * pending.
   */
  private long dirtyFlags = -1L;

  public PackListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                          @NonNull View view) {
    // Eight slots: index 0 for the root and 1 to 7 for the map.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8,
        includes, viewIdMap));
  }
  private PackListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view,
                           Object[] bindings) {
    // The argument order is slots 1, 4, 5, 7, 6, 2, 3. The indicator (6) comes after cover_list
    // (7).
    super(bindingComponent, view, 0
        , (View) bindings[1]
        , (RelativeLayout) bindings[4]
        , (View) bindings[5]
        , (RecyclerView) bindings[7]
        , (PagerIndicator) bindings[6]
        , (PagerRecyclerView) bindings[2]
        , (RelativeLayout) bindings[3]
    );
    this.rootView = (RelativeLayout) bindings[0];
    // The root's plain tag is cleared once the root has been located.
    this.rootView.setTag(null);
    setRootTag(view);
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No values are bound, so this pass only clears the flag.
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
      // The flag is set under the lock before the pass is scheduled.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

}
