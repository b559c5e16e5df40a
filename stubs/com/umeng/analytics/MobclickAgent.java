// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent), which no registry serves
// here: no analytics service behind it; events and errors are only written to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
  private static final String TAG = "MobclickAgent";

  public static void onEvent(Context context, String eventId) {
    Log.d(TAG, "event " + eventId);
  }

  public static void reportError(Context context, String error) {
    Log.w(TAG, "error " + error);
  }

  public static void reportError(Context context, Throwable error) {
    Log.w(TAG, "error", error);
  }
}
