/*
 * Binds a single-text list item: a FrameLayout root around one TextView, which is handed to
 * TextBinding2. mapBindings fills a two-slot array, slot 0 becomes rootView and the binding starts
 * out marked dirty. Each binding pass only clears that mark.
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

public class TextItemBinding extends TextBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // This is the only mapped id, so slot 1 is the last slot.
    viewIdMap.put(R.id.text, 1);
  }
  @NonNull
  private final FrameLayout rootView;
  /**
   * The initial -1L is overwritten with 1L by invalidateAll in the constructor.
   */
  private long dirtyFlags = -1L;

  public TextItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                         @NonNull View view) {
    // Two slots: the root at 0 and the text at 1.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2,
        includes, viewIdMap));
  }
  private TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                          Object[] bindings) {
    super(bindingComponent, view, 0
        , (TextView) bindings[1]
    );
    this.rootView = (FrameLayout) bindings[0];
    // The root's plain tag is cleared after lookup.
    this.rootView.setTag(null);
    setRootTag(view);
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No values are written to the TextView here, so the pass only marks the binding clean.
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
      // The flag is set first, then a pass is scheduled for later.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

}
