/*
 * A single shared instance that gets one device location and reports it to one pending callback.
 * requestLocation stores the callback and signals that the request started. It seeds lastLocation
 * from the last known location of the enabled providers, then asks providers for a single update.
 * The listener caches the first fix, unregisters itself and hands the fix to the callback once,
 * then clears the callback. A 10-second timer then delivers whatever lastLocation holds if a
 * callback is still pending. Only one callback is held, so a new request replaces an earlier one.
 */
package com.fentenor.pupu.ui.broadcast;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LocationFinder {

    private static final LocationFinder INSTANCE = new LocationFinder();
    public static LocationFinder getInstance() {
        return INSTANCE;
    }

    public interface LocationCallback {
        void onRequestStarted();
        void onLocationChanged(Location location);
    }

    private Location lastLocation;
    private LocationManager locationManager;
    /**
     * Set by requestLocation. The listener clears it after its first delivery, but the timer path
     * leaves it set.
     */
    private LocationCallback callback;

    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            lastLocation = location;
            // Unregisters after the first fix, so later updates from other providers don't
            // overwrite the cached location.
            locationManager.removeUpdates(this);
            if(callback != null){
                callback.onLocationChanged(lastLocation);
                callback = null;
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public Location getLastLocation() {
        return lastLocation;
    }

    public void requestLocation(Context context, LocationCallback callback) {
        this.callback = callback;
        callback.onRequestStarted();
        // When a location is already cached, the method returns right after onRequestStarted. It
        // requests no update and starts no timer.
        if(getLastLocation() != null){
            return;
        }

        if(locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                return;
            }
        }
        // Passing true limits the list to providers that are currently enabled.
        List<String> matchingProviders = locationManager.getProviders(true);
        if(matchingProviders == null){
            Log.e("WhisperPortal : ", "No location provider");
            return;
        }

        for (String provider : matchingProviders) {
            if (provider != null) {
                if(lastLocation == null){
                    // Without permission the method returns before any update request and before
                    // the timer is started.
                    if (!PermissionChecker.isGranted(context)) return;
                    lastLocation = locationManager.getLastKnownLocation(provider);
                }
                // While no last-known location exists, every provider is asked for an update. Once
                // one exists, the passive provider is skipped and all the others are still asked.
                if(lastLocation == null || !LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    locationManager.requestSingleUpdate(provider, locationListener, context.getMainLooper());
                }
            }
        }

        // Fires once after 10000 ms on RxJava's default computation scheduler, so the callback may
        // run off the main thread. The delivered location may still be null.
        io.reactivex.rxjava3.core.Flowable.timer(10000, TimeUnit.MILLISECONDS)
                .subscribe(tick -> {
                    LocationCallback pending = LocationFinder.this.callback;
                    if(pending != null){
                        pending.onLocationChanged(LocationFinder.this.lastLocation);
                    }
                });
    }
}
