/*
 * Maps a sound item layout, a ConstraintLayout with an icon, a name text and a description text,
 * onto typed fields. mapBindings fills four slots: the root at 0, soundIcon at 1, soundNameText at
 * 2 and soundDesText at 3. The constructor passes the description first, then the icon, then the
 * name, following the superclass parameters. A binding pass changes only the dirty flag.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class SoundItemBinding extends IconTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.soundIcon, 1);
    sViewsWithIds.put(R.id.soundNameText, 2);
    sViewsWithIds.put(R.id.soundDesText, 3);
  }

  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public SoundItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SoundItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order description, icon, name is fixed by the superclass. Passing slot 2 where slot 3 is
    // expected would still compile, because both slots are cast to TextView.
    super(bindingComponent, root, 0,
        (android.widget.TextView) bindings[3],
        (android.widget.ImageView) bindings[1],
        (android.widget.TextView) bindings[2]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // The flag is set before requestRebind, so hasPendingBindings is already true while the pass
    // is pending; executeBindings then clears it.
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

}
