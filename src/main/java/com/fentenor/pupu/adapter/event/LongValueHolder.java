/*
 * Immutable wrapper for a single long, set once in the constructor.
 */
package com.fentenor.pupu.adapter.event;

public class LongValueHolder {
    public final long value;

    public LongValueHolder(long value) {
        this.value = value;
    }
}
