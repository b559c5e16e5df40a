/*
 * Returns the network provider's last known location when coarse location permission is granted.
 * It returns null when the permission is missing or no LocationManager service is found. Before
 * reading the cached fix, it asks for one fresh network update through a listener from
 * LocationListeners.
 */
package com.fentenor.pupu;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public final class LocationHelper {
    @Nullable
    @SuppressLint("MissingPermission")
    public static Location getLastLocation(Context context) {
        Context ctx = context.getApplicationContext();
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                // A null looper makes the update use the calling thread's Looper. The fresh fix is
                // not awaited, so the value returned below can be null or stale.
                locationManager.requestSingleUpdate(
                        LocationManager.NETWORK_PROVIDER, LocationListeners.createListener(), null);
                return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
}
