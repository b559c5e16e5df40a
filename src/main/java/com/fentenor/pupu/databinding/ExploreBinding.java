/*
 * Binds the explore screen, a FrameLayout root holding a loading view, tab list, tab background,
 * mask, list and one included layout, to the fields of DividerListBinding. sIncludes tells
 * mapBindings to inflate-bind the include_no_premium_ad layout into slot 2, while sViewsWithIds
 * places the id'd views. The included binding's state is tied to this one: executeBindings runs
 * the superclass's toolbarBinding after clearing its own flags, hasPendingBindings also asks
 * toolbarBinding, and invalidateAll invalidates it as well.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class ExploreBinding extends DividerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to match the 7 binding slots; setIncludes(0, ...) says the
        // include sits inside the view at slot 0, the root, and its binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"include_no_premium_ad"},
            new int[] {2},
            new int[] {R.layout.include_no_premium_ad});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is missing here because it belongs to the included layout; the other views take 1
        // and 3 to 6.
        sViewsWithIds.put(R.id.explore_loading, 1);
        sViewsWithIds.put(R.id.tab_bg, 3);
        sViewsWithIds.put(R.id.tab, 4);
        sViewsWithIds.put(R.id.mask, 5);
        sViewsWithIds.put(R.id.list, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRoot;
    private long mDirtyFlags = -1L;

    public ExploreBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ExploreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, not 0 as in the layouts without includes, and slot 2 is cast
        // to ActionButtonBinding because it holds a binding rather than a view.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.fentenor.pupu.view.DividerView) bindings[5]
            , (com.fentenor.pupu.databinding.ActionButtonBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        // Runs any pending bindings of toolbarBinding, since a clear of this binding's flags alone
        // would leave the included one stale.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in toolbarBinding counts as pending here, even when this binding's own
        // flags are zero.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only zero versus non-zero is tested here, so the exact value 2 does not change
            // behavior in this class.
            mDirtyFlags = 2;
        }
        // Invalidates toolbarBinding too, so a full rebind of this binding also refreshes the
        // included layout.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

}
