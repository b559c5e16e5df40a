/*
 * Shows a card's stone count, received or sent depending on the receive flag. The arrow points
 * down or right depending on expanded, and taps go to a listener the caller supplies.
 */
package com.fentenor.pupu.adapter.card.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.detail.CardDetailViewHolder;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.view.TextViewFont;

public class StoneCardItem extends SimpleCardItem {

    /**
     * Chooses between getReceivedStars with stone_receive_number and getSendStars with
     * stone_sent_number.
     */
    private boolean receive;
    /**
     * Supplied by the caller and set on the whole row at every bind.
     */
    private View.OnClickListener clickListener;
    /**
     * Only picks the arrow glyph; this item never changes it after construction.
     */
    private boolean expanded;

    public StoneCardItem(BaseCard card, boolean receive,
            View.OnClickListener clickListener, boolean expanded) {
        super(card);
        this.receive = receive;
        this.clickListener = clickListener;
        this.expanded = expanded;
    }

    @Override
    public int getViewType() {
        return -3;
    }

    @Override
    public void bind(CardDetailViewHolder holder, int adapterPosition) {
        onBindCommon(holder.itemView);

        TextViewFont arrow = holder.findView(R.id.arrow);
        ImageView icon = holder.findView(R.id.icon);
        TextView name = holder.findView(R.id.title);


        // The icon is always set; only the title depends on the count.
        icon.setImageResource(R.drawable.card_egg_icon);
        if (receive) {
            int stoneNumber = card.getReceivedStars();
            // A count of 0 or less leaves the title untouched by this bind, e.g. getReceivedStars
            // returning 0 writes no text.
            if (stoneNumber > 0) {
                name.setText(
                        String.format(
                                holder.itemView.getResources()
                                        .getString(
                                                R.string.stone_receive_number),
                                stoneNumber));
            }
        } else {
            int stoneNumber = card.getSendStars();
            // The sent count follows the same rule: only a positive value is formatted into
            // stone_sent_number.
            if (stoneNumber > 0) {
                name.setText(
                        String.format(
                                holder.itemView.getResources()
                                        .getString(
                                                R.string
                                                        .stone_sent_number),
                                stoneNumber));
            }
        }
        holder.itemView.setOnClickListener(clickListener);
        // true shows the down arrow, false the right arrow that the other rows also use.
        if (expanded) {
            arrow.setTextHtml(R.string.font_icon_card_arrow_down);
        } else {
            arrow.setTextHtml(R.string.font_icon_card_arrow_right);
        }
    }
}
