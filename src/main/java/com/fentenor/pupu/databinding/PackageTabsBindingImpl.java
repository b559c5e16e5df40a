/*
 * Builds a HomePackageBinding for the tabbed package screen. mapBindings fills a 16-slot array:
 * the root in slot 0, an included flicker animation layout in slot 1, and fourteen views with ids
 * in slots 2 to 15. The private constructor casts these into superclass order. Rebinding sets,
 * reports and clears this binding's dirty flag and forwards each step to the inherited
 * headerBinding child.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fentenor.pupu.R;

public class PackageTabsBindingImpl extends HomePackageBinding {

    // @formatter:off
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includeIds;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // The size of 16 matches the bindings array. The include_flicker_anim layout sits under
        // slot 0, the root, and is bound into slot 1, which is cast to ThreeImageBinding.
        includeIds = new ViewDataBinding.IncludedLayouts(16);
        includeIds.setIncludes(0,
            new String[] {"include_flicker_anim"},
            new int[] {1},
            new int[] {R.layout.include_flicker_anim});
        // Covers slots 2 to 15; slot 1 is left out because the include claims it. Adding a view
        // means taking the next slot, raising the size to 17 and adding a cast.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.header_show, 2);
        viewIdMap.put(R.id.header_hide, 3);
        viewIdMap.put(R.id.hide_pg_button, 4);
        viewIdMap.put(R.id.line, 5);
        viewIdMap.put(R.id.guide_left, 6);
        viewIdMap.put(R.id.guide_right, 7);
        viewIdMap.put(R.id.line_left, 8);
        viewIdMap.put(R.id.line_right, 9);
        viewIdMap.put(R.id.tab1, 10);
        viewIdMap.put(R.id.message_red_point, 11);
        viewIdMap.put(R.id.tab2_bg, 12);
        viewIdMap.put(R.id.tab2, 13);
        viewIdMap.put(R.id.tab3, 14);
        viewIdMap.put(R.id.pager, 15);
    }
    // @formatter:on
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public PackageTabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includeIds, viewIdMap));
    }

    private PackageTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 reserves one local field, which matches flag bit 0x2 in invalidateAll. Casts
        // follow superclass order: the guidelines in slots 6 and 7 come right after the include,
        // and the pager in slot 15 sits among the tabs.
        super(bindingComponent, root, 1,
            (com.fentenor.pupu.databinding.ThreeImageBinding) bindings[1],
            (Guideline) bindings[6],
            (Guideline) bindings[7],
            (com.fentenor.pupu.view.HomePackageBgView) bindings[3],
            (android.view.View) bindings[2],
            (com.fentenor.pupu.view.TextViewFont) bindings[4],
            (android.view.View) bindings[5],
            (android.view.View) bindings[8],
            (android.view.View) bindings[9],
            (android.view.View) bindings[11],
            (ViewPager) bindings[15],
            (com.fentenor.pupu.view.TextViewFont) bindings[10],
            (com.fentenor.pupu.view.TextViewFont) bindings[13],
            (android.view.View) bindings[12],
            (com.fentenor.pupu.view.TextViewFont) bindings[14]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit. Any non-zero value makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        // The header child is invalidated too, so one full invalidation refreshes both layouts.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // After clearing its own flag, runs the header child's pending bindings in place.
        ViewDataBinding.executeBindingsOn(headerBinding);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
