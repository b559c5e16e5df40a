/*
 * Serializes weather values as a JSON object with the string keys "temperature", "aqi" and
 * "wind_power". The adapter is typed on Comment: read builds a WeatherInfo that forwards its
 * values to WeatherBase, and write takes them from the Comment getters, mapping windPower to the
 * snake_case key.
 */
package com.fentenor.pupu.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class WeatherInfo extends WeatherBase {

    WeatherInfo(String temperature, String aqi, String windPower) {
        super(temperature, aqi, windPower);
    }

    /**
     * Weather type adapter
     */
    public static final class WeatherTypeAdapter extends TypeAdapter<Comment> {
        private final TypeAdapter<String> temperatureAdapter;
        private final TypeAdapter<String> aqiAdapter;
        private final TypeAdapter<String> windPowerAdapter;


        public WeatherTypeAdapter(Gson gson) {
            // All three delegates are Gson's String adapter, which reads a JSON number as its
            // text, so {"temperature":21} yields "21" rather than an error.
            this.temperatureAdapter = gson.getAdapter(String.class);
            this.aqiAdapter = gson.getAdapter(String.class);
            this.windPowerAdapter = gson.getAdapter(String.class);
        }

        @Override
        public Comment read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Every local here is a reference, so a missing key simply leaves null and there is no
            // numeric default.
            String temperature = null;
            String aqi = null;
            String windPower = null;
            while (reader.hasNext()) {
                String jsonName = reader.nextName();
                // Nulls are skipped so the switch only sees real values; the outcome is the same
                // as leaving the key out.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (jsonName) {
                    case "temperature":
                        temperature = temperatureAdapter.read(reader);
                        break;
                    case "aqi":
                        aqi= aqiAdapter.read(reader);
                        break;
                    case "wind_power":
                        windPower = windPowerAdapter.read(reader);
                        break;
                    default:
                        // Unrecognised keys have their entire value skipped, keeping the reader in
                        // step with the object.
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            return new WeatherInfo(temperature, aqi, windPower);
        }

        @Override
        public void write(JsonWriter writer, Comment weather) throws IOException {
            if (weather == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("temperature");
            temperatureAdapter.write(writer, weather.getTemperature());
            writer.name("aqi");
            aqiAdapter.write(writer, weather.getAqi());
            writer.name("wind_power");
            windPowerAdapter.write(writer, weather.getWindPower());
            writer.endObject();
        }
    }
}
