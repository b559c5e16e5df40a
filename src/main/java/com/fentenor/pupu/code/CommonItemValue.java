/*
 * Immutable value implementation of CommonItem that holds an id, an optional name, a business
 * string and two photo URLs. The @SerializedName annotations on its getters map them to the JSON
 * keys. Equality and hashing cover all five properties, so two items are equal exactly when every
 * property matches.
 */
package com.fentenor.pupu.code;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class CommonItemValue extends CommonItem {

    private final int id;
    @Nullable
    private final String name;
    private final String business;
    private final String photoUrl;
    private final String photoPreviewUrl;

    CommonItemValue(int id, @Nullable String name,  String business,
            String photoUrl, String photoPreviewUrl) {
        this.id = id;
        this.name = name;
        // business, photoUrl and both preview URLs must be non-null or the constructor throws,
        // while name alone may be null. This lets equals and hashCode call methods on those three
        // fields with no null checks.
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
    }

    @SerializedName("id")
    @Override
    public int getId() {
        return id;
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

    @SerializedName("business")
    @Override
    public String getBusiness() {
        return business;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The comparison accepts any CommonItem and reads the other side through its getters, so
        // an instance of this class can equal an instance of a different CommonItem implementation
        // that has the same values.
        if (o instanceof CommonItem) {
            CommonItem that = (CommonItem) o;
            return (this.id == that.getId())
                    && ((this.name == null) ? (that.getName() == null) : this.name.equals(that
                    .getName()))
                    && (this.business.equals(that.getBusiness()))
                    && (this.photoUrl.equals(that.getPhotoUrl()))
                    && (this.photoPreviewUrl.equals(that.getPhotoPreviewUrl()));
        }
        return false;
    }

    @SerializedName("name")
    @Nullable
    @Override
    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in the next property, with int overflow
        // wrapping around. For id 5, the first two steps give 1 × 1000003 = 1000003, then 1000003
        // ^ 5 = 1000006. A null name adds 0.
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
        return h;
    }

    @Override
    public String toString() {
        return "CommonItem{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "business=" + business + ", "
                + "photoUrl=" + photoUrl + ", "
                + "photoPreviewUrl=" + photoPreviewUrl
                + "}";
    }
}
