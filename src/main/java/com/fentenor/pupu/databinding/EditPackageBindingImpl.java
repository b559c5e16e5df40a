/*
 * Binds the edit-package screen: twenty-three view slots holding an app bar, a name input, rows
 * for package text, avatar list, share, status and info, and a delete text. The constructors map
 * the slots and cast them into ContentBaseBinding's parameter order. The dirty mask is shared
 * under a lock on this. invalidateAll, hasPendingBindings and executeBindings each forward to
 * headerInclude, so the included item is bound together with the screen.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

/**
 * Binds the edit-package screen. The LinearLayout at slot 1 contains the included
 * adapter_edit_package_item layout, bound as headerInclude.
 */
public class EditPackageBindingImpl extends ContentBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to match the 23-slot array given to mapBindings. The included binding is placed at
        // index 3, which is the value handed to the superclass as EditPackageItemBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1,
            new String[] {"adapter_edit_package_item", },
            new int[] {3, },
            new int[] {R.layout.adapter_edit_package_item});
        sViewsWithIds = new SparseIntArray();
        // Ids fill slot 2 and slots 4 to 22. Slot 3 is reserved for the include, and slots 0 and 1
        // do not appear in this table.
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.input_name, 4);
        sViewsWithIds.put(R.id.package_text_container, 5);
        sViewsWithIds.put(R.id.tv_package_text_title, 6);
        sViewsWithIds.put(R.id.commonArrow, 7);
        sViewsWithIds.put(R.id.clickEdite, 8);
        sViewsWithIds.put(R.id.tvPackageText, 9);
        sViewsWithIds.put(R.id.avatar_list_container, 10);
        sViewsWithIds.put(R.id.tv_avatar_list_title, 11);
        sViewsWithIds.put(R.id.share_container, 12);
        sViewsWithIds.put(R.id.tv_share, 13);
        sViewsWithIds.put(R.id.arrow_share, 14);
        sViewsWithIds.put(R.id.tv_share_des, 15);
        sViewsWithIds.put(R.id.package_status_layout, 16);
        sViewsWithIds.put(R.id.package_status_title, 17);
        sViewsWithIds.put(R.id.arrow_status, 18);
        sViewsWithIds.put(R.id.package_status_tv, 19);
        sViewsWithIds.put(R.id.package_info_layout, 20);
        sViewsWithIds.put(R.id.package_use_info_title, 21);
        sViewsWithIds.put(R.id.tv_delete, 22);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public EditPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private EditPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ContentBaseBinding's parameter order, not slot order. For example, slot
        // 14 (arrow_share) comes fourth and slot 22 (tv_delete) comes near the end.
        super(bindingComponent, root, 1
            , (com.fentenor.pupu.databinding.EditPackageItemBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (com.fentenor.pupu.view.TextViewFont) bindings[14]
            , (com.fentenor.pupu.view.TextViewFont) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.fentenor.pupu.view.TextViewFont) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        // infoContainer is a superclass field, already assigned by super; its tag is cleared the
        // same way as the root's.
        this.infoContainer.setTag(null);
        // Slot 0 holds the root RelativeLayout itself.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included layout also counts, so a caller waiting on this
        // binding also waits on headerInclude.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is nonzero, so hasPendingBindings reports true until executeBindings resets the
            // mask to 0.
            mDirtyFlags = 0x2L;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flushes headerInclude's pending work as part of this binding pass.
        ViewDataBinding.executeBindingsOn(headerInclude);
    }
}
