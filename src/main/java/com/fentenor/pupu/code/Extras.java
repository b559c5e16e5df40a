/*
 * Base value type for Solarterm extras that holds one required photo-detail URL. It rejects null
 * at construction, and its equals and hashCode depend only on that URL.
 */
package com.fentenor.pupu.code;

import com.google.gson.annotations.SerializedName;

abstract class Extras extends Solarterm.SolartermExtras {
    private final String photoDetailUrl;

    Extras(String photoDetailUrl) {
        // Null is refused here, so equals and hashCode can dereference the field without checks.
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
        // Equality covers any SolartermExtras implementation, comparing only getPhotoDetailUrl.
        if (o instanceof Solarterm.SolartermExtras) {
            Solarterm.SolartermExtras that = (Solarterm.SolartermExtras) o;
            return photoDetailUrl.equals(that.getPhotoDetailUrl());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The URL hash is XORed with a fixed seed; equal URLs always give equal hashes, which is
        // consistent with equals.
        return photoDetailUrl.hashCode() ^ 0xf4243;
    }

    @Override
    public String toString() {
        return "Extras{photoDetailUrl=" + photoDetailUrl + "}";
    }
}
