/*
 * Maps the theme settings layout's views into EggItemBinding's fields: mapBindings fills a 6-slot
 * array from sViewsWithIds, and the private constructor casts each slot in the superclass's
 * parameter order, passing slot 0 as the last argument. Pending state lives in mDirtyFlags, set by
 * invalidateAll together with a rebind request, cleared by executeBindings and tested by
 * hasPendingBindings.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

/**
 * Binds the theme settings layout with no variables. The root is the superclass's contentLayout field,
 * so this class keeps no root field of its own.
 */
public class ThemeSettingsBinding extends EggItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot indexes 1 to 5 for the id'd views; slot 0 holds the root, which is passed as the
        // last superclass argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.TextColor, 1);
        sViewsWithIds.put(R.id.TextFormat, 2);
        sViewsWithIds.put(R.id.TextTheme, 3);
        sViewsWithIds.put(R.id.divideLine, 4);
        sViewsWithIds.put(R.id.TextHideKey, 5);
    }
    /**
     * Non-zero at start, so the binding reads as pending before its first pass.
     */
    private long mDirtyFlags = -1L;

    public ThemeSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size, one more than the largest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ThemeSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: TextHideKey from slot 5 is passed
        // third, ahead of TextTheme from slot 3 and divideLine from slot 4.
        super(bindingComponent, root, 0
            , (com.fentenor.pupu.view.TextViewFont) bindings[1]
            , (com.fentenor.pupu.view.TextViewFont) bindings[2]
            , (com.fentenor.pupu.view.TextViewFont) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // contentLayout is bindings[0], the root itself.
        this.contentLayout.setTag(null);
        // Attaches this binding to the root view after the root's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No variables, so the pass only clears the flags, under the lock invalidateAll also
        // takes.
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Set before requestRebind so the scheduled pass has work recorded.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
