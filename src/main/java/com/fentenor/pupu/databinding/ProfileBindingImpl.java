/*
 * Binds the profile layout into ImageTextBaseBinding. The ConstraintLayout root includes
 * actionbar_common_bottom directly and holds an avatar, a name and an image found by id. The
 * private constructor casts the five slots, keeps the root itself, clears its tag and requests a
 * bind. The overrides manage dirtyFlags and forward each call to the included binding kept as
 * thumbnail.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.FrescoImageView;

public class ProfileBindingImpl extends ImageTextBaseBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    // The actionbar_common_bottom include sits directly under the root and binds into slot 1. That
    // slot is passed to the base class as the ActionBarCommonBottomBinding argument.
    INCLUDES.setIncludes(0, new String[] {"actionbar_common_bottom"}, new int[] {1}, new int[] {R.layout.actionbar_common_bottom});
    VIEWS_WITH_IDS = new SparseIntArray();
    // avatar and image are both FrescoImageView, in slots 2 and 4. They are passed to the base
    // class as avatar and image before name from slot 3, so the argument order differs from slot
    // order.
    VIEWS_WITH_IDS.put(R.id.avatar, 2);
    VIEWS_WITH_IDS.put(R.id.name, 3);
    VIEWS_WITH_IDS.put(R.id.image, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // runtime
  private long dirtyFlags = -1;

  public ProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
  }

  private ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot belongs to the include, so the invalidate-all bit is 0x2.
    super(bindingComponent, root, 1
        , (ActionBarCommonBottomBinding) bindings[1]
        , (FrescoImageView) bindings[2]
        , (FrescoImageView) bindings[4]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2l;
    }
    // thumbnail is the only child binding invalidated, checked and executed here.
    thumbnail.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (thumbnail.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Runs the child's pending bindings after this binding's flags are reset.
    executeBindingsOn(thumbnail);
  }
}
