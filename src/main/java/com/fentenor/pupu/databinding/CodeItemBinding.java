/*
 * Binds a ConstraintLayout row with an icon, a code text and an arrow, and passes them to
 * TwoTextBinding2. Construction maps four slots, unpacks them, clears the root's tag, stores this
 * binding as the root tag and invalidates. The three binding overrides only set, test and clear a
 * dirty flag under the object lock.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.TextViewFont;

public class CodeItemBinding extends TwoTextBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * Read and written only inside synchronized blocks, so a flag set by invalidateAll on one thread
   * is seen by hasPendingBindings on another.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon_code, 1);
    sViewsWithIds.put(R.id.tv_code, 2);
    sViewsWithIds.put(R.id.arrow_code, 3);
  }

  public CodeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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

  private CodeItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 (arrow_code) comes before slot 1 (icon_code) and slot 2 (tv_code) because the
    // arguments follow the superclass constructor's order, not slot order.
    super(bindingComponent, root, 0
        , (TextViewFont) bindings[3]
        , (TextViewFont) bindings[1]
        , (TextView) bindings[2]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
