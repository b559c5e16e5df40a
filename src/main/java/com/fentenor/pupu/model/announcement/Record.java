package com.fentenor.pupu.model.announcement;

import com.google.gson.annotations.SerializedName;

/**
 * RecordDeserializer reads TYPE_KEY to pick the subtype. TYPE_SPACE_HOLDER marks RecordFactory
 * placeholders, and deserializing that type throws.
 */
public interface Record<T> {

    /**
     * The constant TYPE_SPACE_HOLDER.
     */
    int TYPE_SPACE_HOLDER = -1;
    /**
     * The constant TYPE_CARD.
     */
    int TYPE_CARD = 1;
    /**
     * The constant TYPE_PG.
     */
    int TYPE_PG = 2;
    /**
     * The constant TYPE_KEY.
     */
    String TYPE_KEY = "type";


    /**
     * Gets id.
     *
     * @return the id
     */
    @SerializedName("id")
    long getId();

    /**
     * Gets data.
     *
     * @return the data
     */
    @SerializedName("data")
    T getData();


    /**
     * Gets type.
     *
     * @return the type
     */
    @SerializedName("type")
    int getType();
}
