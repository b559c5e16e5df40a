/*
 * Immutable value form of PgItem.Extras that holds one int, updatedStatus. Equality compares that
 * int with any PgItem.Extras. The hash is 1000003 XOR updatedStatus, so for status 1 it is
 * 1000002, and status 1 is the value PgItem.isUpdated checks for.
 */
package com.fentenor.pupu.code;

import com.google.gson.annotations.SerializedName;

abstract class ExtrasValue extends PgItem.Extras {

    private final int updatedStatus;

    ExtrasValue(int updatedStatus) {
        this.updatedStatus = updatedStatus;
    }

    @SerializedName("updated_status")
    @Override
    int getUpdatedStatus() {
        return updatedStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PgItem.Extras) {
            PgItem.Extras that = (PgItem.Extras) o;
            return (this.updatedStatus == that.getUpdatedStatus());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= updatedStatus;
        return h;
    }

    @Override
    public String toString() {
        return "Extras{"
                + "updateStatus=" + updatedStatus
                + "}";
    }
}
