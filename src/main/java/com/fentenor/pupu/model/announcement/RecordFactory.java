/*
 * Produces placeholder records with id 0, null data and type TYPE_SPACE_HOLDER. Each call builds a
 * new anonymous instance that keeps Object's identity equality.
 */
package com.fentenor.pupu.model.announcement;

public final class RecordFactory {
    public static <T> Record<T> empty() {
        return new Record<T>() {
            @Override
            public long getId() {
                return 0;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T getData() {
                return null;
            }

            @Override
            public int getType() {
                return Record.TYPE_SPACE_HOLDER;
            }

        };
    }
}
