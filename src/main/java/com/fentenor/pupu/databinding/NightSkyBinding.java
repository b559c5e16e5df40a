/*
 * Maps a night-sky screen onto typed fields: two pattern backgrounds, a sun, four earth views, a
 * guideline, a list, a shadow image and a back control. It keeps no root field of its own. The
 * root ConstraintLayout at slot 0 goes to the superclass as container, and ids fill slots 1 to 11
 * of the 12 that mapBindings allocates. The dirty flag alone tracks pending work: invalidateAll
 * sets it and requests a rebind, and executeBindings clears it.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class NightSkyBinding extends ExploreTabBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.night_sky0, 1);
    sViewsWithIds.put(R.id.night_sky1, 2);
    sViewsWithIds.put(R.id.sun, 3);
    sViewsWithIds.put(R.id.guide, 4);
    sViewsWithIds.put(R.id.earth3, 5);
    sViewsWithIds.put(R.id.earth2, 6);
    sViewsWithIds.put(R.id.earth1, 7);
    sViewsWithIds.put(R.id.earth0, 8);
    sViewsWithIds.put(R.id.shadow, 9);
    sViewsWithIds.put(R.id.list, 10);
    sViewsWithIds.put(R.id.back, 11);
  }

  private long mDirtyFlags = -1L;

  public NightSkyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private NightSkyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The earth views are passed in reverse slot order, earth0 from slot 8 down to earth3 from
    // slot 5, and the sun at slot 3 comes last. This order must match the superclass constructor.
    super(bindingComponent, root, 0,
        (com.fentenor.pupu.view.TextViewFont) bindings[11],
        (com.fentenor.pupu.view.EarthView) bindings[8],
        (com.fentenor.pupu.view.EarthView) bindings[7],
        (com.fentenor.pupu.view.EarthView) bindings[6],
        (com.fentenor.pupu.view.EarthView) bindings[5],
        (androidx.constraintlayout.widget.Guideline) bindings[4],
        (androidx.recyclerview.widget.RecyclerView) bindings[10],
        (com.fentenor.pupu.view.PatternBgView) bindings[1],
        (com.fentenor.pupu.view.PatternBgView) bindings[2],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (android.widget.ImageView) bindings[9],
        (com.fentenor.pupu.view.EarthView) bindings[3]
    );
    // container is the root itself, so its mapping tag is cleared through the inherited field
    // before setRootTag tags the root with this binding.
    this.container.setTag(null);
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
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

}
