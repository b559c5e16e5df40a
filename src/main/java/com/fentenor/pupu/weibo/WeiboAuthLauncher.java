/*
 * Entry points for Weibo authorization. login and bind each open a session for an activity with a
 * fixed action string, and install registers the app's auth settings with the Weibo SDK.
 */
package com.fentenor.pupu.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;

public final class WeiboAuthLauncher {

  public static WeiboAuthSession loginWeibo(Activity activity) {
    return WeiboAuthHelper.newSessionForActivity(activity, "login");
  }

  public static WeiboAuthSession bindWeibo(Activity activity) {
    return WeiboAuthHelper.newSessionForActivity(activity, "bind");
  }

  /**
   * Callers start a session with authorize and must forward the activity's onActivityResult to it
   * so the SDK can finish the flow.
   */
  public interface WeiboAuthSession {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void authorize();
  }

  public static void install(Context context) {
    WbSdk.install(context,
        new AuthInfo(context, "YOUR_WEIBO_APP_KEY", "http://api.app.example/api/1/wb/callback",
            "follow_app_official_microblog"));
  }

}
