/*
 * Binds the package navigation layout: a RelativeLayout root that directly hosts one included
 * action bar title binding, plus five views found by id, including a RecyclerView. All of them are
 * resolved into seven slots and passed to ListItemBinding. The included binding is driven from
 * here: invalidateAll dirties it along with this binding, and executeBindings runs it after
 * clearing the local flag. hasPendingBindings reports true if either still has work.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.TextViewFont;

public class PackageNavigationBinding extends ListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7); 
    // Parent slot 0 means the include is a direct child of the root layout; its binding fills slot
    // 1.
    sIncludes.setIncludes(0, new String[] { "actionbar_title"}, new int[] { 1}, new int[] { R.layout.actionbar_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.package_navigation, 2);
    sViewsWithIds.put(R.id.bottom_bt_back, 3);
    sViewsWithIds.put(R.id.bottom_bt_subscribe, 4);
    sViewsWithIds.put(R.id.list, 5);
    sViewsWithIds.put(R.id.go_back_button, 6);
  }
  // views
  @NonNull
  private final RelativeLayout mRootLayout;
  /**
   * Starts at -1 so pending work is reported before the first pass.
   */
  private long mDirtyFlags = -1;
  public PackageNavigationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private PackageNavigationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 matches the single include, which is passed last as footerInclude even though it sits in
    // slot 1.
    super(bindingComponent, root, 1
        ,(TextViewFont) bindings[3]//bottomBtBack
        ,(TextViewFont) bindings[4]//bottomBtSubscribe
        ,(ImageView) bindings[6]//goBackButton
        ,(RecyclerView) bindings[5]//list
        ,(RelativeLayout) bindings[2]//packageNavigation
        ,(ActionBarTitleBinding) bindings[1]//footerInclude
        );
    this.mRootLayout = (RelativeLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
      ViewDataBinding.executeBindingsOn(footerInclude);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (footerInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 2 is 1 << 1, one bit above the single include bit.
        mDirtyFlags = 2;
    }
    footerInclude.invalidateAll();
    requestRebind();
  }

}
