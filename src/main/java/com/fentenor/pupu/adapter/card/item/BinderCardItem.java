/*
 * Wraps a card with a binder that ViewBinderUtil picks for it, and hands the row's view type and
 * the binding of the holder's root view to that binder.
 */
package com.fentenor.pupu.adapter.card.item;

import android.view.View;

import com.fentenor.pupu.adapter.annotationAdapter.CardBinder;
import com.fentenor.pupu.adapter.annotationAdapter.ViewBinderUtil;
import com.fentenor.pupu.adapter.detail.CardDetailViewHolder;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.view.card.CardInfoView;

public class BinderCardItem extends CardItem  {

    /**
     * Chosen once in the constructor and final, so an item's binder never changes.
     */
    private final CardBinder<BaseCard, CardInfoView.DashedLineChecker> binder;

    public BinderCardItem(BaseCard card, boolean isTitleVisible) {
        super(card);
        this.binder =
                ViewBinderUtil.getBinder(card);

    }

    @Override
    public int getViewType() {
        return binder.getViewType();
    }

    @Override
    public void bind(CardDetailViewHolder holder, int adapterPosition) {
        View v = holder.itemView;
        // The third argument is a lambda that returns false every time it is called.
        binder.bind(
                v, card, () -> false);
    }
}
