/*
 * Fitted text item that, after the base bind sets text and height, styles the text for its
 * backdrop: with dark true it is white with a small drop shadow, otherwise it takes the
 * black_BB000000 color with no shadow.
 */
package com.fentenor.pupu.ui.passport.cards;

import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.recycler.BaseViewHolder;

public class StyledTextItem extends TextFitItem {

    private boolean dark;

    public StyledTextItem(TextView textView, String text, int width, boolean dark) {
        super(textView, text, width);
        this.dark = dark;
    }

    @Override
    public void bind(BaseViewHolder holder) {
        super.bind(holder);
        TextView tv = (TextView) holder.findView(viewId);
        tv.setTextColor(dark ? 0xFFFFFFFF : tv.getResources().getColor(R.color.black_BB000000));
        // dx serves as shadow radius and both offsets; a zero radius removes the shadow layer, so
        // the non-dark case draws no shadow.
        float dx = dark ? tv.getResources().getDimensionPixelSize(R.dimen.divider_height) : 0;
        tv.setShadowLayer(dx, dx, dx, tv.getResources().getColor(R.color.black_55000000));
    }
}
