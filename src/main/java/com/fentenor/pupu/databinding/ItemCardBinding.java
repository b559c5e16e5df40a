/*
 * Connects an inflated card item of fifteen views under a ConstraintLayout root, ranging from a
 * bar and avatar to buy, code and image views, to the fields of VipDatabinding. One mapBindings
 * walk fills a 16-slot array from viewsWithIds. The private constructor then casts each slot to
 * its view type, passes them to the superclass, clears the root tag, registers this binding on the
 * root and calls invalidateAll. No expressions are bound, so the bind cycle only sets and clears
 * dirtyFlags under this object's lock.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;

public class ItemCardBinding extends VipDatabinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 15 hold these ids; slot 0 is the root, giving an array of 16.
        viewsWithIds.put(R.id.bar, 1);
        viewsWithIds.put(R.id.top_bg, 2);
        viewsWithIds.put(R.id.avatar, 3);
        viewsWithIds.put(R.id.arrow, 4);
        viewsWithIds.put(R.id.name, 5);
        viewsWithIds.put(R.id.des, 6);
        viewsWithIds.put(R.id.bottom_bg, 7);
        viewsWithIds.put(R.id.bottom_float_bg, 8);
        viewsWithIds.put(R.id.title, 9);
        viewsWithIds.put(R.id.time, 10);
        viewsWithIds.put(R.id.content, 11);
        viewsWithIds.put(R.id.buy, 12);
        viewsWithIds.put(R.id.divider, 13);
        viewsWithIds.put(R.id.code, 14);
        viewsWithIds.put(R.id.image, 15);
    }
    public ItemCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }
    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the ids rather than slot order: arrow is slot
        // 4, avatar 3, bar 1, and top_bg, passed last, is slot 2.
        super(bindingComponent, root, 0
            , (TextViewFont) bindings[4]
            , (FrescoImageView) bindings[3]
            , (View) bindings[1]
            , (View) bindings[7]
            , (View) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (View) bindings[13]
            , (ImageView) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (View) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

}
