/*
 * Stores one code's id, text, two status numbers and expiry date in final fields, returned through
 * CodeItem's getters under their JSON keys. CodeItem's isAvailable reads status and expiredStatus
 * from here. equals, hashCode and toString cover all five fields.
 */
package com.fentenor.pupu.code;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable CodeItem. code must not be null; expiredDate may be.
 */
abstract class CouponBase extends CodeItem {

    private final long id;
    private final String code;
    private final int status;
    private final int expiredStatus;
    @Nullable
    private final String expiredDate;

    /**
     * Only code is checked for null. expiredDate may be null, and the numeric fields accept any
     * value, negative ones included.
     */
    CouponBase(long id, String code, int status, int expiredStatus, @Nullable String expiredDate) {
        this.id = id;
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        this.status = status;
        this.expiredStatus = expiredStatus;
        this.expiredDate = expiredDate;
    }

    @SerializedName("id")
    @Override
    public long getId() {
        return id;
    }

    @SerializedName("code")
    @Override
    public String getCode() {
        return code;
    }

    @SerializedName("status")
    @Override
    public int getStatus() {
        return status;
    }

    @SerializedName("expired_status")
    @Override
    public int getExpiredStatus() {
        return expiredStatus;
    }

    @SerializedName("expired_date")
    @Nullable
    @Override
    public String getExpiredDate() {
        return expiredDate;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CodeItem) {
            CodeItem that = (CodeItem) o;
            // Compares with any CodeItem through its getters. The two statuses are compared as
            // plain ints, and expiredDate matches when both sides are null.
            return (this.id == that.getId())
                    && (this.code.equals(that.getCode()))
                    && (this.status == that.getStatus())
                    && (this.expiredStatus == that.getExpiredStatus())
                    && ((this.expiredDate == null) ? (that.getExpiredDate() == null)
                    : this.expiredDate.equals(that.getExpiredDate()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then XORing, and a null expiredDate
        // gives 0.
        int h = 1;
        h *= 1000003;
        // The long id is folded into an int by XORing its upper 32 bits into its lower 32. For id
        // 0x100000005 that gives 1 ^ 5 = 4, while a non-negative id under 2^31 contributes its own
        // value.
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= code.hashCode();
        h *= 1000003;
        h ^= status;
        h *= 1000003;
        h ^= expiredStatus;
        h *= 1000003;
        h ^= (expiredDate == null) ? 0 : expiredDate.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "CodeItem{"
                + "id=" + id + ", "
                + "code=" + code + ", "
                + "status=" + status + ", "
                + "expiredStatus=" + expiredStatus + ", "
                + "expiredDate=" + expiredDate
                + "}";
    }
}
