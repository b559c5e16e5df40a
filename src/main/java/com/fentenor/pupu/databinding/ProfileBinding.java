/*
 * Concrete profile binding that maps seven id'd views into slots 1 to 7 and passes them to
 * FontTextBinding. The root ConstraintLayout is read from slot 0 and kept privately. The
 * constructor tags the root with this binding and requests a first rebind. A single dirty bit
 * reports pending work, and executeBindings only clears it.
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
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;

public class ProfileBinding extends FontTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots: avatar 1, name 2, des 3, edit 4, edit_text 5, setting 6 and setting_text 7. Slot 0 is
    // left for the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatar, 1);
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.des, 3);
    sViewsWithIds.put(R.id.edit, 4);
    sViewsWithIds.put(R.id.edit_text, 5);
    sViewsWithIds.put(R.id.setting, 6);
    sViewsWithIds.put(R.id.setting_text, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * All bits set at first; invalidateAll narrows this to 0x1. Any nonzero value counts as pending.
   */
  private long mDirtyFlags = -1L;

  public ProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The slot count 8 covers indices 0 to 7, matching setting_text at 7.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Parent argument order differs from slot order: avatar (1), des (3), edit (4), edit_text
      // (5), name (2), setting (6), setting_text (7). Reordering these casts would shift views
      // between parent fields.
      super(bindingComponent, root, 0
          , (FrescoImageView) bindings[1]
          , (TextView) bindings[3]
          , (TextViewFont) bindings[4]
          , (TextView) bindings[5]
          , (TextView) bindings[2]
          , (TextViewFont) bindings[6]
          , (TextView) bindings[7]
          );
      this.rootLayout = (ConstraintLayout) bindings[0];
      // Clears the root's tag after mapping; setRootTag stores this binding on the root view.
      this.rootLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // Written under the same lock that hasPendingBindings reads.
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
          // Nothing is bound to the views, so running this only marks the binding clean.
          mDirtyFlags = 0;
      }
  }
}
