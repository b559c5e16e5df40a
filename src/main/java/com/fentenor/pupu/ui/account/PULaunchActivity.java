/*
 * Decides where the app goes at start by asking AccountApiManager for the current user, whose
 * answer arrives as a PUCurrentUserEvent. With no user, it reveals the WeChat, Weibo, register and
 * login buttons. With a user, it routes to profile completion, the one-time welcome screen or
 * home, then finishes. Weibo sign-in keeps a session object that needs activity results forwarded
 * to it, and auth failure events only hide the loading indicator.
 */
package com.fentenor.pupu.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fentenor.pupu.R;
import com.fentenor.pupu.event.account.PUCurrentUserEvent;
import com.fentenor.pupu.event.account.PUWechatAuthFailedEvent;
import com.fentenor.pupu.event.account.PUWeiboAuthFailedEvent;
import com.fentenor.pupu.manager.AccountApiManager;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.ui.base.PUBaseActivity;
import com.fentenor.pupu.ui.home.PUHomeActivity;
import com.fentenor.pupu.wechat.WxApiManager;
import com.fentenor.pupu.weibo.WeiboAuthLauncher;

public class PULaunchActivity extends PUBaseActivity {

    private static final String TAG = "PULaunchActivity";

    @InjectView(R.id.wechat_button)
    ImageView wechatButton;
    @InjectView(R.id.register_button)
    ImageView registerButton;
    @InjectView(R.id.weibo_button)
    ImageView weiboButton;
    @InjectView(R.id.login_button)
    ImageView loginButton;

    /**
     * Static, so it survives recreation of this activity, and the refresh below runs once per
     * process.
     */
    static boolean firstRun = true;

    private PUUser user;

    private WeiboAuthLauncher.WeiboAuthSession weiboAuth;
    private final String firstOpenKey = "first_open";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The analytics config is refreshed only when the activity is started with the MAIN
        // action, not when another screen opens it.
        if (getIntent().getAction() != null && getIntent().getAction().equals("android.intent.action.MAIN")) {
            com.umeng.analytics.MobclickAgent.updateOnlineConfig(this);
        }
        setContentView(R.layout.activity_launch);
        ButterKnife.inject(this);
        // The answer arrives later in onEventMainThread(PUCurrentUserEvent).
        AccountApiManager.getInstance().loadCurrentUser();
    }

    public void onEventMainThread(PUCurrentUserEvent event) {
        // This screen ignores events flagged isOpenInit.
        if (event.isOpenInit) {
            return;
        }
        // No signed-in user: show the sign-in choices and hide any loading indicator, such as the
        // one shown by onWeibo.
        if (event.user == null) {
            user = null;
            wechatButton.setVisibility(View.VISIBLE);
            registerButton.setVisibility(View.VISIBLE);
            weiboButton.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.VISIBLE);
            hideLoading();
        } else {
            user = event.user;
            if (firstRun) {
                firstRun = false;
                AccountApiManager.getInstance().refreshCurrentUser();
            }
            // A null or empty name counts as incomplete, so the profile screen opens instead of
            // home.
            if (user.getName() == null || user.getName().isEmpty()) {
                Log.d(TAG, "Got incomplete user, updating profile");

                Intent i = new Intent(this, PUUpdateProfileActivity.class);
                i.putExtra("next", 1);

                startActivity(i);
            } else {
                Log.d(TAG, "Got user, entering home");
                com.tencent.bugly.crashreport.CrashReport.setUserId(String.valueOf(user.getSid()));

                // The preference defaults to true and is cleared before the welcome screen starts,
                // so that screen shows on the first entry only.
                if (getAppPreferences().getBoolean(firstOpenKey, true)) {
                    getAppPreferences().edit().putBoolean(firstOpenKey, false).commit();

                    Intent i = new Intent(this, PUWelcomeActivity.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(this, PUHomeActivity.class);
                    startActivity(i);
                }

            }
            // Reached for every non-null user, so this screen leaves the back stack whichever
            // screen was started.
            finish();
        }
    }

    @OnClick(R.id.wechat_button)
    public void onWechat() {
        // Without WeChat installed, the sender shows only a hint.
        WxApiManager.getInstance().getLoginSender().login(this);
    }

    public void onEventMainThread(PUWechatAuthFailedEvent event) {
        hideLoading();
    }

    public void onEventMainThread(PUWeiboAuthFailedEvent event) {
        hideLoading();
    }

    @OnClick(R.id.register_button)
    public void onRegister() {
        Intent i = new Intent(this, PURegisterActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.login_button)
    public void onLogin() {
        Intent i = new Intent(this, PULoginActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.weibo_button)
    public void onWeibo() {
        // Created once and reused, so onActivityResult reaches the same session that called
        // authorize.
        if (weiboAuth == null) {
            weiboAuth = WeiboAuthLauncher.loginWeibo(this);
        }
        weiboAuth.authorize();
        // A PUWeiboAuthFailedEvent, or a user event without a user, hides this again.
        showLoading(getString(R.string.connecting_weibo));
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Before any Weibo attempt there is no session, so results are not forwarded.
        if (weiboAuth != null) {
            weiboAuth.onActivityResult(requestCode, resultCode, data);
        }
    }
}
