/*
 * Base for one row of a card detail list: it keeps the card and leaves the row's view type and the
 * binding of a CardDetailViewHolder to each subclass.
 */
package com.fentenor.pupu.adapter.card.item;

import com.fentenor.pupu.adapter.detail.CardDetailViewHolder;
import com.fentenor.pupu.model.card.BaseCard;

public abstract class CardItem {
    protected BaseCard card;

    public CardItem(BaseCard card) {
        this.card = card;
    }

    public abstract int getViewType();

    public abstract void bind(CardDetailViewHolder holder, int adapterPosition);

}
