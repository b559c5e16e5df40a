/*
 * Binds a layout whose root PercentRelativeLayout holds an avatar image and a name text, and
 * passes both views to CardItemOwnerInfoBinding. The public constructor maps the hierarchy into a
 * three-slot array. The private one unpacks that array, clears the root's tag, attaches this
 * binding to the root and marks it dirty. executeBindings then only resets the dirty flag, since
 * nothing else is set here.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.FrescoImageView;

public class AvatarNameBinding2 extends CardItemOwnerInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final PercentRelativeLayout rootLayout;
  /**
   * Starts with every bit set, so a new binding counts as pending even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers index the array from mapBindings: 0 is the root, 1 the avatar and 2 the name.
    sViewsWithIds.put(R.id.avatar, 1);
    sViewsWithIds.put(R.id.name, 2);
  }

  public AvatarNameBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  private AvatarNameBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrescoImageView) bindings[1]
        , (TextView) bindings[2]
    );
    this.rootLayout = (PercentRelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
