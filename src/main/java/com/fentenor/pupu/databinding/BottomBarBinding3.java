/*
 * Wraps an inflated layout with a ConstraintLayout root and hands its bottom_bar_bg and back views
 * to TextFontBinding. The public constructor has mapBindings fill a three-slot array. The private
 * constructor casts those slots, keeps slot 0 as the root and calls invalidateAll to schedule a
 * first pass. Later passes only reset dirtyFlags.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.TextViewFont;

public class BottomBarBinding3 extends TextFontBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // The slot numbers must agree with the casts in the private constructor: slot 1 goes on as a
    // View and slot 2 as a TextViewFont; slot 0 is reserved for the root.
    viewIdMap.put(R.id.bottom_bar_bg, 1);
    viewIdMap.put(R.id.back, 2);
  }
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * Java runs this initializer after the parent constructor returns and before the body of this
   * constructor, so the value -1L (all bits set) is soon replaced by 1L from invalidateAll.
   */
  private long dirtyFlags = -1L;

  public BottomBarBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                           @NonNull View view) {
    // The array size of 3 is the highest mapped slot, 2, plus one for the root.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3,
        includes, viewIdMap));
  }
  private BottomBarBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view,
                            Object[] bindings) {
    super(bindingComponent, view, 0
         , (TextViewFont) bindings[2]
        , (View) bindings[1]
    );
    this.rootView = (ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    setRootTag(view);
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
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
      dirtyFlags = 1L;
    }
    // This only schedules executeBindings for later; it does not run it here.
    requestRebind();
  }

}
