/*
 * Binds a recruit-card list item whose inner PercentRelativeLayout holds an included owner-info
 * layout as a nested binding. mapBindings fills ten slots from the include table and the id map.
 * The constructor hands nine of them to the superclass in its parameter order, and invalidateAll
 * marks the flags and also invalidates the nested binding. A rebind pass clears the flags and
 * forwards to the nested binding, which is the only place view content changes.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class CardRecruitItemBinding extends PostCardLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 1 is the container view, and the included card_item_owner_info binding lands in
        // slot 2, which is why the id map starts at 3.
        includes.setIncludes(1,
            new String[] {"card_item_owner_info"},
            new int[] {2},
            new int[] {R.layout.card_item_owner_info});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cardView, 3);
        viewsWithIds.put(R.id.card_image, 4);
        viewsWithIds.put(R.id.titleLayout, 5);
        viewsWithIds.put(R.id.cardRecruitTitle, 6);
        viewsWithIds.put(R.id.cardTitle, 7);
        viewsWithIds.put(R.id.title, 8);
        viewsWithIds.put(R.id.des, 9);
    }
    // views
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout rootLayout;

    public CardRecruitItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private CardRecruitItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the local field count, so the base class sets aside room for one
        // observed field even though executeBindings reads none.
        super(bindingComponent, root, 1
            , (com.fentenor.pupu.view.FrescoImageView) bindings[4]
            , (CardItemOwnerInfoBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.rootLayout = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.imageContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 rather than 0x1. hasPendingBindings only checks for any nonzero bit, so
                // either value keeps the binding dirty until executeBindings zeroes it.
                dirtyFlags = 0x2L;
        }
        authorInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so a dirty nested binding still reports pending work even when
        // this binding's own flags are zero.
        if (authorInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(authorInfo);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
