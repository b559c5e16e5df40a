/*
 * Stores the three Broadcast fields and gives them value semantics. equals accepts any Broadcast
 * and reads the other side through its getters, so any Broadcast with the same three values
 * compares equal. broadcastTime and days are null-checked in equals and hashCode, since the server
 * may leave them out.
 */
package com.fentenor.pupu.api;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Immutable Broadcast. broadcastTime and days may be null when the server leaves them out.
 */
abstract class BroadcastBase extends Broadcast {

    private final int status;
    @Nullable
    private final String broadcastTime;
    @Nullable
    private final List<Integer> days;

    BroadcastBase(int status, @Nullable String broadcastTime, @Nullable List<Integer> days) {
        this.status = status;
        this.broadcastTime = broadcastTime;
        this.days = days;
    }

    @SerializedName("status")
    @Override
    public int getStatus() {
        return status;
    }

    @SerializedName("broadcast_time")
    @Nullable
    @Override
    public String getBroadcastTime() {
        return broadcastTime;
    }

    @SerializedName("days")
    @Nullable
    @Override
    public List<Integer> getDays() {
        return days;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Broadcast) {
            Broadcast that = (Broadcast) o;
            return (this.status == that.getStatus())
                    && ((this.broadcastTime == null) ? (that.getBroadcastTime() == null)
                    : this.broadcastTime.equals(that.getBroadcastTime()))
                    && ((this.days == null) ? (that.getDays() == null) : this.days.equals(that.getDays()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field in equals order multiplies by 1000003 and xors in that
        // field's hash, with a null field adding 0. Int overflow simply wraps, and equal objects
        // always get equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= status;
        h *= 1000003;
        h ^= (broadcastTime == null) ? 0 : broadcastTime.hashCode();
        h *= 1000003;
        h ^= (days == null) ? 0 : days.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Broadcast{"
                + "status=" + status + ", "
                + "broadcastTime=" + broadcastTime + ", "
                + "days=" + days
                + "}";
    }
}
