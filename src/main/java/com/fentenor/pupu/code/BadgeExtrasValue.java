/*
 * Holds an immutable Badge.BadgeExtras made of one chained URL, which is rejected when null at
 * construction. Equality accepts any BadgeExtras with an equal URL.
 */
package com.fentenor.pupu.code;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable Badge.BadgeExtras holding one non-null URL.
 */
abstract class BadgeExtrasValue extends Badge.BadgeExtras {

    private final String chainedUrl;

    /**
     * Failing fast on null lets equals and hashCode call methods on chainedUrl without checks.
     */
    BadgeExtrasValue(String chainedUrl) {
        if (chainedUrl == null) {
            throw new NullPointerException("Null chainedUrl");
        }
        this.chainedUrl = chainedUrl;
    }

    @SerializedName("chained_url")
    @Override
    public String getChainedUrl() {
        return chainedUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Badge.BadgeExtras) {
            Badge.BadgeExtras that = (Badge.BadgeExtras) o;
            return this.chainedUrl.equals(that.getChainedUrl());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The result is (1 * 1000003) ^ chainedUrl.hashCode(), so equal URLs give equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= chainedUrl.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "BadgeExtras{"
                + "chainedUrl=" + chainedUrl
                + "}";
    }
}
