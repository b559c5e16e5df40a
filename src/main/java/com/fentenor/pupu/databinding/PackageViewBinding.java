/*
 * Concrete binding for the package view layout. A three-slot view array is mapped, in which slot 1
 * holds the binding of the included package_view_profile layout and slot 2 the top_new view. The
 * root tag is then cleared and everything is marked dirty. Each of invalidateAll,
 * hasPendingBindings and executeBindings handles this binding's mDirtyFlags under the object lock
 * and then passes the same call to the included profile binding.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class PackageViewBinding extends PackageViewBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots. The root (slot 0) includes package_view_profile, whose binding is placed in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
            sIncludes.setIncludes(0, new String[] {"package_view_profile"}, new int[] {1}, new int[] {R.layout.package_view_profile});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_new, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    private long mDirtyFlags = -1L;
    public PackageViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slot 1 the included binding and slot 2 top_new, found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PackageViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the included binding, which is why the invalidate-all flag set
        // below is 0x2 and not 0x1.
        super(bindingComponent, root, 1
            , (com.fentenor.pupu.databinding.InterceptLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With bit 0x1 taken by the single local field, 0x2 marks a full refresh. For
                // example, -1L becomes 0x2 here and is reset to 0 by executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included profile as well, so a full refresh reaches its views.
        packageViewProfile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the profile binding has any.
        if (packageViewProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }




    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, and then the profile binding's pending work runs in the same
        // pass.
        ViewDataBinding.executeBindingsOn(packageViewProfile);
    }
}
