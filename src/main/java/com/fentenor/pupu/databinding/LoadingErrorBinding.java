/*
 * Binds a loading and error layout on top of ProgressBinding: a progress bar, loading image and
 * message, an empty-state text, an error block with icon and message, and a subscription block
 * with icon. The public constructor maps ten slots, the private one casts them into the
 * superclass, and one dirty flag drives the rebind cycle, with executeBindings only clearing it.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class LoadingErrorBinding extends ProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Nine ids take slots 1 to 9; the root RelativeLayout sits in slot 0, giving the ten slots
        // requested below.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.loadingBar, 1);
        VIEW_IDS.put(R.id.image_loading, 2);
        VIEW_IDS.put(R.id.message_tv, 3);
        VIEW_IDS.put(R.id.empty_text, 4);
        VIEW_IDS.put(R.id.error_layout, 5);
        VIEW_IDS.put(R.id.error_icon, 6);
        VIEW_IDS.put(R.id.error_message, 7);
        VIEW_IDS.put(R.id.subscription_layout, 8);
        VIEW_IDS.put(R.id.subscription_icon, 9);
    }

    private long mDirtyFlags = -1L;

    public LoadingErrorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private LoadingErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed to the superclass rather than kept in a field here; the
        // other slots follow the superclass parameter order, so slot 4, the empty text, comes
        // first.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (com.fentenor.pupu.view.TextViewFont) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ProgressBar) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[8]
        );
        // contentLayout is inherited from ProgressBinding; its tag is cleared before setRootTag
        // stores this binding on the root view.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
