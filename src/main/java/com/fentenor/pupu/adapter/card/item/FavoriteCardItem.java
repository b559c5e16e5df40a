/*
 * Shows the card's favourite count in an arrow, icon and title row. A tap posts the card's sid,
 * wrapped in a LongValue, on the ServiceFacade event bus.
 */
package com.fentenor.pupu.adapter.card.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.detail.CardDetailViewHolder;
import com.fentenor.pupu.data.primitive.LongValue;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.view.TextViewFont;

public class FavoriteCardItem extends SimpleCardItem {

    /**
     * The listener reads card when the tap happens, not at bind time, and the same listener
     * instance is reused on every bind.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ServiceFacade.eventBus().post(new LongValue(card.getSid()));
        }
    };

    public FavoriteCardItem(BaseCard card) {
        super(card);
    }

    @Override
    public int getViewType() {
        // -3 is shared with the other icon and title rows in this package, so RecyclerView may
        // hand this item a holder recycled from any of them.
        return -3;
    }

    @Override
    public void bind(CardDetailViewHolder holder, int adapterPosition) {
        onBindCommon(holder.itemView);

        TextViewFont arrow = holder.findView(R.id.arrow);
        ImageView icon = holder.findView(R.id.icon);
        TextView name = holder.findView(R.id.title);

        arrow.setTextHtml(R.string.font_icon_card_arrow_right);
        // The fav_number resource is used as a format pattern with getFavNumber as its only
        // argument.
        name.setText(
                String.format(
                        holder.itemView.getResources().getString(R.string.fav_number),
                        card.getFavNumber()));
        icon.setImageResource(R.drawable.card_favorite_icon);
        // Set on the whole row, which replaces any listener a recycled holder still carried.
        holder.itemView.setOnClickListener(clickListener);
    }
}
