/*
 * Immutable Solarterm value holding an id, an optional name, required business, photo URL, preview
 * URL and extras. The constructor enforces those non-null rules, so equals, hashCode and toString
 * need a null check only for the name. Equality is checked against any Solarterm through its
 * getters.
 */
package com.fentenor.pupu.code;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class SolartermItem extends Solarterm {
    private final int id;
    private final String name;
    private final String business;
    private final String photoUrl;
    private final String photoPreviewUrl;
    private final Solarterm.SolartermExtras extras;

    SolartermItem(int id, @Nullable String name, String business, String photoUrl, String photoPreviewUrl,
            Solarterm.SolartermExtras extras) {
        // The id is stored unchecked and the name may be null; each other field is checked in
        // parameter order.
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
        if (extras == null) {
            throw new NullPointerException("Null extras");
        }
        this.extras = extras;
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

    @SerializedName("extras")
    @Override
    public Solarterm.SolartermExtras getExtras() {
        return extras;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Solarterm implementation can compare equal; the name uses a null-aware comparison
        // and the extras are compared with their own equals.
        if (o instanceof Solarterm) {
            Solarterm that = (Solarterm) o;
            return id == that.getId()
                    && (name == null ? that.getName() == null : name.equals(that.getName()))
                    && business.equals(that.getBusiness())
                    && photoUrl.equals(that.getPhotoUrl())
                    && photoPreviewUrl.equals(that.getPhotoPreviewUrl())
                    && extras.equals(that.getExtras());
        }
        return false;
    }

    @Nullable
    @SerializedName("name")
    @Override
    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // The id is seeded with a constant and multiplied by the prime 1000003; each later field
        // is XORed in and multiplied the same way.
        int h = (id ^ 0xf4243) * 1000003;
        // A null name contributes 0, matching the null-aware equals; the extras hash comes last
        // without a further multiplication.
        return ((((h ^ (name == null ? 0 : name.hashCode())) * 1000003 ^ business.hashCode()) * 1000003
                ^ photoUrl.hashCode()) * 1000003 ^ photoPreviewUrl.hashCode()) * 1000003 ^ extras.hashCode();
    }

    @Override
    public String toString() {
        return "SolartermItem{id=" + id + ", name=" + name + ", business=" + business + ", photoUrl=" + photoUrl
                + ", photoPreviewUrl=" + photoPreviewUrl + ", extras=" + extras + "}";
    }
}
