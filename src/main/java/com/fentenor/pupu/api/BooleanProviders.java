/*
 * Wraps a boolean in a BooleanResult lambda for AnnouncementStatusLoader to post.
 */
package com.fentenor.pupu.api;

public final class BooleanProviders {

    public static AnnouncementStatusLoader.BooleanResult ofBoolean(boolean value) {
        return () -> value;
    }
}
