/*
 * Concrete binding for a FrameLayout root holding a Fresco image view and a menu icon. mapBindings
 * fills a three-slot array from the id table, and the private constructor casts slots 2 and 1 into
 * the ImageFrescoBinding constructor. The root's tag is cleared before the binding tags the root
 * with itself. Pending state lives in mDirtyFlags, which invalidateAll sets to 1 and
 * executeBindings sets to 0.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class CoverMenuItemBinding extends ImageFrescoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.pg_cover, 1);
        viewsWithIds.put(R.id.icon_menu, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CoverMenuItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private CoverMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon (slot 2, icon_menu) is passed before the image (slot 1, pg_cover). Parameter
        // order, not slot order, decides which view lands in which parent field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.fentenor.pupu.view.FrescoImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
