/*
 * Page item that, when bound, paints the view found by viewId with one fixed color, an ARGB int
 * such as the one UiUtils.parseHexColor returns in the image card builder.
 */
package com.fentenor.pupu.ui.passport.cards;

import android.view.View;

import com.fentenor.pupu.adapter.recycler.BaseViewHolder;

public class BackgroundColorItem extends PageItem {

    private final int viewId;
    private final int color;

    public BackgroundColorItem(int viewId, int color) {
        this.viewId = viewId;
        this.color = color;
    }

    @Override
    public void bind(BaseViewHolder holder) {
        View view = holder.findView(viewId);
        view.setBackgroundColor(color);
    }
}
