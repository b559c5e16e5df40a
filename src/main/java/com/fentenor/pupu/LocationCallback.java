/*
 * Marker subtype of Android's LocationListener that adds no methods.
 */
package com.fentenor.pupu;

import android.location.LocationListener;

public interface LocationCallback extends LocationListener {
}
