/*
 * Carries the explore list's cards under JSON key res and a count under explore_count, exposed
 * through plain getters and setters.
 */
package com.fentenor.pupu.api.card;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.base.BaseResponse;
import com.fentenor.pupu.model.PUCard;

import java.util.List;

/**
 * 探索页面的返回数据
 */
public class ExploreListResponse extends BaseResponse {

    /**
     * Stays null when the reply has no res key, so getCardList can return null.
     */
    @SerializedName("res")
    private List<PUCard> mCardList;

    @SerializedName("explore_count")
    private int mExploreCount;

    public int getExploreCount() {
        return mExploreCount;
    }

    public void setExploreCount(int exploreCount) {
        mExploreCount = exploreCount;
    }

    public List<PUCard> getCardList() {
        return mCardList;
    }

    public void setCardList(List<PUCard> cardList) {
        mCardList = cardList;
    }
}
