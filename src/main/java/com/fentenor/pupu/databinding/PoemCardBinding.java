/*
 * Binds the poem card layout. Its root FrameLayout is handed to VerticalTextBinding rather than
 * kept here, along with a FrameLayout holding one included info binding and five views found by
 * id, including a VerticalTextView. There are no binding expressions, so the class only keeps a
 * dirty flag and keeps the included binding in step. Invalidating, executing and pending checks
 * all pass through to it.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.verticalText.VerticalTextView;

public class PoemCardBinding extends VerticalTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8); 
    // The include lives inside slot 1, the container FrameLayout, and its binding occupies slot 2.
    sIncludes.setIncludes(1, new String[] { "card_poem_text_detail_info_layout"}, new int[] { 2}, new int[] { R.layout.card_poem_text_detail_info_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_holder, 3);
    sViewsWithIds.put(R.id.cardview, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.time, 6);
    sViewsWithIds.put(R.id.content, 7);
  }
  private long mDirtyFlags = -1;
  public PoemCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private PoemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the layout root, is passed as badgeLayout, so no private root field is needed.
    super(bindingComponent, root, 1
        ,(RelativeLayout) bindings[3]//cardHolder
        ,(CardInfoBinding4) bindings[2]//titleInclude
        ,(FrameLayout) bindings[1]//containerLayout
        ,(CardView) bindings[4]//cardview
        ,(VerticalTextView) bindings[7]//content
        ,(FrameLayout) bindings[0]//badgeLayout
        ,(TextView) bindings[6]//time
        ,(TextView) bindings[5]//title
        );
    // Both tagged views, slots 0 and 1, have their tags cleared here now that mapBindings has
    // located them.
    this.containerLayout.setTag(null);
    this.badgeLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
      ViewDataBinding.executeBindingsOn(titleInclude);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (titleInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 2 is 1 << 1, the bit above the one for the single include.
        mDirtyFlags = 2;
    }
    titleInclude.invalidateAll();
    requestRebind();
  }

}
