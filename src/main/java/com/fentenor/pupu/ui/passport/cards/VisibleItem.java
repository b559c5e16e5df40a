/*
 * Page item that only switches a view to VISIBLE when bound; builders add it for containers that
 * need no data, such as the content layout.
 */
package com.fentenor.pupu.ui.passport.cards;

import android.view.View;

import com.fentenor.pupu.adapter.recycler.BaseViewHolder;

public class VisibleItem extends PageItem {

    private final int viewId;

    public VisibleItem(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public void bind(BaseViewHolder holder) {
        View view = holder.findView(viewId);
        view.setVisibility(View.VISIBLE);
    }
}
