/*
 * Wraps an AnnouncementListResponse so that getList returns its mList field, read at call time,
 * for AnnouncementLoader's event.
 */
package com.fentenor.pupu.api;

public final class ListProviders {

    public static AnnouncementLoader.AnnouncementListResult ofList(final AnnouncementLoader.AnnouncementListResponse response) {
        return () -> response.mList;
    }
}
