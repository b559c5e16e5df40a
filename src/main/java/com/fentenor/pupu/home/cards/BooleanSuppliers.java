/*
 * Wraps a fixed boolean in an ExploreFlagSupplier whose lambda always returns it.
 */
package com.fentenor.pupu.home.cards;

public final class BooleanSuppliers {

    public static FetchHomeStatusTask.ExploreFlagSupplier ofBoolean(boolean flag) {
        return () -> flag;
    }

}
