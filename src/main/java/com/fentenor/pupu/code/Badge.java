/*
 * Describes a badge as a ContentItem with optional extras that hold a chained URL. Both types are
 * AutoValue classes whose Gson type adapters come from their static typeAdapter factories.
 */
package com.fentenor.pupu.code;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * A content item for a badge; its extras may link to another page.
 */
@AutoValue
public abstract class Badge implements ContentItem {

    /**
     * Null when the badge carries no extras.
     */
    @SerializedName("extras")
    @Nullable
    public abstract BadgeExtras getExtras();

    public static TypeAdapter<Badge> typeAdapter(Gson gson) {
        return new MemberItem.MemberItemTypeAdapter(gson);
    }

    @AutoValue
    public abstract static class BadgeExtras {

        @SerializedName("chained_url")
        public abstract String getChainedUrl();

        public static TypeAdapter<BadgeExtras> typeAdapter(Gson gson) {
            return new Chained.ChainedTypeAdapter(gson);
        }
    }
}
