/*
 * Holds one non-null photo URL as an immutable value, and the constructor rejects null. Equality
 * accepts any TagList with an equal photoUrl(). The hash is the URL's hash XOR 0xf4243, so equal
 * values hash alike.
 */
package com.fentenor.pupu.m0.texts;

import com.google.gson.annotations.SerializedName;

abstract class AbstractCardPhoto extends TagList {
    private final String photoUrl;

    AbstractCardPhoto(String photoUrl) {
        if (photoUrl == null) {
            throw new NullPointerException("Null photoUrl");
        }
        this.photoUrl = photoUrl;
    }

    @Override
    @SerializedName("photo_url")
    public String photoUrl() {
        return photoUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any TagList implementation can match, not only this class.
        if (o instanceof TagList) {
            TagList that = (TagList) o;
            return photoUrl.equals(that.photoUrl());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return photoUrl.hashCode() ^ 0xf4243;
    }

    @Override
    public String toString() {
        return "Card{photoUrl=" + photoUrl + "}";
    }
}
