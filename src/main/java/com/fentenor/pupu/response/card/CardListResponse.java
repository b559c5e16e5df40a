/*
 * Maps the card list from the JSON key res, plus an explore count. Both getters return the
 * deserialized values directly, so a missing list comes back as null.
 */
package com.fentenor.pupu.response.card;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.List;

public class CardListResponse extends BaseResponse {

    @SerializedName("explore_count")
    private int mExploreCount;

    @SerializedName("res")
    private List<BaseCard> mCardList;

    public List<BaseCard> getCards() {
        return mCardList;
    }

    public int getExploreCount() {
        return mExploreCount;
    }
}
