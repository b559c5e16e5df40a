/*
 * Page item that shows the cover image: on bind it makes the FrescoImageView with the given id
 * visible and loads the stored URL through setImageWithNoAlpha.
 */
package com.fentenor.pupu.ui.passport.cards;

import android.view.View;

import com.fentenor.pupu.adapter.recycler.BaseViewHolder;
import com.fentenor.pupu.view.FrescoImageView;

public class ImageUrlItem extends PageItem {

    private final int viewId;
    private final String imageUrl;

    public ImageUrlItem(int width, int viewId, String imageUrl) {
        this.viewId = viewId;
        this.imageUrl = imageUrl;
    }

    @Override
    public void bind(BaseViewHolder holder) {
        // The view found by this id must be a FrescoImageView, or the cast throws.
        FrescoImageView view = (FrescoImageView) holder.findView(viewId);
        view.setVisibility(View.VISIBLE);
        view.setImageWithNoAlpha(imageUrl);
    }
}
