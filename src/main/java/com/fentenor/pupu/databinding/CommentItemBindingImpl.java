/*
 * Binds a comment row that has no variables and no included layouts. The public constructor maps
 * eleven view slots, and the private one casts them into the order CommentItemBaseBinding expects.
 * The three binding methods share one dirty mask under a lock on this, and executeBindings has
 * nothing to copy into views, so it only resets that mask.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class CommentItemBindingImpl extends CommentItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and these ids take slots 1 to 10, so the array built by mapBindings
        // needs 11 entries.
        sViewsWithIds.put(R.id.space_top, 1);
        sViewsWithIds.put(R.id.space_bottom, 2);
        sViewsWithIds.put(R.id.space_left, 3);
        sViewsWithIds.put(R.id.space_right, 4);
        sViewsWithIds.put(R.id.card, 5);
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.des, 8);
        sViewsWithIds.put(R.id.tail, 9);
        sViewsWithIds.put(R.id.list, 10);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, avatar is
        // slot 6 but goes first, and the four spaces go in bottom, left, right, top order, which
        // is slots 2, 3, 4, 1.
        super(bindingComponent, root, 0
            , (com.fentenor.pupu.view.FrescoImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Space) bindings[2]
            , (android.widget.Space) bindings[3]
            , (android.widget.Space) bindings[4]
            , (android.widget.Space) bindings[1]
            , (android.widget.ImageView) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock that invalidateAll and executeBindings use, so a
        // change made on another thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
