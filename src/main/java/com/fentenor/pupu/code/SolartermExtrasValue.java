/*
 * Wraps one required photo_detail_url string as a SolartermExtras value, with equals, hashCode and
 * toString based on it alone.
 */
package com.fentenor.pupu.code;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable Solarterm.SolartermExtras holding one non-null URL.
 */
abstract class SolartermExtrasValue extends Solarterm.SolartermExtras {

    private final String photoDetailUrl;

    /**
     * A null URL throws here, so getPhotoDetailUrl never returns null from this class.
     */
    SolartermExtrasValue(String photoDetailUrl) {
        if (photoDetailUrl == null) {
            throw new NullPointerException("Null photoDetailUrl");
        }
        this.photoDetailUrl = photoDetailUrl;
    }

    @SerializedName("photo_detail_url")
    @Override
    public String getPhotoDetailUrl() {
        return photoDetailUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Solarterm.SolartermExtras) {
            Solarterm.SolartermExtras that = (Solarterm.SolartermExtras) o;
            // Any SolartermExtras with an equal URL matches. One whose getter returns null never
            // does, since this side's URL is non-null.
            return this.photoDetailUrl.equals(that.getPhotoDetailUrl());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The single field goes through one round: 1 * 1000003, then XOR with the URL's String
        // hash, so equal URLs give equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= photoDetailUrl.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "SolartermExtras{"
                + "photoDetailUrl=" + photoDetailUrl
                + "}";
    }
}
