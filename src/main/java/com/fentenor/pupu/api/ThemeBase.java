/*
 * Holds an immutable EarthPoemItem made of an id, a name, a url and a theme number, and rejects a
 * null name or url when it is built. Equality, hashing and the text form all come from those four
 * values. Equality accepts any EarthPoemItem and compares it through its getters.
 */
package com.fentenor.pupu.api;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable EarthPoemItem. name and url must not be null.
 */
abstract class ThemeBase extends EarthPoemItem {

    private final int id;
    private final String name;
    private final String url;
    private final int theme;

    /**
     * A null name or url throws NullPointerException here, so equals and hashCode can call methods
     * on both without null checks.
     */
    ThemeBase(int id, String name, String url, int theme) {
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
        this.theme = theme;
    }

    @SerializedName("id")
    @Override
    public int getId() {
        return id;
    }

    @SerializedName("name")
    @Override
    public String getName() {
        return name;
    }

    @SerializedName("url")
    @Override
    public String getUrl() {
        return url;
    }

    @SerializedName("theme")
    @Override
    public int getTheme() {
        return theme;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any EarthPoemItem, not only this class, is equal when its four getters return the same
        // values.
        if (o instanceof EarthPoemItem) {
            EarthPoemItem that = (EarthPoemItem) o;
            return (this.id == that.getId())
                    && (this.name.equals(that.getName()))
                    && (this.url.equals(that.getUrl()))
                    && (this.theme == that.getTheme());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and then XORing the field's value, and
        // int overflow simply wraps. With id 0, the first step leaves h at 1000003. Equal items
        // hash alike because the same four values feed in.
        int h = 1;
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= theme;
        return h;
    }

    @Override
    public String toString() {
        return "EarthPoemItem{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "url=" + url + ", "
                + "theme=" + theme
                + "}";
    }
}
