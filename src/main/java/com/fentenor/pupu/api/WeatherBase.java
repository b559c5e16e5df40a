/*
 * Holds an immutable Comment made of three weather strings, temperature, aqi and wind power, and
 * any of them may be null. Equality and hashing treat two nulls as equal. Equality accepts any
 * Comment and compares it through its getters.
 */
package com.fentenor.pupu.api;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable Comment; any of its strings may be null.
 */
abstract class WeatherBase extends Comment {

    @Nullable
    private final String temperature;
    @Nullable
    private final String aqi;
    @Nullable
    private final String windPower;

    /**
     * There are no checks here, so each string, null included, is stored as given.
     */
    WeatherBase(@Nullable String temperature, @Nullable String aqi, @Nullable String windPower) {
        this.temperature = temperature;
        this.aqi = aqi;
        this.windPower = windPower;
    }

    @SerializedName("temperature")
    @Nullable
    @Override
    public String getTemperature() {
        return temperature;
    }

    @SerializedName("aqi")
    @Nullable
    @Override
    public String getAqi() {
        return aqi;
    }

    @SerializedName("wind_power")
    @Nullable
    @Override
    public String getWindPower() {
        return windPower;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Comment) {
            Comment that = (Comment) o;
            // Each pair is compared null-safely. A null here matches only a null from the other
            // Comment; otherwise String.equals decides.
            return ((this.temperature == null) ? (that.getTemperature() == null) : this.temperature.equals(that.getTemperature()))
                    && ((this.aqi == null) ? (that.getAqi() == null) : this.aqi.equals(that.getAqi()))
                    && ((this.windPower == null) ? (that.getWindPower() == null) : this.windPower.equals(that.getWindPower()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A null field adds 0. An all-null Comment therefore hashes to 1 multiplied by 1000003
        // three times, with int overflow wrapping. This keeps hashCode consistent with equals
        // treating nulls as equal.
        h ^= (temperature == null) ? 0 : temperature.hashCode();
        h *= 1000003;
        h ^= (aqi == null) ? 0 : aqi.hashCode();
        h *= 1000003;
        h ^= (windPower == null) ? 0 : windPower.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Comment{"
                + "temperature=" + temperature + ", "
                + "aqi=" + aqi + ", "
                + "windPower=" + windPower
                + "}";
    }
}
