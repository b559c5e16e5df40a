/*
 * Base screen for WeChat and Weibo login. Subclasses supply the layout, which must contain
 * bg_wechat and bg_weibo, and this class wires those views to start each login. Results arrive as
 * EventBus events. Each result handler records a login account type in the default preferences,
 * saves the token, sets the service user and finishes with RESULT_OK.
 */
package com.fentenor.pupu.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CallSuper;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.controller.account.OpenIdLoginJob;
import com.fentenor.pupu.controller.account.WeiboLoginJob;
import com.fentenor.pupu.user.UserOwner;
import com.fentenor.pupu.wechat.LoginSender;
import com.fentenor.pupu.wechat.WxApiManager;
import com.fentenor.pupu.weibo.WeiboAuthLauncher;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.PreferenceHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class SocialLoginActivity extends AmuletDetailScreen {

  private WeiboAuthLauncher.WeiboAuthSession thirdPartyLogin;

  private LoginSender getWechatApi() {
    return WxApiManager.getInstance().getLoginSender();
  }

  /**
   * Created on first use and then reused, so authorize and the result callback work with the same
   * session.
   */
  private WeiboAuthLauncher.WeiboAuthSession getThirdPartyLogin() {
    if (thirdPartyLogin == null) {
      thirdPartyLogin = WeiboAuthLauncher.loginWeibo(this);
    }
    return thirdPartyLogin;
  }

  @Override
  @CallSuper
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Every result is forwarded whatever its request code, which also creates the Weibo session if
    // it does not exist yet.
    getThirdPartyLogin().onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(getLayoutId());

    findViewById(R.id.bg_wechat).setOnClickListener(v -> getWechatApi().login(this));
    findViewById(R.id.bg_weibo).setOnClickListener(v -> getThirdPartyLogin().authorize());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(WeiboLoginJob.UserProvider resultProvider) {
    UserOwner user = resultProvider.getUser();
    // The Weibo handler stores 4 and the OpenId handler stores 3, each before the token is saved.
    PreferenceHelper.getDefaultPreferences(this)
        .edit()
        .putInt("login_account_type", 4)
        .apply();

    TokenStore.saveToken(this, user.getToken());
    ServiceHolder.setService(user);
    // Reports RESULT_OK to the starting activity before this screen closes.
    setResult(Activity.RESULT_OK);
    finish();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(OpenIdLoginJob.UserProvider resultProvider) {
    UserOwner user = resultProvider.getUser();
    PreferenceHelper.getDefaultPreferences(this)
        .edit()
        .putInt("login_account_type", 3)
        .apply();

    TokenStore.saveToken(this, user.getToken());
    ServiceHolder.setService(user);
    setResult(Activity.RESULT_OK);
    finish();
  }

  public abstract int getLayoutId();
}
