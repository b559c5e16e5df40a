/*
 * Binds a card editing layout into the nine view fields of CardEditBinding. mapBindings fills a
 * ten-slot array: image, card_container and text arrive by id at slots 1, 6 and 7, and the other
 * six children arrive by tag. Slot 0 is the root, and slots 1 to 9 go to the superclass in order,
 * with a CardEditImageView in slot 8 and a NestedScrollFilterView in slot 9. The bind methods only
 * manage one dirty flag.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

/**
 * Binds fragment_card_edit_poem_image.xml into the views of CardEditBinding.
 */
public class CardEditBinding2 extends CardEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without an id in R are found by their binding_N tag.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the argument order of the super call, because the
        // ImageView, CardView and EditText casts below depend on them.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.card_container, 6);
        sViewsWithIds.put(R.id.text, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRoot;
    private long mDirtyFlags = -1L;

    public CardEditBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CardEditBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (com.fentenor.pupu.view.CardEditImageView) bindings[8]
            , (com.fentenor.pupu.view.NestedScrollFilterView) bindings[9]
            );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        // Six tags are cleared, matching the six slots (2 to 5, 8 and 9) that the id map does not
        // cover.
        this.colorView.setTag(null);
        this.maskView.setTag(null);
        this.overlayView.setTag(null);
        this.shadowView.setTag(null);
        this.editor.setTag(null);
        this.filterListing.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
