/*
 * Concrete binding for a passport page layout, built on LinearTextBinding2. A seven-slot view
 * array is mapped: slots 0 and 1 are the page container and an inner frame, found through their
 * tags, and slots 2 to 6 are views found by id, which go to the base class in the order it takes
 * them. The layout declares no variables or observed fields, so the only state is mDirtyFlags.
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class PassportPageBinding3 extends LinearTextBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids of the views handed to the base class. Slots 0 and 1 are not listed here because
        // they are matched by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.passport_shadow, 2);
        sViewsWithIds.put(R.id.content_container, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.stamp, 6);
    }
    // views
    @NonNull
    private final com.fentenor.pupu.view.PassportPageContainerView pageContainer;
    @NonNull
    private final android.widget.FrameLayout frameContainer;

    private long mDirtyFlags = -1L;
    public PassportPageBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root container, the frame, and the five views from the id map.
        // sIncludes is null because nothing is included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PassportPageBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The order passed is content (5), content_container (3),
        // passport_shadow (2), stamp (6) and title (4), matching the base constructor's parameter
        // order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.pageContainer = (com.fentenor.pupu.view.PassportPageContainerView) bindings[0];
        this.pageContainer.setTag(null);
        // The frame is kept privately. Its layout tag is cleared like the root's, so that no
        // layout tags remain once mapping is done.
        this.frameContainer = (android.widget.FrameLayout) bindings[1];
        this.frameContainer.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1L with the single flag 0x1 and schedules a bind pass.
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
        // Resetting the flag is the whole pass, because nothing is bound to a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
