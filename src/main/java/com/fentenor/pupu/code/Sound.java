/*
 * Immutable SoundInfo value holding three required strings: name, description and res. Nulls are
 * rejected at construction, and equals, hashCode and toString use all three fields.
 */
package com.fentenor.pupu.code;

import com.google.gson.annotations.SerializedName;

abstract class Sound extends SoundInfo {
    private final String name;
    private final String description;
    private final String res;

    Sound(String name, String description, String res) {
        // Checks run in parameter order, so the first null argument is the one named in the
        // exception.
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        if (res == null) {
            throw new NullPointerException("Null res");
        }
        this.res = res;
    }

    @SerializedName("m_description")
    @Override
    public String getDescription() {
        return description;
    }

    @SerializedName("m_name")
    @Override
    public String getName() {
        return name;
    }

    @SerializedName("m_res")
    @Override
    public String getRes() {
        return res;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality covers any SoundInfo implementation, comparing the three strings through its
        // getters.
        if (o instanceof SoundInfo) {
            SoundInfo that = (SoundInfo) o;
            return name.equals(that.getName()) && description.equals(that.getDescription())
                    && res.equals(that.getRes());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Name, description and res are mixed in that order with a constant seed and the prime
        // 1000003, so the same strings in different fields usually hash differently.
        return ((name.hashCode() ^ 0xf4243) * 1000003 ^ description.hashCode()) * 1000003 ^ res.hashCode();
    }

    @Override
    public String toString() {
        return "Sound{name=" + name + ", description=" + description + ", res=" + res + "}";
    }
}
