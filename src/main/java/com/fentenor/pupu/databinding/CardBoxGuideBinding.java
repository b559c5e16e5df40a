/*
 * Binds a card-box layout whose root is a RatioView wrapping a ConstraintLayout that includes
 * include_card_box twice. Construction maps 16 slots: 0 the RatioView, 1 the inner layout, 2 and 3
 * the two included bindings, and 4 to 15 the views found by id. Each pass cascades to the
 * children: invalidateAll invalidates both before scheduling a rebind, executeBindings runs both
 * after clearing its own flags, and hasPendingBindings is true if this binding or either child is
 * dirty.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.RatioView;

public class CardBoxGuideBinding extends CardBoxBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final RatioView ratioView;
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    static {
        includes = new ViewDataBinding.IncludedLayouts(16);
        // Declares that the layout at slot 1 contains two include_card_box includes, placed into
        // slots 2 and 3 of the 16-slot array.
        includes.setIncludes(1
            , new String[] {"include_card_box", "include_card_box"}
            , new int[] {2, 3}
            , new int[] {R.layout.include_card_box, R.layout.include_card_box});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.guide_h_title, 4);
        viewsWithIds.put(R.id.guide_h_bg_top, 5);
        viewsWithIds.put(R.id.guide_h_card_bottom, 6);
        viewsWithIds.put(R.id.guide_h_bg_bottom, 7);
        viewsWithIds.put(R.id.guide_v_bg_left, 8);
        viewsWithIds.put(R.id.guide_v_bg_right, 9);
        viewsWithIds.put(R.id.guide_v_des_left, 10);
        viewsWithIds.put(R.id.guide_v_des_right, 11);
        viewsWithIds.put(R.id.bg, 12);
        viewsWithIds.put(R.id.title, 13);
        viewsWithIds.put(R.id.des, 14);
        viewsWithIds.put(R.id.click_handler, 15);
    }
    public CardBoxGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }
    private CardBoxGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, and hands the guidelines over in superclass parameter
        // order rather than slot order, e.g. guidelineOne is guide_h_bg_bottom at slot 7 and
        // guidelineFour is guide_h_title at slot 4.
        super(bindingComponent, root, 2
            , (View) bindings[12]
            , (GuidelineFrameBinding) bindings[2]
            , (GuidelineFrameBinding) bindings[3]
            , (View) bindings[15]
            , (TextView) bindings[14]
            , (Guideline) bindings[7]
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            , (Guideline) bindings[4]
            , (Guideline) bindings[8]
            , (Guideline) bindings[9]
            , (Guideline) bindings[10]
            , (Guideline) bindings[11]
            , (TextView) bindings[13]
            );
        this.ratioView = (RatioView) bindings[0];
        this.ratioView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must follow super, since invalidateAll calls into cardBoxFirst and cardBoxSecond, which
        // the superclass constructor assigns.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
        // Children are bound after this binding's flags are cleared, first cardBoxFirst, then
        // cardBoxSecond.
        executeBindingsOn(cardBoxFirst);
        executeBindingsOn(cardBoxSecond);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (cardBoxFirst.hasPendingBindings()) {
            return true;
        }
        if (cardBoxSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 sets only bit 2 (binary 100); any nonzero value makes hasPendingBindings
                // return true.
                dirtyFlags = 4;
        }
        cardBoxFirst.invalidateAll();
        cardBoxSecond.invalidateAll();
        requestRebind();
    }

}
