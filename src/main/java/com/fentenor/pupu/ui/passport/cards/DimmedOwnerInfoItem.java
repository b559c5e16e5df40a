/*
 * Owner footer item that runs OwnerInfoItem's binding and then recolors the name, time and star
 * log texts by a dimmed flag; the image card builder passes the card's light-text flag as that
 * flag.
 */
package com.fentenor.pupu.ui.passport.cards;

import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.recycler.BaseViewHolder;
import com.fentenor.pupu.model.card.AbsPassportCard;

public class DimmedOwnerInfoItem extends OwnerInfoItem {

    private final boolean dimmed;

    public DimmedOwnerInfoItem(int height, int frameId, int badgeId, int avatarId, int nameId,
            int timeId, AbsPassportCard card, boolean dimmed, boolean received) {
        super(height, frameId, badgeId, avatarId, nameId, timeId, card, received);
        this.dimmed = dimmed;
    }

    @Override
    public void bind(BaseViewHolder holder) {
        super.bind(holder);
        // 0xAAFFFFFF is white at alpha 0xAA and 0x77000000 is black at alpha 0x77, both partly
        // transparent.
        int color = dimmed ? 0xAAFFFFFF : 0x77000000;
        TextView nameView = (TextView) holder.findView(nameId);
        TextView timeView = (TextView) holder.findView(timeId);
        // star_log is recolored even when the base bind left it untouched because the star count
        // was not positive.
        TextView stoneView = (TextView) holder.findView(R.id.star_log);
        nameView.setTextColor(color);
        timeView.setTextColor(color);
        stoneView.setTextColor(color);
    }
}
