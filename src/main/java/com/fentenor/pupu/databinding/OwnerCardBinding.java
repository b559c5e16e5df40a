/*
 * Binds a card whose FrameLayout root holds a PercentRelativeLayout. That layout includes
 * card_item_owner_info, shown next to title and description texts. The included layout's binding
 * and the two texts go to IncludedTextBinding. Because the included layout has its own binding
 * object, each lifecycle call here also reaches it: invalidateAll invalidates it, executeBindings
 * runs its pending work, and hasPendingBindings asks it too.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.fentenor.pupu.R;

public class OwnerCardBinding extends IncludedTextBinding {

  /**
   * The size 5 equals the length of the mapBindings array, slots 0 to 4.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // The view in slot 1 contains the included layout, and the binding created for it is stored in
    // slot 2.
    includes.setIncludes(1
        , new String[] {"card_item_owner_info"}
        , new int[] {2}
        , new int[] {R.layout.card_item_owner_info});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.title, 3);
    viewIdMap.put(R.id.des, 4);
  }
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  private final PercentRelativeLayout percentRootView;
  private long dirtyFlags = -1L;

  public OwnerCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                          @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5,
        includes, viewIdMap));
  }
  private OwnerCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                           Object[] bindings) {
    // Slot 2 holds the included layout's binding object, not a View, which is why it is cast to
    // ImageCaptionBinding.
    super(bindingComponent, view, 1
         , (ImageCaptionBinding) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
    );
    this.rootView = (FrameLayout) bindings[0];
    this.rootView.setTag(null);
    // The PercentRelativeLayout that hosts the include also has its tag cleared, the same as the
    // outer root.
    this.percentRootView = (PercentRelativeLayout) bindings[1];
    this.percentRootView.setTag(null);
    setRootTag(view);
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
    // This runs after this object's flags are cleared, so the child's pass still happens even
    // though this class sets no values itself.
    ViewDataBinding.executeBindingsOn(includedLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The child is checked outside the lock; a pending child alone makes this binding report
    // pending.
    if (includedLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Here bit 1 (2L) is used instead of 1L. Any nonzero value still reads as pending.
      dirtyFlags = 2L;
    }
    // The child is invalidated before requestRebind, so the scheduled pass finds it dirty and
    // executeBindingsOn runs it.
    includedLayout.invalidateAll();
    requestRebind();
  }

}
