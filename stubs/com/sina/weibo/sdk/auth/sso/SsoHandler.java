// Stand-in for the Weibo SDK (com.sina.weibo.sdk.auth.sso.SsoHandler), which no registry serves
// here: there is no Weibo app or server behind it, so authorize() answers on the main thread with
// a stand-in token (valid for a day) that lets the app go on to its own login with the backend.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;

public class SsoHandler {
  public SsoHandler(Activity activity) {
  }

  public void authorize(final WbAuthListener listener) {
    final Oauth2AccessToken token = new Oauth2AccessToken("stand-in-weibo-uid",
        "stand-in-weibo-token", "stand-in-weibo-refresh",
        System.currentTimeMillis() + 24L * 60 * 60 * 1000);
    new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(token));
  }

  public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
  }
}
