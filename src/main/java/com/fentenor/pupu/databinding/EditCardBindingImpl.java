/*
 * Binds the card editing screen and passes its views to CardEditBinding5. The RelativeLayout root
 * sits at slot 0, and thirteen views found by id follow: a scroll container, a card view, the
 * image, mask and fade views, two EditTexts, four corner views and a touch view. There are no
 * includes and no variables, so the binding's state is a single dirty flag. invalidateAll sets the
 * flag and schedules a rebind, executeBindings clears it without updating any view, and
 * hasPendingBindings reports whether it is set.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.CardCoverView;
import com.fentenor.pupu.view.CardEditImageView;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.NestedScrollFilterView;

public class EditCardBindingImpl extends CardEditBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        // R.id.root is a child view at slot 1, cast to NestedScrollFilterView. It is not the
        // layout root, which mapBindings puts at slot 0 and this class keeps as rootLayout.
        VIEWS_BY_ID.put(R.id.root, 1);
        VIEWS_BY_ID.put(R.id.card_view, 2);
        VIEWS_BY_ID.put(R.id.image, 3);
        VIEWS_BY_ID.put(R.id.add_image, 4);
        VIEWS_BY_ID.put(R.id.image_mask, 5);
        VIEWS_BY_ID.put(R.id.fade_view, 6);
        VIEWS_BY_ID.put(R.id.tv_title, 7);
        VIEWS_BY_ID.put(R.id.tv_content, 8);
        VIEWS_BY_ID.put(R.id.card_conner_top_left, 9);
        VIEWS_BY_ID.put(R.id.card_conner_top_right, 10);
        VIEWS_BY_ID.put(R.id.card_conner_bottom_left, 11);
        VIEWS_BY_ID.put(R.id.card_conner_bottom_right, 12);
        VIEWS_BY_ID.put(R.id.touch_view, 13);
    }

    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    public EditCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the layout root plus the thirteen ids above. The count must equal the
        // highest slot plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_BY_ID));
    }

    private EditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match its VIEWS_BY_ID slot, e.g. bindings[4] is R.id.add_image and
        // bindings[13] is R.id.touch_view; nameEdit is the title field and descEdit the text. The
        // argument order follows the superclass constructor, not slot order.
        super(bindingComponent, root, 0
                , (FrescoImageView) bindings[4]
                , (View) bindings[11]
                , (View) bindings[12]
                , (View) bindings[9]
                , (View) bindings[10]
                , (CardView) bindings[2]
                , (View) bindings[6]
                , (CardEditImageView) bindings[3]
                , (CardCoverView) bindings[5]
                , (NestedScrollFilterView) bindings[1]
                , (View) bindings[13]
                , (EditText) bindings[7]
                , (EditText) bindings[8]
        );
        // All bits are set; invalidateAll at the end of the constructor replaces the value with
        // 1L.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root. setRootTag then stores this binding on
        // the root view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from variables, so clearing the flag is the whole rebind.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no observed fields, 1L is the only flag this binding uses.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
