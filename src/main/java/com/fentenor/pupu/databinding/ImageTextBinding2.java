/*
 * Concrete binding for a layout with an image, a text and a third view. The static id table tells
 * mapBindings which slot each found view goes to. The private constructor then passes those slots
 * to SimpleTextBinding in its argument order. Dirty flags track whether a rebind is pending.
 * executeBindings writes nothing to the views and only clears the flags.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class ImageTextBinding2 extends SimpleTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to a slot in the array from mapBindings: image goes to 1, text to 2 and bt
    // to 3. Slot 0 is not listed here and is read as the root frame.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.text, 2);
    sViewsWithIds.put(R.id.bt, 3);
  }

  // views
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Starts at all bits set; the constructor's invalidateAll narrows it to 0x1. Any nonzero value
   * counts as a pending rebind.
   */
  private long mDirtyFlags = -1L;

  public ImageTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The argument 4 sizes the slot array to hold indices 0 to 3, matching the highest slot in
      // sViewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ImageTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot order is not argument order: bt (slot 3) goes first, then image (1), then text (2).
      super(bindingComponent, root, 0
          , (TextView) bindings[3]
          , (ImageView) bindings[1]
          , (TextView) bindings[2]
          );
      this.rootLayout = (FrameLayout) bindings[0];
      // Clears the root frame's tag once mapping is done; setRootTag then stores this binding on
      // the root view so it can be found from the view.
      this.rootLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // Flags are set under this object's lock, so hasPendingBindings and executeBindings see
          // a consistent value.
          mDirtyFlags = 0x1L;
      }
      requestRebind();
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
  protected void executeBindings(){
      synchronized(this) {
          // No view is written here, so a rebind only marks the binding clean, and
          // hasPendingBindings then returns false.
          mDirtyFlags = 0;
      }
  }
}
