/*
 * Mutable holder for an explore count and a card list, filled through setters after construction.
 * Until then the count is 0 and the list is null, so readers must handle null before setCardList
 * runs.
 */
package com.fentenor.pupu.event.card;

import com.fentenor.pupu.model.card.BaseCard;

import java.util.List;

public class ExploreListEvent {

    private int mExploreCount;
    private List<BaseCard> mCardList;

    public int getExploreCount() {
        return mExploreCount;
    }

    public void setExploreCount(int mExploreCount) {
        this.mExploreCount = mExploreCount;
    }

    public List<BaseCard> getCardList() {
        return mCardList;
    }

    public void setCardList(List<BaseCard> mCardList) {
        this.mCardList = mCardList;
    }
}
