/*
 * Creates LocationListenerAdapter instances and holds the static handlers they forward to. Every
 * handler body is empty, so location, status and provider events are received and dropped.
 */
package com.fentenor.pupu;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public final class LocationListeners {
    public static LocationListener createListener() {
        return new LocationListenerAdapter();
    }

    public static void handleLocationChanged(LocationCallback callback, Location location) {
    }

    public static void handleProviderDisabled(LocationCallback callback, String provider) {
    }

    public static void handleProviderEnabled(LocationCallback callback, String provider) {
    }

    public static void handleStatusChanged(LocationCallback callback, String provider,
                                           int status, Bundle extras) {
    }
}
