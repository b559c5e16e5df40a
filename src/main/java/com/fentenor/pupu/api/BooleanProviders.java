package com.fentenor.pupu.api;

public final class BooleanProviders {

    public static AnnouncementStatusLoader.BooleanResult ofBoolean(boolean bool) {
        // The value is fixed at creation, and every call returns it.
        return () -> bool;
    }
}
