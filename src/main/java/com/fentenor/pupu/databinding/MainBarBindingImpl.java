/*
 * Binds the main bar layout into PairBaseBinding. The ConstraintLayout root directly includes two
 * layouts, whose bindings become ownerInfo and extraInfo, and holds one view found by id. Each
 * override handles both included bindings in the same order, ownerInfo first and then extraInfo,
 * while dirtyFlags covers this binding's own state.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class MainBarBindingImpl extends PairBaseBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // Both includes sit directly under the root in slot 0: include_bottom_back binds into slot 2
    // and include_broadcast into slot 3. This matches the casts to TextFontBinding and
    // SettingsItemBinding below.
    INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    INCLUDES.setIncludes(0, new String[] {"include_bottom_back", "include_broadcast"}, new int[] {2, 3}, new int[] {R.layout.include_bottom_back,R.layout.include_broadcast});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.app_bar, 1);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // runtime
  private long dirtyFlags = -1;

  public MainBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root, app_bar and the two included bindings.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
  }

  private MainBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local field slots, one per included binding, put the invalidate-all bit at 0x4, which is
    // bit 2.
    super(bindingComponent, root, 2
        , (View) bindings[1]
        , (TextFontBinding) bindings[2]
        , (SettingsItemBinding) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4l;
    }
    // Both children are invalidated, so a full rebind reaches their views too.
    ownerInfo.invalidateAll();
    extraInfo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Either included binding having work makes this one pending, and the check returns at the
    // first one found.
    if (ownerInfo.hasPendingBindings()) {
        return true;
    }
    if (extraInfo.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Each child's pending bindings run in turn after this binding's flags are cleared.
    executeBindingsOn(ownerInfo);
    executeBindingsOn(extraInfo);
  }
}
