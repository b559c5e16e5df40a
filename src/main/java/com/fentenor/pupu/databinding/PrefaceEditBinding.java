/*
 * Binds a preface editing screen: a ConstraintLayout root holding an included action-bar layout, a
 * bar view and an EditText for the card text. mapBindings fills four slots: the root at 0, the bar
 * at 1, the included binding at 2 and card_text at 3. The included binding, exposed as toolbar, is
 * driven from this object. invalidateAll dirties both, executeBindings clears this flag and then
 * runs the toolbar, and hasPendingBindings also checks the toolbar.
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

public class PrefaceEditBinding extends SearchInputBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The include is attached to slot 0, the root itself, and its binding goes to slot 2, between
    // the views with ids at 1 and 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[]{"include_preface_edit_action_bar"},
        new int[]{2},
        new int[]{R.layout.include_preface_edit_action_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bar, 1);
    sViewsWithIds.put(R.id.card_text, 3);
  }

  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public PrefaceEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PrefaceEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is declared. Slot 2 is cast to TextPairBinding2, so the included layout must
    // produce that binding type or the cast fails.
    super(bindingComponent, root, 1,
        (TextPairBinding2) bindings[2],
        (android.view.View) bindings[1],
        (android.widget.EditText) bindings[3]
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
    executeBindingsOn(this.toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // The toolbar's pending work keeps this binding reported as pending even after its own flag is
    // zero.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    // The toolbar is invalidated before requestRebind, so the scheduled pass reaches it through
    // executeBindingsOn.
    toolbar.invalidateAll();
    requestRebind();
  }

}
