package com.fentenor.pupu.api;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.ui.broadcast.RepeatDayUtils;
import com.fentenor.pupu.ui.broadcast.RepeatDaysSource;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The user's weather radio setting: on or off, the time of day ("HH:mm") and the weekdays (1 is
 * Monday, 7 Sunday).
 */
@AutoValue
public abstract class Broadcast {

    /** 1 when the radio is on. */
    @SerializedName("status")
    public abstract int getStatus();

    @SerializedName("broadcast_time")
    public abstract String getBroadcastTime();

    @SerializedName("days")
    public abstract List<Integer> getDays();

    public static TypeAdapter<Broadcast> typeAdapter(Gson gson) {
        return new BroadcastInfo.BroadcastTypeAdapter(gson);
    }

    public boolean isEnabled() {
        return getStatus() == 1;
    }

    public String getTime() {
        return getBroadcastTime();
    }

    /**
     * The repeat days in words, such as "每天" or "工作日".
     */
    public String getLabel() {
        final Set<Integer> days = new TreeSet<>(
                getDays() == null ? Collections.<Integer>emptyList() : getDays());
        return RepeatDayUtils.describe(new RepeatDaysSource() {
            @Override
            public Set<Integer> getDays() {
                return days;
            }

            @Override
            public String getDescription() {
                return null;
            }
        });
    }
}
