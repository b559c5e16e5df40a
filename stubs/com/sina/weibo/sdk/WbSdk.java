// Stand-in for the Weibo SDK (com.sina.weibo.sdk.WbSdk), which no registry serves here: no Weibo
// service behind it, so installing the app's AuthInfo does nothing.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
  public static void install(Context context, AuthInfo info) {
  }
}
