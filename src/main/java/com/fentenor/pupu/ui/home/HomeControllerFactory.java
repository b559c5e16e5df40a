/*
 * Creates the home controller as a HomeActivityDelegate from the activity, its host, and a
 * supplier that returns the home view when asked, so the view can be built after the controller.
 */
package com.fentenor.pupu.ui.home;

import android.app.Activity;

import com.fentenor.pupu.util.function.ValueSupplier;

public final class HomeControllerFactory {
    public static PUHomeActivity.HomeController create(
            Activity activity,
            PUHomeActivity.HomeHost homeHost,
            ValueSupplier<PUHomeActivity.HomeView> viewSupplier) {
        return new HomeActivityDelegate(viewSupplier, homeHost, activity);
    }
}
