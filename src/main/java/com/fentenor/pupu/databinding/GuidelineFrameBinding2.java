/*
 * Binds a layout whose RatioView root holds seven guidelines and a frame, on top of
 * GuidelineFrameBinding. The public constructor asks mapBindings for nine slots, the private one
 * casts them and passes them on, and invalidateAll, hasPendingBindings and executeBindings share
 * one dirty flag that tracks whether a rebind is still due.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.RatioView;

public class GuidelineFrameBinding2 extends GuidelineFrameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // guide_h1 to guide_h5 take slots 1 to 5, guide_v1 and guide_v2 slots 6 and 7, and the
        // frame slot 8; with the root in slot 0 that gives the nine slots requested below.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.guide_h1, 1);
        VIEW_IDS.put(R.id.guide_h2, 2);
        VIEW_IDS.put(R.id.guide_h3, 3);
        VIEW_IDS.put(R.id.guide_h4, 4);
        VIEW_IDS.put(R.id.guide_h5, 5);
        VIEW_IDS.put(R.id.guide_v1, 6);
        VIEW_IDS.put(R.id.guide_v2, 7);
        VIEW_IDS.put(R.id.frame, 8);
    }

    @NonNull
    private final RatioView rootView;

    /**
     * Starts nonzero, but the constructor's invalidateAll sets it to 1 straight away, so a fresh
     * binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public GuidelineFrameBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private GuidelineFrameBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The frame in slot 8 is passed first, ahead of the guidelines in slots 1 to 7.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
        );
        this.rootView = (RatioView) bindings[0];
        this.rootView.setTag(null);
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
