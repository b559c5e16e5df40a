/*
 * Wraps one InfoItem in an InfoItemSupplier that always returns that same reference.
 */
package com.fentenor.pupu.home.cards;

public final class ValueSuppliers {

    public static FetchHomeStatusTask.InfoItemSupplier ofValue(FetchHomeStatusTask.InfoItem item) {
        return () -> item;
    }
}
