/*
 * Binds the audio player layout into AudioPlayerBinding. The public constructor walks the inflated
 * view tree once with mapBindings. The private constructor casts each slot of the resulting array
 * into the base fields, clears the lookup tags and schedules the first bind. The layout binds no
 * expressions, so the three overridden methods only set, test and clear dirtyFlags and forward the
 * same call to the included cardInfoLayout binding.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.PlayBar;

public class AudioPlayerBindingImpl extends AudioPlayerBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // Fourteen slots match the size passed to mapBindings. setIncludes says the view in slot 1
    // (coverFrame) holds the card_info_layout include, and that include's binding lands in slot 2.
    INCLUDES = new ViewDataBinding.IncludedLayouts(14);
    INCLUDES.setIncludes(1, new String[] {"card_info_layout"}, new int[] {2}, new int[] {R.layout.card_info_layout});
    // These views are located by resource id rather than by binding tag, and each is mapped to its
    // slot in the bindings array. For example, dark_bg goes to slot 3, which becomes darkBg.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.dark_bg, 3);
    VIEWS_WITH_IDS.put(R.id.image, 4);
    VIEWS_WITH_IDS.put(R.id.light_bg, 5);
    VIEWS_WITH_IDS.put(R.id.title, 6);
    VIEWS_WITH_IDS.put(R.id.sub_title, 7);
    VIEWS_WITH_IDS.put(R.id.play, 8);
    VIEWS_WITH_IDS.put(R.id.pause, 9);
    VIEWS_WITH_IDS.put(R.id.back, 10);
    VIEWS_WITH_IDS.put(R.id.next, 11);
    VIEWS_WITH_IDS.put(R.id.bar, 12);
    VIEWS_WITH_IDS.put(R.id.line, 13);
  }

  // runtime
  private long dirtyFlags = -1;

  public AudioPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
  }

  private AudioPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count: one slot, used by the included binding. Slot 0 is the root
    // NestedScrollView. Each cast fails with ClassCastException if the layout holds a different
    // view type at that position.
    super(bindingComponent, root, 1
        , (ImageView) bindings[10]
        , (TextView) bindings[12]
        , (CardInfoBinding2) bindings[2]
        , (FrameLayout) bindings[1]
        , (View) bindings[3]
        , (FrescoImageView) bindings[4]
        , (View) bindings[5]
        , (PlayBar) bindings[13]
        , (ImageView) bindings[11]
        , (ImageView) bindings[9]
        , (ImageView) bindings[8]
        , (NestedScrollView) bindings[0]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        );
    // Clears the tags mapBindings used to find coverFrame and scrollView, then records this
    // binding on the root view.
    this.coverFrame.setTag(null);
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit above the one local field slot marks the whole binding dirty. The
        // included binding is invalidated as well, so a full rebind reaches its views too.
        dirtyFlags = 0x2l;
    }
    cardInfoLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included card info binding counts as pending here, so callers see the
    // whole tree.
    if (cardInfoLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared before the child runs, so an invalidation that arrives during the
      // child's bind stays recorded for the next pass.
      this.dirtyFlags = 0;
    }
    executeBindingsOn(cardInfoLayout);
  }
}
