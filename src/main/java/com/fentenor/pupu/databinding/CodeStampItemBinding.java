/*
 * Binds a stamp list item whose root view is a CardView. The stamp image, code text, arrow, icon
 * and used text are pulled out of the inflated tree for CardItemBinding5. This class keeps no root
 * field of its own: slot 0 goes to the parent as the CardView, and its tag is cleared through the
 * inherited card field. The usual flag cycle follows: invalidateAll marks pending, executeBindings
 * clears and hasPendingBindings reports.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;

public class CodeStampItemBinding extends CardItemBinding5 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // The root has no entry because mapBindings always places it at slot 0, leaving slots 1 to 5
    // for these ids.
    viewIdMap.put(R.id.stamp, 1);
    viewIdMap.put(R.id.code, 2);
    viewIdMap.put(R.id.arrow, 3);
    viewIdMap.put(R.id.icon, 4);
    viewIdMap.put(R.id.text_used, 5);
  }
  private long dirtyFlags = -1L;

  public CodeStampItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                              @NonNull View view) {
    // Six slots: the root plus five mapped ids.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6,
        includes, viewIdMap));
  }
  private CodeStampItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                               Object[] bindings) {
    // Slot 0, the inflated root, is passed second as a CardView, so the root element of the layout
    // must be a CardView or this cast fails.
    super(bindingComponent, view, 0
        , (TextViewFont) bindings[3]
        , (CardView) bindings[0]
        , (TextView) bindings[2]
        , (ImageView) bindings[4]
        , (FrescoImageView) bindings[1]
        , (TextView) bindings[5]
    );
    // The card field must already be assigned by the parent constructor, or this call fails.
    this.card.setTag(null);
    setRootTag(view);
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
      // This reports true from construction until the first executeBindings pass stores 0L.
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
    // The flag is set before the rebind is requested, so the scheduled pass always sees a nonzero
    // value.
    requestRebind();
  }

}
