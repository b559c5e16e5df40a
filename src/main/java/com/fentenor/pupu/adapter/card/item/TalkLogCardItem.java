/*
 * Shows one PUStarLog in a TalkLogView, which must be the holder's root view, and uses view type
 * -4 so it never shares holders with the -3 rows.
 */
package com.fentenor.pupu.adapter.card.item;

import com.fentenor.pupu.adapter.detail.CardDetailViewHolder;
import com.fentenor.pupu.model.PUStarLog;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.view.card.TalkLogView;

public class TalkLogCardItem extends SimpleCardItem {

    private final PUStarLog talkLog;
    private final boolean showAvatar;

    public TalkLogCardItem(BaseCard card, PUStarLog talkLog, boolean showAvatar) {
        super(card);
        this.talkLog = talkLog;
        this.showAvatar = showAvatar;
    }

    @Override
    public int getViewType() {
        return -4;
    }

    /**
     * The cast throws ClassCastException if itemView is not a TalkLogView; here the common hook
     * runs after the view is bound, not before.
     */
    @Override
    public void bind(CardDetailViewHolder holder, int adapterPosition) {
        ((TalkLogView) holder.itemView)
                .bind(talkLog, showAvatar);
        onBindCommon(holder.itemView);
    }
}
