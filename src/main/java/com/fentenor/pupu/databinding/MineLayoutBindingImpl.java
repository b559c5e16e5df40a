/*
 * Binds a screen with an app bar, its shadow, and four rows: averageLayout, exploreLayout,
 * recruitLayout and mineGiftLayout. Each row is a RelativeLayout with a TextViewFont choice
 * marker, and the last two rows also have a text and a buy text. There are no variables or
 * includes, so executeBindings only clears the dirty mask that the three binding methods share
 * under a lock on this.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class MineLayoutBindingImpl extends MineLayoutBinding {

    /**
     * Null because this layout has no included layout bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 1 to 14 after the root at slot 0, so mapBindings needs 15 slots.
        // Within each row the numbering goes layout, then text and buy where present, then the
        // choice marker.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.app_bar_shadow, 2);
        sViewsWithIds.put(R.id.averageLayout, 3);
        sViewsWithIds.put(R.id.avaerageChoose, 4);
        sViewsWithIds.put(R.id.exploreLayout, 5);
        sViewsWithIds.put(R.id.exploreChoose, 6);
        sViewsWithIds.put(R.id.recruitLayout, 7);
        sViewsWithIds.put(R.id.recruitText, 8);
        sViewsWithIds.put(R.id.recruitBuy, 9);
        sViewsWithIds.put(R.id.recruitChoose, 10);
        sViewsWithIds.put(R.id.mineGiftLayout, 11);
        sViewsWithIds.put(R.id.mineGiftText, 12);
        sViewsWithIds.put(R.id.mineGiftBuy, 13);
        sViewsWithIds.put(R.id.mineGiftChoose, 14);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public MineLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MineLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order. For example, the mineGift row passes buy
        // (13), choose (14), layout (11) and text (12), and the recruit row then passes 9, 10, 7
        // and 8.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (com.fentenor.pupu.view.TextViewFont) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.fentenor.pupu.view.TextViewFont) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (com.fentenor.pupu.view.TextViewFont) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (com.fentenor.pupu.view.TextViewFont) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is the root LinearLayout, held in this class's private field.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the mask to 0x1, a nonzero value, so the rebind requested next has pending work
            // to report.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
