/*
 * Listing view on the shared detailed-list item layout, whose bound text becomes the card's
 * description.
 */
package com.fentenor.pupu.view.listing;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;

import com.fentenor.pupu.R;

public class ListingDesView extends ListingBaseView {

    public ListingDesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentId() {
        return R.layout.detailedlist_item_layout;
    }

    @Override
    public void bindContent(String text) {
        // Writes straight into the card model.
        card.setDescription(text);
    }
}
