/*
 * Connects an inflated layout to ImageListBinding: the constructor has the data binding library
 * walk the view tree into a six-slot array, passes slots 1 to 5 to the superclass and keeps slot 0
 * as the root. Slots 1 and 5 hold nested bindings for two included layouts. For that reason
 * executeBindings, hasPendingBindings and invalidateAll first handle this binding's own dirty flag
 * and then pass through to header and pageIndicator. The flag is guarded by the instance lock, and
 * any nonzero value means a rebind is owed.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

/**
 * Binds activity_salon_event.xml into the views of ImageListBinding.
 */
public class BgListBinding extends ImageListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes are children of the root, slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The first array lists the layout names, the second the slots their bindings take (1 and
        // 5), and the third their layout resources; all three must line up index by index.
        sIncludes.setIncludes(0, new String[] {"actionbar_navigation", "actionbar_title"}, new int[] {1, 5}, new int[] {R.layout.actionbar_navigation, R.layout.actionbar_title});
        // Views without an id in R are found by their binding_N tag.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRoot;
    /**
     * Starts nonzero so a new binding counts as stale; the constructor's invalidateAll then sets
     * it to 1.
     */
    private long mDirtyFlags = -1L;

    public BgListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BgListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fentenor.pupu.databinding.TextGridBinding) bindings[1]
            , (com.fentenor.pupu.view.FrescoImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.fentenor.pupu.databinding.ActionBarTitleBinding) bindings[5]
            );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.coverImage.setTag(null);
        this.avatarImage.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        // Runs last because it touches header and pageIndicator, which the superclass constructor
        // has set by this point; it marks everything stale and schedules the first bind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
        executeBindingsOn(pageIndicator);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (pageIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        header.invalidateAll();
        pageIndicator.invalidateAll();
        requestRebind();
    }
}
