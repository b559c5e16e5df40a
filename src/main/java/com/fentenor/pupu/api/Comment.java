package com.fentenor.pupu.api;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Today's weather comment of the radio: temperature, air quality and wind, as display strings.
 */
@AutoValue
public abstract class Comment {

    @SerializedName("temperature")
    public abstract String getTemperature();

    @SerializedName("aqi")
    public abstract String getAqi();

    @SerializedName("wind_power")
    public abstract String getWindPower();

    public String getWind() {
        return getWindPower();
    }

    public static TypeAdapter<Comment> typeAdapter(Gson gson) {
        return new WeatherInfo.WeatherTypeAdapter(gson);
    }
}
