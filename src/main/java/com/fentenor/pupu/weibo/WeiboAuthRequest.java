/*
 * Runs one Weibo SSO authorization and routes its outcome. A valid token queues a login job for
 * the stored action, while an invalid token, a cancellation or an SDK failure each post a
 * PUWeiboAuthFailedEvent. The activity result must be passed on through onActivityResult for the
 * handler to complete.
 */
package com.fentenor.pupu.weibo;

import android.content.Intent;
import android.util.Log;

import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.event.account.PUWeiboAuthFailedEvent;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

final class WeiboAuthRequest implements WeiboAuthLauncher.WeiboAuthSession {

  final SsoHandler ssoHandler;
  final String action;

  WeiboAuthRequest(SsoHandler ssoHandler, String action) {
    this.ssoHandler = ssoHandler;
    this.action = action;
  }

  /**
   * Forwards the result unchanged to the handler so it can match it to the authorization it
   * started.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    ssoHandler.authorizeCallBack(requestCode, resultCode, data);
  }

  @Override
  public void authorize() {
    ssoHandler.authorize(new WbAuthListener() {
      @Override
      public void onSuccess(Oauth2AccessToken accessToken) {
        // A token the SDK returns can still be invalid, and that case is treated the same as a
        // failure.
        if (accessToken.isSessionValid()) {
          Log.d("PUWeiboManager", "Weibo auth succeed");
          ServiceFacade.getInstance().enqueueWeiboLogin(action, accessToken);
        } else {
          ServiceFacade.eventBus().post(new PUWeiboAuthFailedEvent());
        }
      }

      @Override
      public void cancel() {
        Log.w("PUWeiboManager", "Weibo auth failed: canceled");
        ServiceFacade.eventBus().post(new PUWeiboAuthFailedEvent());
      }

      @Override
      public void onFailure(WbConnectErrorMessage errorMessage) {
        Log.w("PUWeiboManager", "Weibo auth failed: " + errorMessage.getErrorMessage());
        ServiceFacade.eventBus().post(new PUWeiboAuthFailedEvent());
      }
    });
  }
}
