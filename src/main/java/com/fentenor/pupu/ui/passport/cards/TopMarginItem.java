/*
 * Page item that sets a fixed top margin on a view when bound and reports that margin as its
 * height, so a builder can subtract it from the space left on a page.
 */
package com.fentenor.pupu.ui.passport.cards;

import android.view.View;
import android.view.ViewGroup;

import com.fentenor.pupu.adapter.recycler.BaseViewHolder;

public class TopMarginItem extends PageItem {

    private final int viewId;
    private final int topMargin;

    public TopMarginItem(int viewId, int topMargin) {
        this.viewId = viewId;
        this.topMargin = topMargin;
    }

    @Override
    public void bind(BaseViewHolder holder) {
        View view = holder.findView(viewId);
        // The view's layout params must be MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view
                .getLayoutParams();
        layoutParams.topMargin = topMargin;
        view.setLayoutParams(layoutParams);
    }

    /**
     * The flag is true only when the margin is strictly smaller than maxHeight; the image builder
     * subtracts the height without checking it.
     */
    public Measured measureHeight(int maxHeight) {
        int measured = topMargin;
        return new Measured(measured, maxHeight - measured > 0);
    }
}
