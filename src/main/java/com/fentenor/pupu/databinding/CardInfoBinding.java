/*
 * Binds a feed-card layout whose inner LinearLayout carries an included dashed-line layout as a
 * nested binding. The static tables tell mapBindings which of seven slots each view and the
 * include land in. The constructor casts those slots into the superclass fields, registers the
 * nested binding and calls invalidateAll. That call marks dirtyFlags and cascades into the nested
 * binding, so hasPendingBindings stays true until executeBindings clears the flag and runs the
 * nested binding's pass.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class CardInfoBinding extends FeedItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits under the view in slot 1, and its binding object is stored in slot 2.
        // The String, slot and layout-id arrays are parallel, with one entry per included layout.
        includes.setIncludes(1,
            new String[] {"card_dashed_line_layout"},
            new int[] {2},
            new int[] {R.layout.card_dashed_line_layout});
        viewsWithIds = new SparseIntArray();
        // Ids take slots 3 through 6, after the root at 0, the content layout at 1 and the include
        // at 2, so all seven slots handed to mapBindings are used.
        viewsWithIds.put(R.id.card_info_layout, 3);
        viewsWithIds.put(R.id.card_created_by_photo, 4);
        viewsWithIds.put(R.id.time, 5);
        viewsWithIds.put(R.id.owner_name, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @Nullable
    private final PlaceholderBinding dashedLineLayout;

    public CardInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private CardInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fentenor.pupu.view.FrescoImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.dashedLineLayout = (PlaceholderBinding) bindings[2];
        // Registering the included binding makes its rebind requests go through this binding
        // instead of being scheduled on their own.
        setContainedBinding(this.dashedLineLayout);
        this.feedList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones field initializer, which runs before the constructor body,
                // so after construction the flags read 0x1 until executeBindings.
                dirtyFlags = 0x1L;
        }
        dashedLineLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (dashedLineLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // This layout binds no expressions of its own, so a pass only clears the flag and runs any
        // pending work on the included binding.
        ViewDataBinding.executeBindingsOn(dashedLineLayout);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
