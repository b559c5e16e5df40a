// Stand-in for the Weibo SDK (com.sina.weibo.sdk.auth.Oauth2AccessToken), which no registry
// serves here: the token a Weibo sign-in hands to the app.
package com.sina.weibo.sdk.auth;

import android.text.TextUtils;

public class Oauth2AccessToken {
  private final String uid;
  private final String token;
  private final String refreshToken;
  private final long expiresTime;

  public Oauth2AccessToken(String uid, String token, String refreshToken, long expiresTime) {
    this.uid = uid;
    this.token = token;
    this.refreshToken = refreshToken;
    this.expiresTime = expiresTime;
  }

  public boolean isSessionValid() {
    return !TextUtils.isEmpty(token) && expiresTime > System.currentTimeMillis();
  }

  public String getUid() {
    return uid;
  }

  public String getToken() {
    return token;
  }

  public String getRefreshToken() {
    return refreshToken;
  }

  public long getExpiresTime() {
    return expiresTime;
  }
}
