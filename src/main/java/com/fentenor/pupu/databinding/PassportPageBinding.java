/*
 * Concrete binding for a passport page layout. It resolves views by id into a six-slot array and
 * passes four of them to ThreeTextBinding. It keeps the page container and the content layout in
 * its own private fields. As in the other concrete bindings here, dirty flags mark a pending
 * rebind and executeBindings only clears them.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.PassportPageContainerView;

public class PassportPageBinding extends ThreeTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids fill slots 2 to 5. Slots 0 and 1 are not listed here; they are read below as the page
    // container and the content layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.passport_shadow, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.content, 4);
    sViewsWithIds.put(R.id.action_answer, 5);
  }

  // views
  @NonNull
  private final PassportPageContainerView pageContainer;
  @NonNull
  private final RelativeLayout contentLayout;

  /**
   * Holds all bits until invalidateAll sets it to 0x1; any nonzero value means a rebind is
   * pending.
   */
  private long mDirtyFlags = -1L;

  public PassportPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Six slots cover indices 0 to 5, the highest being action_answer at 5.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PassportPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Passed in the order action_answer (5), content (4), passport_shadow (2), title (3). The
      // shadow slot is cast to a plain View, unlike the three TextViews.
      super(bindingComponent, root, 0
          , (TextView) bindings[5]
          , (TextView) bindings[4]
          , (View) bindings[2]
          , (TextView) bindings[3]
          );
      this.pageContainer = (PassportPageContainerView) bindings[0];
      // Each of the two non-id views has its tag cleared after mapping. setRootTag then records
      // this binding on the root.
      this.pageContainer.setTag(null);
      this.contentLayout = (RelativeLayout) bindings[1];
      this.contentLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // Only bit 0x1 is used, and it is set under this object's lock.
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
          // Clears the flags without touching any view, so hasPendingBindings returns false
          // afterwards.
          mDirtyFlags = 0;
      }
  }
}
