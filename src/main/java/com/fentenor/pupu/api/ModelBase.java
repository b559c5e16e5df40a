/*
 * Stores the three Album fields and gives them value semantics. The constructor throws
 * NullPointerException for a null name or intros, which lets equals, hashCode and toString use
 * both without null checks; number is a plain int. equals accepts any Album and reads the other
 * side through its getters.
 */
package com.fentenor.pupu.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Immutable Album. name and intros must not be null.
 */
abstract class ModelBase extends Album {

    private final int number;
    private final String name;
    private final List<String> intros;

    ModelBase(int number, String name, List<String> intros) {
        this.number = number;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (intros == null) {
            throw new NullPointerException("Null intros");
        }
        this.intros = intros;
    }

    @SerializedName("number")
    @Override
    public int getNumber() {
        return number;
    }

    @SerializedName("name")
    @Override
    public String getName() {
        return name;
    }

    @SerializedName("intros")
    @Override
    public List<String> getIntros() {
        return intros;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Album) {
            Album that = (Album) o;
            return (this.number == that.getNumber())
                    && (this.name.equals(that.getName()))
                    && (this.intros.equals(that.getIntros()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then multiplies by 1000003 and xors in each field's hash in equals order,
        // with int overflow wrapping. Equal albums therefore always hash alike.
        int h = 1;
        h *= 1000003;
        h ^= number;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= intros.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Album{"
                + "number=" + number + ", "
                + "name=" + name + ", "
                + "intros=" + intros
                + "}";
    }
}
