/*
 * AutoValue content item that adds a related id and optional extras, mapped to JSON through
 * @SerializedName. PgItem.Extras carries an updated status. isUpdated reads that status, and each
 * type gets its Gson adapter from its static typeAdapter method, which AppTypeAdapterFactory
 * calls.
 */
package com.fentenor.pupu.code;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PgItem implements ContentItem {

    @SerializedName("relate_pg_id")
    public abstract long getRelatePgId();

    @SerializedName("extras")
    @Nullable
    abstract Extras getExtras();


    public static TypeAdapter<PgItem> typeAdapter(Gson gson) {
        return new AutoValueUser.UserTypeAdapter(gson);
    }

    /**
     * Returns false when extras are absent. It returns true only when updatedStatus is exactly 1,
     * so other values such as 0 or 2 count as not updated.
     */
    public final boolean isUpdated(){
        return getExtras()!=null && getExtras().getUpdatedStatus() == 1;
    }

    @AutoValue
    abstract static class Extras {

        @SerializedName("updated_status")
        abstract int getUpdatedStatus();

        public static TypeAdapter<Extras> typeAdapter(Gson gson) {
            return new UpdateStatus.UpdateStatusTypeAdapter(gson);
        }
    }

}
