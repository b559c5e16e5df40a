/*
 * Immutable value implementation of PgItem that holds the content-item properties (id, name,
 * business, two photo URLs) and, beside them, relatePgId and optional extras. The getters carry
 * the JSON key names. equals and hashCode cover all seven properties, which makes instances usable
 * as map keys and in set lookups by value.
 */
package com.fentenor.pupu.code;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class PgItemValue extends PgItem {

    private final int id;
    @Nullable
    private final String name;
    private final String business;
    private final String photoUrl;
    private final String photoPreviewUrl;
    private final long relatePgId;
    private final Extras extras;

    PgItemValue(int id, @Nullable String name,  String business,
            String photoUrl, String photoPreviewUrl, long relatePgId, @Nullable Extras extras) {
        this.id = id;
        this.name = name;
        // business and the two photo URLs are required and throw if null. name and extras may be
        // null, and equals and hashCode handle a null in those two fields.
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
        this.relatePgId = relatePgId;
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
    @Nullable
    @Override
    Extras getExtras() {
        return extras;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any PgItem can compare equal, since the other side is read through its getters. Extras
        // are compared with their own equals, which for the Extras value class means the same
        // updatedStatus.
        if (o instanceof PgItem) {
            PgItem that = (PgItem) o;
            return (this.id == that.getId())
                    && ((this.name == null) ? (that.getName() == null) : this.name.equals(that
                    .getName()))
                    && (this.business.equals(that.getBusiness()))
                    && (this.photoUrl.equals(that.getPhotoUrl()))
                    && (this.photoPreviewUrl.equals(that.getPhotoPreviewUrl()))
                    && (this.relatePgId == that.getRelatePgId())
                    && ((this.extras == null) ? (that.getExtras() == null) : this.extras.equals(that
                    .getExtras()));
        }
        return false;
    }

    @SerializedName("relate_pg_id")
    @Override
    public long getRelatePgId() {
        return relatePgId;
    }

    @SerializedName("name")
    @Nullable
    @Override
    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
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
        // The long is folded into an int by XORing its high 32 bits into its low 32 bits. For
        // relatePgId = 2^32 + 7, the shift gives 1, XOR gives 2^32 + 6, and the cast keeps 6.
        h ^= (int) ((relatePgId >>> 32) ^ relatePgId);
        h *= 1000003;
        // Null extras add 0, which matches equals treating two null extras as equal.
        h ^= (extras == null) ? 0 : extras.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "PgItem{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "business=" + business + ", "
                + "photoUrl=" + photoUrl + ", "
                + "photoPreviewUrl=" + photoPreviewUrl + ", "
                + "relatePgId=" + relatePgId + ", "
                + "extras=" + extras
                + "}";
    }
}
