/*
 * Wires a FrameLayout-rooted layout into five TextViews and one View handed to
 * CalendarInfoItemBinding. mapBindings fills 7 slots, and every child slot is found through the id
 * map. The constructor clears only the root's tag before tagging it with this binding and
 * invalidating. No values are bound; the overrides only set, clear and report one dirty flag under
 * this object's lock.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

/**
 * Binds adapter_calendar_info.xml into the views of CalendarInfoItemBinding.
 */
public class TimeCompareBindingImpl extends CalendarInfoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The six ids fill slots 1 to 6. Each index must match its cast below; for example,
        // R.id.picker_view fills slot 6, which is cast to View.
        sViewsWithIds.put(R.id.age_text, 1);
        sViewsWithIds.put(R.id.date_text, 2);
        sViewsWithIds.put(R.id.lunar_text, 3);
        sViewsWithIds.put(R.id.name_text, 4);
        sViewsWithIds.put(R.id.note_text, 5);
        sViewsWithIds.put(R.id.picker_view, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRoot;
    /**
     * Starts with all bits set, then becomes 1 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public TimeCompareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, and 1 to 6 are passed to CalendarInfoItemBinding in order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TimeCompareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Slot 0 is the root; a non-FrameLayout root fails this cast.
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; the pass only consumes the flag.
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
