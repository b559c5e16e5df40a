/*
 * Binds the explore container layout: a LinearLayout root plus a FrameLayout, a TextView and a
 * nested LinearLayout found by id. mapBindings resolves them into four slots, which are handed to
 * FrameListBinding. Binding work is limited to a single dirty flag that invalidateAll sets,
 * executeBindings clears and hasPendingBindings tests.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class ExploreContainerBinding extends FrameListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.explore_container, 1);
    sViewsWithIds.put(R.id.tv_explore_number, 2);
    sViewsWithIds.put(R.id.explore_preference_setting_container, 3);
  }
  // views
  @NonNull
  private final LinearLayout mRootLayout;
  private long mDirtyFlags = -1;
  public ExploreContainerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 covers the root at slot 0 plus the three id-mapped views at slots 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ExploreContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        ,(FrameLayout) bindings[1]//exploreContainer
        ,(LinearLayout) bindings[3]//explorePreferenceSettingContainer
        ,(TextView) bindings[2]//tvExploreNumber
        );
    this.mRootLayout = (LinearLayout) bindings[0];
    // Clears the tag mapBindings used to find the root layout, leaving the view's tag free.
    this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound here; only the flag is reset, under the same lock that invalidateAll uses.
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
        mDirtyFlags = 1;
    }
    requestRebind();
  }

}
