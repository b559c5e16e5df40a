/*
 * Binds a ConstraintLayout root holding one FrescoImageView, found by R.id.image at slot 1 and
 * passed to ImageOnlyBinding2. mapBindings fills a two-slot array with the root first. The
 * overrides only set, clear and test a single dirty flag, because there is nothing else to bind.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.FrescoImageView;

public class ImageCardBindingImpl extends ImageOnlyBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        // Slot 1 is the one the constructor casts to FrescoImageView.
        VIEWS_BY_ID.put(R.id.image, 1);
    }

    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ImageCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the image at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_BY_ID));
    }

    private ImageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrescoImageView) bindings[1]
        );
        // All bits are set; invalidateAll at the end of the constructor narrows the value to 1L.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the tag mapBindings used to find the root, then records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables exist, so clearing the flag is the entire rebind.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no observed fields, this is the only flag in use.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
