// Stand-in for JPush (cn.jpush.android.api.JPushInterface), which no registry serves here: no push
// service behind it, so nothing is received and the settings the app makes change nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
  public static void setDebugMode(boolean enable) {
  }

  public static void init(Context context) {
  }

  /** No push service registers this device, so there is no registration id: "". */
  public static String getRegistrationID(Context context) {
    return "";
  }

  public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
  }
}
