/*
 * Concrete binding for a VIP entry row. It maps four id'd views into slots 1 to 4 of a five-slot
 * array and passes them to FontTitleBinding. The root ConstraintLayout is read from slot 0 and
 * kept privately. The constructor tags the root with this binding and requests a first rebind. A
 * single dirty bit reports a pending rebind, and executeBindings only clears it.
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

public class VipBinding extends FontTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots: icon_vip 1, tv_vip 2, tv_text 3, arrow_vip 4. Slot 0 is left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon_vip, 1);
    sViewsWithIds.put(R.id.tv_vip, 2);
    sViewsWithIds.put(R.id.tv_text, 3);
    sViewsWithIds.put(R.id.arrow_vip, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * All bits set until invalidateAll sets 0x1; any nonzero value means a rebind is pending.
   */
  private long mDirtyFlags = -1L;

  public VipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Five slots cover indices 0 to 4, matching arrow_vip at 4.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private VipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Parent argument order: arrow_vip (4), icon_vip (1), tv_text (3), tv_vip (2). Both
      // TextViewFont casts come first, then the two TextViews.
      super(bindingComponent, root, 0
          , (TextViewFont) bindings[4]
          , (TextViewFont) bindings[1]
          , (TextView) bindings[3]
          , (TextView) bindings[2]
          );
      this.rootLayout = (ConstraintLayout) bindings[0];
      // Clears the root's tag after mapping; setRootTag records this binding on the root view.
      this.rootLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // Set under this object's lock, the same lock hasPendingBindings reads under.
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
          // No view is updated; the binding is only marked clean, so hasPendingBindings returns
          // false afterwards.
          mDirtyFlags = 0;
      }
  }
}
