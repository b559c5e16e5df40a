/*
 * Concrete calendar binding that resolves its layout's views by id and passes them to
 * CalendarBinding. mapBindings fills an array of 8 slots using the static id table. The private
 * constructor casts each slot to its view type and passes it to the parent in the parent's
 * argument order. It then tags the root and requests a first rebind. Dirty flags record a pending
 * rebind, and executeBindings only clears them.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.CalendarBgView;
import com.fentenor.pupu.view.MoonView;
import com.fentenor.pupu.view.TextViewFont;

public class MoonBinding extends CalendarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers 1 to 7 are assigned here. Slot 0 is absent and is read later as the root
    // ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.moon, 1);
    sViewsWithIds.put(R.id.bg, 2);
    sViewsWithIds.put(R.id.guide, 3);
    sViewsWithIds.put(R.id.list_bottom, 4);
    sViewsWithIds.put(R.id.list_top, 5);
    sViewsWithIds.put(R.id.back_button, 6);
    sViewsWithIds.put(R.id.back_info, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts as all bits set; any nonzero value reports a pending rebind until executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;

  public MoonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Asks for 8 slots, enough for indices 0 to 7, the highest being back_info at 7.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private MoonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Traced against CalendarBinding's parameters: back_button (6) becomes monthText, back_info
      // (7) becomes yearText, bg (2) becomes calendarBg, guide (3) fills the guide parameter,
      // list_bottom (4) becomes dayList, list_top (5) becomes weekList and moon (1) becomes
      // moonView.
      super(bindingComponent, root, 0
          , (TextViewFont) bindings[6]
          , (TextViewFont) bindings[7]
          , (CalendarBgView) bindings[2]
          , (Guideline) bindings[3]
          , (RecyclerView) bindings[4]
          , (RecyclerView) bindings[5]
          , (MoonView) bindings[1]
          );
      this.rootLayout = (ConstraintLayout) bindings[0];
      // Clears the root's tag after mapping; setRootTag then stores this binding on the root so it
      // can be looked up from the view.
      this.rootLayout.setTag(null);
      setRootTag(root);
      // Marks the binding dirty and schedules a first rebind as soon as it is built.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // Only bit 0x1 is used, and it is written under the lock that hasPendingBindings and
          // executeBindings also take.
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
          // Nothing is bound to the views, so a rebind just marks the binding clean.
          mDirtyFlags = 0;
      }
  }
}
