/*
 * Returns either the calling activity's private preference file or the app-wide default one;
 * PUPushReceiver reads notificationStatus from the default one.
 */
package com.fentenor.pupu.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHelper {

    public static SharedPreferences getActivityPreferences(Activity activity) {
        return activity.getPreferences(Context.MODE_PRIVATE);
    }

    public static SharedPreferences getDefaultPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

}
