/*
 * Binds a passport card made of a PassportPageContainerView root, an inner FrameLayout and a
 * LinearLayout in slot 2 that includes passport_card_tail; the views are passed to
 * SectionCardBinding. The private constructor clears the tags on the root, the inner frame and the
 * superclass field actionsLayout, then sets this binding as the root tag. From then on,
 * invalidateAll marks both this binding and sectionBinding, hasPendingBindings checks both, and
 * executeBindings runs the child after clearing its own flag.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.PassportPageContainerView;

public class PassportCardBinding extends SectionCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final PassportPageContainerView passportContainer;
  @NonNull
  private final FrameLayout contentFrame;
  private long mDirtyFlags = -1L;

  static {
    // Ten slots, 0 to 9: slot 2 includes passport_card_tail, whose binding goes into slot 4, and
    // slots 3 and 5 to 9 come from the ids below. Slot 1 has no id or include here and is found by
    // mapBindings through its tag.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes
        .setIncludes(2, new String[] { "passport_card_tail" }, new int[] { 4 },
            new int[] { R.layout.passport_card_tail });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.passport_shadow, 3);
    sViewsWithIds.put(R.id.content_container, 5);
    sViewsWithIds.put(R.id.header, 6);
    sViewsWithIds.put(R.id.image, 7);
    sViewsWithIds.put(R.id.title, 8);
    sViewsWithIds.put(R.id.content, 9);
  }

  public PassportCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(sectionBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (sectionBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2;
    }
    sectionBinding.invalidateAll();
    requestRebind();
  }

  private PassportCardBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[9]
        , (LinearLayout) bindings[5]
        , (FrameLayout) bindings[6]
        , (FrescoImageView) bindings[7]
        , (View) bindings[3]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[8]
        , (PassportCardTailBinding) bindings[4]
    );
    // Slots 0 and 1 stay in this class; every other slot goes to the superclass in its parameter
    // order.
    this.passportContainer = (PassportPageContainerView) bindings[0];
    this.passportContainer.setTag(null);
    this.contentFrame = (FrameLayout) bindings[1];
    this.contentFrame.setTag(null);
    this.actionsLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
