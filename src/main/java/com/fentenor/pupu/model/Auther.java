package com.fentenor.pupu.model;

import com.google.gson.annotations.SerializedName;

/**
 * The author named on a card or event.
 */
public class Auther {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
