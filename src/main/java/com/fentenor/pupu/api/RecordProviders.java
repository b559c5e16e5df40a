/*
 * Wraps a record list in a RecordListResult for UpdateCheckLoader to post. The anonymous class
 * captures the list reference, so getRecords returns that same list uncopied, and a null argument
 * yields null.
 */
package com.fentenor.pupu.api;

import com.fentenor.pupu.model.announcement.Record;

import java.util.List;

public final class RecordProviders {

    public static UpdateCheckLoader.RecordListResult ofRecords(List<Record<?>> list) {
        return new UpdateCheckLoader.RecordListResult() {
            @Override
            public List<Record<?>> getRecords() {
                return list;
            }
        };
    }

}
