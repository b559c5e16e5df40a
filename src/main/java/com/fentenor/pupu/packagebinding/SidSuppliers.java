/*
 * Wraps a salon sid in a SalonBinder.SidSupplier lambda that returns it on every get.
 */
package com.fentenor.pupu.packagebinding;

public final class SidSuppliers {

    public static SalonBinder.SidSupplier of(final long sid) {
        return () -> sid;
    }
}
