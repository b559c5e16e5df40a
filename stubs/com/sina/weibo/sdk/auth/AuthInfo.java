// Stand-in for the Weibo SDK (com.sina.weibo.sdk.auth.AuthInfo), which no registry serves here:
// the app key, redirect URL and scope the app registers.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
  private final String appKey;
  private final String redirectUrl;
  private final String scope;

  public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    this.appKey = appKey;
    this.redirectUrl = redirectUrl;
    this.scope = scope;
  }
}
