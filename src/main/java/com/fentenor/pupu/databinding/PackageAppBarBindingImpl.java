/*
 * Builds a PackageAppBarBinding whose root RelativeLayout and content FrameLayout each hold an
 * included layout. mapBindings fills a 5-slot array with the root, the content frame, the app bar
 * and both nested bindings. The private constructor passes the bindings up and keeps the two
 * container views. Invalidation, the pending check and execution each handle this binding first,
 * then the menu fly page child, then the card preface child.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class PackageAppBarBindingImpl extends PackageAppBarBinding  {

    // @formatter:off
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includeIds;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // The size of 5 matches the bindings array. setIncludes(0, ...) says the menu_fly_page
        // include sits under slot 0 (the root) and is bound into slot 3.
        includeIds = new ViewDataBinding.IncludedLayouts(5);
        includeIds.setIncludes(0,
            new String[] {"menu_fly_page"},
            new int[] {3},
            new int[] {R.layout.menu_fly_page});
        // The card_small_preface_layout include sits under slot 1 (the content frame) and is bound
        // into slot 4.
        includeIds.setIncludes(1,
            new String[] {"card_small_preface_layout"},
            new int[] {4},
            new int[] {R.layout.card_small_preface_layout});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.appBar, 2);
    }
    // @formatter:on
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final FrameLayout contentFrame;

    public PackageAppBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includeIds, viewIdMap));
    }

    private PackageAppBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 2 reserves two observable local fields. In each shown implementation the flag
        // bit sits one place above the local fields: 0 fields use 0x1, 1 field uses 0x2, and 2
        // fields use 0x4, as invalidateAll does here.
        super(bindingComponent, root, 2,
            (com.fentenor.pupu.databinding.TitleSubtitleFontBinding) bindings[3],
            (android.view.View) bindings[2],
            (com.fentenor.pupu.databinding.EditorLayoutBinding) bindings[4]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a full invalidation also refreshes the included
        // layouts. Because they are contained, their rebind requests reach this binding.
        menuFlyPageBinding.invalidateAll();
        cardSmallPrefaceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, even when this binding's own flag
        // is clear.
        if (menuFlyPageBinding.hasPendingBindings()) {
            return true;
        }
        if (cardSmallPrefaceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Clears its own flag first, then runs each child's pending bindings in place, in the same
        // order that invalidateAll uses.
        ViewDataBinding.executeBindingsOn(menuFlyPageBinding);
        ViewDataBinding.executeBindingsOn(cardSmallPrefaceBinding);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
