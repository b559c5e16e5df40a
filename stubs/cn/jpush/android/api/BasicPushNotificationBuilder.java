// Stand-in for JPush (cn.jpush.android.api.BasicPushNotificationBuilder), which no registry
// serves here: holds how a pushed notification would look.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
  public int statusBarDrawable;
  public int notificationFlags;
  public int notificationDefaults;

  public BasicPushNotificationBuilder(Context context) {
  }
}
