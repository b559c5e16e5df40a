/*
 * Binds a publish bar with back, type and publish controls and a dot view, using five slots and no
 * includes. Unlike most bindings here it keeps no root field: slot 0 goes straight to the
 * superclass. The constructor then clears the tag on the superclass's dotLayout, sets the root tag
 * and invalidates. The flag cycle that follows updates no views.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class PublishBarBinding extends DotItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.tv_back, 1);
        viewsWithIds.put(R.id.tv_type, 2);
        viewsWithIds.put(R.id.tip_dot, 3);
        viewsWithIds.put(R.id.tv_publish, 4);
    }

    public PublishBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private PublishBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, a RelativeLayout, is the first superclass argument, and slot 3, tip_dot in the
        // id map, is the DotView passed second.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.fentenor.pupu.view.DotView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        // dotLayout is a superclass field; clearing its tag happens only after mapBindings has
        // filled the slots.
        this.dotLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
