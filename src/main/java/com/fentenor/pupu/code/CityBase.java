/*
 * Stores a city's id, name and two pinyin strings in final fields and returns them through City's
 * getters under their JSON keys. Region and country are not stored, so City's own getters return
 * null for them, and equals, hashCode and toString leave them out.
 */
package com.fentenor.pupu.code;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable City read from the city list. name and both pinyin forms must not be null.
 */
abstract class CityBase extends City {

    private final int id;
    private final String name;
    private final String pinyin;
    private final String shortPinyin;

    /**
     * name, pinyin and shortPinyin are checked in that order. The first null one throws, so a city
     * built here always has all three strings.
     */
    CityBase(int id, String name, String pinyin, String shortPinyin) {
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (pinyin == null) {
            throw new NullPointerException("Null pinyin");
        }
        this.pinyin = pinyin;
        if (shortPinyin == null) {
            throw new NullPointerException("Null shortPinyin");
        }
        this.shortPinyin = shortPinyin;
    }

    @SerializedName("city_id")
    @Override
    public int getId() {
        return id;
    }

    @SerializedName("city_name")
    @Override
    public String getName() {
        return name;
    }

    @SerializedName("city_pron")
    @Override
    public String getPinyin() {
        return pinyin;
    }

    @SerializedName("city_pron_short")
    @Override
    public String getShortPinyin() {
        return shortPinyin;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof City) {
            City that = (City) o;
            // Matches any City with the same id, name and both pinyin strings. A City whose pinyin
            // getters return null never matches, because this side's strings are non-null and
            // String.equals(null) is false.
            return (this.id == that.getId())
                    && (this.name.equals(that.getName()))
                    && (this.pinyin.equals(that.getPinyin()))
                    && (this.shortPinyin.equals(that.getShortPinyin()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme over the four fields, in the order
        // equals compares them.
        int h = 1;
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= pinyin.hashCode();
        h *= 1000003;
        h ^= shortPinyin.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "City{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "pinyin=" + pinyin + ", "
                + "shortPinyin=" + shortPinyin
                + "}";
    }
}
