/*
 * Binds an input dialog layout with a ConstraintLayout root. Its bar, name and description texts,
 * input EditText and button are collected for EditTextBinding3. mapBindings fills six slots, the
 * private constructor casts slots 1 to 5 into the parent and keeps slot 0 as rootView, then
 * invalidateAll requests the first pass. Each pass only resets dirtyFlags to zero.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.TextViewFont;

public class InputDialogBinding extends EditTextBinding3 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // name (slot 2) reaches the parent as a TextViewFont, while des (slot 3) is a plain TextView.
    // The widget types in the layout must match these casts, or a ClassCastException is thrown.
    viewIdMap.put(R.id.bar, 1);
    viewIdMap.put(R.id.name, 2);
    viewIdMap.put(R.id.des, 3);
    viewIdMap.put(R.id.input, 4);
    viewIdMap.put(R.id.button, 5);
  }
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * The value is nonzero until the first executeBindings pass, so hasPendingBindings reports true
   * right after construction.
   */
  private long dirtyFlags = -1L;

  public InputDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                            @NonNull View view) {
    // Six slots: index 0 for the root and 1 to 5 for the mapped ids.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6,
        includes, viewIdMap));
  }
  private InputDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                             Object[] bindings) {
    // The parent's argument order is bar, button, des, input, name, which is slots 1, 5, 3, 4, 2.
    super(bindingComponent, view, 0
        , (View) bindings[1]
        , (Button) bindings[5]
        , (TextView) bindings[3]
        , (EditText) bindings[4]
        , (TextViewFont) bindings[2]
    );
    this.rootView = (ConstraintLayout) bindings[0];
    // The root's tag is cleared after lookup, leaving the plain tag slot empty.
    this.rootView.setTag(null);
    setRootTag(view);
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No views are written here, so clearing the flag is the whole pass.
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
      // 1L is enough because hasPendingBindings only tests for a nonzero value.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

}
