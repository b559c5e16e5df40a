/*
 * Connects an inflated layout with a close icon, a title and a RecyclerView, rooted in a
 * RelativeLayout, to the fields of TextRecyclerBindingBase. The public constructor fills a 4-slot
 * array with one mapBindings walk. The private one casts the slots into the superclass, clears the
 * root tag, stores this binding on the root and calls invalidateAll to schedule the first bind.
 * dirtyFlags is the only state and is read and written under this object's lock.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.TextViewFont;

public class CloseRecyclerBinding extends TextRecyclerBindingBase  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts with all bits set so a pending bind is reported before the first pass.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.close_icon, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.recycler_view, 3);
    }
    public CloseRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private CloseRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow viewsWithIds (close_icon 1, title 2, recycler_view 3) and are passed here
        // as 1, 3, 2 in superclass order.
        super(bindingComponent, root, 0
            , (TextViewFont) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

}
