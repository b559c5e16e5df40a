/*
 * Holds one timed activity's eight values in final fields, returned through TimedActivity's
 * getters under their JSON keys, and carries a Gson adapter that converts the type to and from a
 * JSON object. Reading collects each recognised key into a local in whatever order the keys
 * arrive, then builds a ParcelableTimedActivity from all eight once the object closes. Writing
 * emits the same eight keys in a fixed order, so each written value comes back into the same field
 * when read. equals and hashCode cover every field.
 */
package com.fentenor.pupu.code;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Immutable TimedActivity, with its Gson adapter. url and name must not be null; detailUrl and
 * flickerUrl may be.
 */
abstract class TimedActivityValue extends TimedActivity {

    private final int id;
    private final int stars;
    private final String url;
    @Nullable
    private final String detailUrl;
    @Nullable
    private final String flickerUrl;
    private final String name;
    private final int day;
    private final long remainingTime;

    /**
     * id, stars, day and remainingTime take any value. url is checked before name, and a null in
     * either throws a NullPointerException naming it, while detailUrl and flickerUrl may be null.
     */
    TimedActivityValue(int id, int stars, String url, @Nullable String detailUrl,
            @Nullable String flickerUrl, String name, int day, long remainingTime) {
        this.id = id;
        this.stars = stars;
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
        this.detailUrl = detailUrl;
        this.flickerUrl = flickerUrl;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.day = day;
        this.remainingTime = remainingTime;
    }

    @SerializedName("id")
    @Override
    public int getId() {
        return id;
    }

    @SerializedName("stars")
    @Override
    public int getStars() {
        return stars;
    }

    @SerializedName("url")
    @Override
    public String getUrl() {
        return url;
    }

    @SerializedName("detail_url")
    @Nullable
    @Override
    public String getDetailUrl() {
        return detailUrl;
    }

    @SerializedName("flicker_url")
    @Nullable
    @Override
    public String getFlickerUrl() {
        return flickerUrl;
    }

    @SerializedName("name")
    @Override
    public String getName() {
        return name;
    }

    @SerializedName("day")
    @Override
    public int getDay() {
        return day;
    }

    @SerializedName("remaining_time")
    @Override
    public long getRemainingTime() {
        return remainingTime;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TimedActivity) {
            TimedActivity that = (TimedActivity) o;
            // Compares with any TimedActivity through its getters. The nullable detailUrl and
            // flickerUrl match when both are null, and remainingTime is compared as a long.
            return (this.id == that.getId())
                    && (this.stars == that.getStars())
                    && (this.url.equals(that.getUrl()))
                    && ((this.detailUrl == null) ? (that.getDetailUrl() == null) : this.detailUrl.equals(that.getDetailUrl()))
                    && ((this.flickerUrl == null) ? (that.getFlickerUrl() == null) : this.flickerUrl.equals(that.getFlickerUrl()))
                    && (this.name.equals(that.getName()))
                    && (this.day == that.getDay())
                    && (this.remainingTime == that.getRemainingTime());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Runs eight rounds of multiplying by 1000003 and XORing a field, in the order equals
        // uses, with nulls adding 0.
        int h = 1;
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= stars;
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= (detailUrl == null) ? 0 : detailUrl.hashCode();
        h *= 1000003;
        h ^= (flickerUrl == null) ? 0 : flickerUrl.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= day;
        h *= 1000003;
        // The long remainingTime is folded to an int by XORing its upper and lower 32 bits. For
        // 0x200000003 that gives 2 ^ 3 = 1, while a non-negative value below 2^31 adds itself.
        h ^= (int) ((remainingTime >>> 32) ^ remainingTime);
        return h;
    }

    @Override
    public String toString() {
        return "TimedActivity{"
                + "id=" + id + ", "
                + "stars=" + stars + ", "
                + "url=" + url + ", "
                + "detailUrl=" + detailUrl + ", "
                + "flickerUrl=" + flickerUrl + ", "
                + "name=" + name + ", "
                + "day=" + day + ", "
                + "remainingTime=" + remainingTime
                + "}";
    }

    public static final class TimedActivityTypeAdapter extends TypeAdapter<TimedActivity> {

        /**
         * Holds one delegate adapter per field, fetched from Gson once in the constructor and
         * reused by every read and write. Each field keeps its own reference even where the type
         * repeats: three Integer, four String and one Long.
         */
        private final TypeAdapter<Integer> idAdapter;
        private final TypeAdapter<Integer> starsAdapter;
        private final TypeAdapter<String> urlAdapter;
        private final TypeAdapter<String> detailUrlAdapter;
        private final TypeAdapter<String> flickerUrlAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<Integer> dayAdapter;
        private final TypeAdapter<Long> remainingTimeAdapter;

        public TimedActivityTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Integer.class);
            this.starsAdapter = gson.getAdapter(Integer.class);
            this.urlAdapter = gson.getAdapter(String.class);
            this.detailUrlAdapter = gson.getAdapter(String.class);
            this.flickerUrlAdapter = gson.getAdapter(String.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.dayAdapter = gson.getAdapter(Integer.class);
            this.remainingTimeAdapter = gson.getAdapter(Long.class);
        }

        /**
         * A JSON null yields null. Absent or null keys keep 0 or null; unknown keys are skipped.
         */
        @Override
        public TimedActivity read(JsonReader in) throws IOException {
            // The null token has to be consumed with nextNull so the reader moves past it before
            // returning.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            int id = 0;
            int stars = 0;
            String url = null;
            String detailUrl = null;
            String flickerUrl = null;
            String name = null;
            int day = 0;
            long remainingTime = 0L;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null value is consumed here so the reader advances to the next name. Each case
                // below therefore only sees non-null values, which is why the Integer and Long
                // results can be unboxed into the int and long locals without a null check.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        id = this.idAdapter.read(in);
                        break;
                    }
                    case "stars": {
                        stars = this.starsAdapter.read(in);
                        break;
                    }
                    case "url": {
                        url = this.urlAdapter.read(in);
                        break;
                    }
                    case "detail_url": {
                        detailUrl = this.detailUrlAdapter.read(in);
                        break;
                    }
                    case "flicker_url": {
                        flickerUrl = this.flickerUrlAdapter.read(in);
                        break;
                    }
                    case "name": {
                        name = this.nameAdapter.read(in);
                        break;
                    }
                    case "day": {
                        day = this.dayAdapter.read(in);
                        break;
                    }
                    case "remaining_time": {
                        remainingTime = this.remainingTimeAdapter.read(in);
                        break;
                    }
                    default: {
                        // skipValue consumes a whole unknown value, nested objects and arrays
                        // included, which keeps the reader aligned on the next name.
                        in.skipValue();
                    }
                }
            }
            // endObject consumes the closing brace, leaving the reader positioned for whatever
            // encloses this object.
            in.endObject();
            // The object is built only after the loop, so key order in the JSON does not matter.
            // For {"day":3,"id":7} the result has id 7, day 3, stars 0, remainingTime 0 and all
            // four strings null.
            return new ParcelableTimedActivity(id, stars, url, detailUrl, flickerUrl, name, day,
                    remainingTime);
        }

        @Override
        public void write(JsonWriter out, TimedActivity value) throws IOException {
            // A null TimedActivity is written as a JSON null instead of an object.
            if (value == null) {
                out.nullValue();
                return;
            }
            // Every key is written even when its value is null, and a null detailUrl or flickerUrl
            // goes to the String adapter as a null value. Whether such a key then appears in the
            // output depends on the writer's serializeNulls setting.
            out.beginObject();
            out.name("id");
            this.idAdapter.write(out, value.getId());
            out.name("stars");
            this.starsAdapter.write(out, value.getStars());
            out.name("url");
            this.urlAdapter.write(out, value.getUrl());
            out.name("detail_url");
            this.detailUrlAdapter.write(out, value.getDetailUrl());
            out.name("flicker_url");
            this.flickerUrlAdapter.write(out, value.getFlickerUrl());
            out.name("name");
            this.nameAdapter.write(out, value.getName());
            out.name("day");
            this.dayAdapter.write(out, value.getDay());
            out.name("remaining_time");
            this.remainingTimeAdapter.write(out, value.getRemainingTime());
            out.endObject();
        }
    }
}
