/*
 * Stores one badge's six values in final fields set once by the constructor, and hands them out
 * through Badge's getters, each tagged with the JSON key Gson uses for it. equals, hashCode and
 * toString read the same six fields in the same order. equals accepts any Badge and compares
 * through its getters.
 */
package com.fentenor.pupu.code;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable Badge. name and extras may be null; the constructor rejects null for the other
 * reference fields.
 */
abstract class BadgeValue extends Badge {

    private final int id;
    @Nullable
    private final String name;
    private final String business;
    private final String photoUrl;
    private final String photoPreviewUrl;
    @Nullable
    private final Badge.BadgeExtras extras;

    /**
     * business, photoUrl and photoPreviewUrl are checked in that order, and the first null one
     * throws a NullPointerException naming it. name and extras are stored as given, so null is
     * allowed for them.
     */
    BadgeValue(int id, @Nullable String name, String business, String photoUrl,
            String photoPreviewUrl, @Nullable Badge.BadgeExtras extras) {
        this.id = id;
        this.name = name;
        if (business == null) {
            throw new NullPointerException("Null business");
        }
        this.business = business;
        if (photoUrl == null) {
            throw new NullPointerException("Null photoUrl");
        }
        this.photoUrl = photoUrl;
        if (photoPreviewUrl == null) {
            throw new NullPointerException("Null photoPreviewUrl");
        }
        this.photoPreviewUrl = photoPreviewUrl;
        this.extras = extras;
    }

    @SerializedName("id")
    @Override
    public int getId() {
        return id;
    }

    @SerializedName("name")
    @Nullable
    @Override
    public String getName() {
        return name;
    }

    @SerializedName("business")
    @Override
    public String getBusiness() {
        return business;
    }

    @SerializedName("photo_url")
    @Override
    public String getPhotoUrl() {
        return photoUrl;
    }

    @SerializedName("photo_preview_url")
    @Override
    public String getPhotoPreviewUrl() {
        return photoPreviewUrl;
    }

    @SerializedName("extras")
    @Nullable
    @Override
    public Badge.BadgeExtras getExtras() {
        return extras;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Badge) {
            Badge that = (Badge) o;
            // Uses the other Badge's getters rather than its fields, so any Badge subclass can
            // match. name and extras count as equal when both are null. The three required strings
            // need no null check because the constructor refuses null for them.
            return (this.id == that.getId())
                    && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
                    && (this.business.equals(that.getBusiness()))
                    && (this.photoUrl.equals(that.getPhotoUrl()))
                    && (this.photoPreviewUrl.equals(that.getPhotoPreviewUrl()))
                    && ((this.extras == null) ? (that.getExtras() == null) : this.extras.equals(that.getExtras()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field, and int overflow simply wraps. A
        // null name or extras contributes 0. For id 2 the first step gives 1 * 1000003 = 1000003,
        // and 1000003 ^ 2 = 1000001.
        int h = 1;
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= business.hashCode();
        h *= 1000003;
        h ^= photoUrl.hashCode();
        h *= 1000003;
        h ^= photoPreviewUrl.hashCode();
        h *= 1000003;
        h ^= (extras == null) ? 0 : extras.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Badge{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "business=" + business + ", "
                + "photoUrl=" + photoUrl + ", "
                + "photoPreviewUrl=" + photoPreviewUrl + ", "
                + "extras=" + extras
                + "}";
    }
}
