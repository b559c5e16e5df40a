/*
 * Creates Weibo auth sessions. One overload wraps an activity in a new SsoHandler and the other
 * accepts a prepared handler; both return a WeiboAuthRequest tagged with the given action.
 */
package com.fentenor.pupu.weibo;

import android.app.Activity;

import com.fentenor.pupu.controller.account.WeiboLoginJob;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

public final class WeiboAuthHelper {

  public static WeiboAuthLauncher.WeiboAuthSession newSessionForActivity(
      Activity activity, @WeiboLoginJob.ActionLimit String action) {
    return newSession(new SsoHandler(activity), action);
  }

  public static WeiboAuthLauncher.WeiboAuthSession newSession(
      SsoHandler ssoHandler, @WeiboLoginJob.ActionLimit String action) {
    return new WeiboAuthRequest(ssoHandler, action);
  }
}
