/*
 * Binding for a passport book screen whose root holds two included layouts and eleven other views.
 * The constructor maps fourteen slots and passes slots 1 to 13 to PassportBookBinding. It then
 * clears the binding tags and schedules a first pass with invalidateAll. Each pass clears this
 * binding's dirty flag and then runs scrollHeader and footerView through executeBindingsOn.
 * invalidateAll and hasPendingBindings reach the same two children, so both stay in step with the
 * parent.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

/**
 * Binds activity_passport.xml into the views of PassportBookBinding.
 */
public class PassportBookBinding2 extends PassportBookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes are children of the root, slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // passport_bottom_bar goes to slot 5 and package_passport to slot 8, where the constructor
        // casts them to PageBinding and ImageFrescoBinding. The name, index and layout arrays must
        // stay the same length and in the same order.
        sIncludes.setIncludes(0, new String[] {"passport_bottom_bar", "package_passport"}, new int[] {5, 8}, new int[] {R.layout.passport_bottom_bar, R.layout.package_passport});
        // Views without an id in R are found by their binding_N tag.
        sViewsWithIds = new SparseIntArray();
        // recycler_view and content_layout are found by id into slots 6 and 11. Together with the
        // two includes, they are the four slots whose views the constructor does not clear; the
        // nine tagged views are cleared.
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.content_layout, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRoot;
    private long mDirtyFlags = -1L;

    public PassportBookBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PassportBookBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fentenor.pupu.view.TextViewFont) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.fentenor.pupu.databinding.PageBinding) bindings[5]
            , (com.fentenor.pupu.view.SpeedLimitRecyclerView) bindings[6]
            , (androidx.percentlayout.widget.PercentFrameLayout) bindings[7]
            , (com.fentenor.pupu.databinding.ImageFrescoBinding) bindings[8]
            , (com.fentenor.pupu.view.PageView) bindings[9]
            , (com.fentenor.pupu.view.TouchInterceptView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (com.fentenor.pupu.view.PassportBookView) bindings[13]
            );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.spine.setTag(null);
        this.headerLayout.setTag(null);
        this.percentLayout.setTag(null);
        this.pageView.setTag(null);
        this.touchInterceptView.setTag(null);
        this.frameLayout.setTag(null);
        this.passportBookView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(scrollHeader);
        executeBindingsOn(footerView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Child bindings are queried after the lock is released, so this binding's monitor is
        // never held while a child takes its own.
        if (scrollHeader.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Children are invalidated before requestRebind, so the scheduled pass finds them dirty as
        // well.
        scrollHeader.invalidateAll();
        footerView.invalidateAll();
        requestRebind();
    }
}
