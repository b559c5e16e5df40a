// Stand-in for the Weibo SDK (com.sina.weibo.sdk.auth.WbAuthListener), which no registry serves
// here: told how a Weibo sign-in ended.
package com.sina.weibo.sdk.auth;

public interface WbAuthListener {
  void onSuccess(Oauth2AccessToken token);

  void cancel();

  void onFailure(WbConnectErrorMessage errorMessage);
}
