/*
 * Page item that puts a fixed string into a TextView and makes it visible; it does no measuring,
 * so it suits the single-page cards whose text is never split.
 */
package com.fentenor.pupu.ui.passport.cards;

import android.view.View;
import android.widget.TextView;

import com.fentenor.pupu.adapter.recycler.BaseViewHolder;

public class TextItem extends PageItem {

    private final int viewId;
    private final String text;

    public TextItem(int viewId, String text) {
        this.viewId = viewId;
        this.text = text;
    }

    @Override
    public void bind(BaseViewHolder holder) {
        TextView view = (TextView) holder.findView(viewId);
        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }
}
