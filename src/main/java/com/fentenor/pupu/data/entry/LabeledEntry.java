/*
 * Entry pairing a time and a label with a count, all held in public final fields.
 */
package com.fentenor.pupu.data.entry;

public final class LabeledEntry {

    public final long time;
    public final String label;
    public final int count;

    public LabeledEntry(final long t, String l, int c) {
        time = t;
        label = l;
        count = c;
    }
}
