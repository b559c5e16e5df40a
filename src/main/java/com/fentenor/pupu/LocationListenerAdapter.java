/*
 * Implements every LocationListener callback by forwarding it, with itself as the callback, to the
 * matching static handler in LocationListeners, whose bodies do nothing with the events.
 */
package com.fentenor.pupu;

import android.location.Location;
import android.os.Bundle;

final class LocationListenerAdapter implements LocationCallback {
    @Override
    public void onLocationChanged(Location location) {
        LocationListeners.handleLocationChanged(this, location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        LocationListeners.handleStatusChanged(this, provider, status, extras);
    }

    @Override
    public void onProviderEnabled(String provider) {
        LocationListeners.handleProviderEnabled(this, provider);
    }

    @Override
    public void onProviderDisabled(String provider) {
        LocationListeners.handleProviderDisabled(this, provider);
    }
}
