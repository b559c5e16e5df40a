/*
 * Binds a pack list item with a FrameLayout root. Its cover image, name text and private-or-menu
 * icon are handed to AvatarTextBinding. Construction maps four slots, keeps slot 0 as rootView and
 * marks the binding dirty. A binding pass only clears that mark.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;

public class PackItemBinding extends AvatarTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // These three ids reach the parent in reverse slot order: slot 3 as a TextViewFont, slot 2 as
    // a TextView, slot 1 as a FrescoImageView.
    viewIdMap.put(R.id.pg_cover, 1);
    viewIdMap.put(R.id.name, 2);
    viewIdMap.put(R.id.icon_private_or_menu, 3);
  }
  @NonNull
  private final FrameLayout rootView;
  /**
   * This stays nonzero until the first executeBindings, so a fresh item reports pending bindings.
   */
  private long dirtyFlags = -1L;

  public PackItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                         @NonNull View view) {
    // Four slots: the root plus the three mapped ids.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4,
        includes, viewIdMap));
  }
  private PackItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                          Object[] bindings) {
    super(bindingComponent, view, 0
        , (TextViewFont) bindings[3]
        , (TextView) bindings[2]
        , (FrescoImageView) bindings[1]
    );
    this.rootView = (FrameLayout) bindings[0];
    // Clearing the root's plain tag after lookup leaves that tag free.
    this.rootView.setTag(null);
    setRootTag(view);
    // This sets the flag to 1L and schedules the first pass.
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
      // The check is done under the same lock that invalidateAll and executeBindings use to write
      // the flag.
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
    requestRebind();
  }

}
