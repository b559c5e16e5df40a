/*
 * Reads the saved search location: a JSON string stored under KEY_LOCATION_CITY in the private
 * preferences file named after the package, parsed with the shared Gson into a SearchLocationItem.
 */
package com.fentenor.pupu.ui.broadcast;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fentenor.pupu.api.GsonFactory;

public class LocationPrefs {

  private static SharedPreferences getPrefs(Context context) {
    return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
  }

  public static SearchLocationItem loadLocation(Context context) {
    String file = getPrefString(context, "KEY_LOCATION_CITY");
    // A missing key yields the empty default, so absent and empty values both return null.
    if (TextUtils.isEmpty(file)) {
      return null;
    }

    return GsonFactory.getGson().fromJson(file, SearchLocationItem.class);
  }

  private static String getPrefString(Context context, String key) {
    return getPrefStringOrDefault(context, key, "");
  }

  private static String getPrefStringOrDefault(Context context, String key, String defaultValue) {
    return getPrefs(context).getString(key, defaultValue);
  }
}
