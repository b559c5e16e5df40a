package com.fentenor.pupu.api.card;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.base.ApiResult;
import com.fentenor.pupu.model.PUUserDailyInfo;
import com.fentenor.pupu.util.BaseEntity;

public class PURandomCardResponse extends ApiResult {

    public static class RandomCard extends BaseEntity {
        /**
         * Keys are pinned, so renaming the fields or changing the naming policy keeps the JSON
         * keys.
         */
        @SerializedName("cardId")
        public long cardId;

        @SerializedName("cardOwnerId")
        public long cardOwnerId;
    }

    public RandomCard randomCard;

    public PUUserDailyInfo userDailyInfo;

    /** The key of the screen that asked, set when the reply is posted; not read from the reply. */
    public transient String requestKey;
}
