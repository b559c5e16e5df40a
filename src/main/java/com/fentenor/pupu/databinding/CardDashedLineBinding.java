/*
 * Binds a CardInfoView root that holds a frame with one included layout and an info row with a
 * photo, an owner name and a container. mapBindings fills six slots from layout tags and the id
 * table below. The private constructor casts each slot to the type the superclass constructor
 * expects. No variables are bound here, so the flag word only tracks invalidation, while execute,
 * pending and invalidate calls also go to the included binding, held as includedInfo.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.card.CardInfoView;

public class CardDashedLineBinding extends CardInfoBinding4  {

    @Nullable
    private static final IncludedLayouts includeMap =
            new IncludedLayouts(6);

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // The include sits under the frame in slot 1, and its binding lands in slot 2, which the
        // constructor casts to PlaceholderBinding.
        includeMap.setIncludes(1, new String[]{"card_dashed_line_layout"}, new int[]{2},
                new int[]{R.layout.card_dashed_line_layout});
        viewIdMap = new SparseIntArray();
        // A view found by id takes the slot given here. For example, info_container goes to slot 3
        // and is cast to LinearLayout.
        viewIdMap.put(R.id.info_container, 3);
        viewIdMap.put(R.id.card_created_by_photo, 4);
        viewIdMap.put(R.id.owner_name, 5);
    }

    // runtime

    private long dirtyBits = -1;

    public CardDashedLineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includeMap, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyBits = 0;
        }
        executeBindingsOn(includedInfo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        if (includedInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyBits = 2;
        }
        includedInfo.invalidateAll();
        requestRebind();
    }

    private CardDashedLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrescoImageView) bindings[4]
            , (FrameLayout) bindings[1]
            , (PlaceholderBinding) bindings[2]
            , (CardInfoView) bindings[0]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            );
        // Clears the layout tags that mapBindings used to place these two views in their slots.
        this.container.setTag(null);
        this.cardInfoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
