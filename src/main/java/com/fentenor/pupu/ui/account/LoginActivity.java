package com.fentenor.pupu.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.controller.account.SocialBindJob;
import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.user.UserOwner;
import com.fentenor.pupu.util.PreferenceHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Logs in with an account (phone or e-mail) and password, or through WeChat and Weibo from
 * SocialLoginActivity. Forgetting the password leads through ForgetPasswordActivity (1) and the
 * reset password page (2) back here, where the new password logs in; a code login (3) closes this
 * screen as well. Returns RESULT_OK once the user is logged in.
 */
public class LoginActivity extends SocialLoginActivity {

    private LoginCallback callback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = LoginCallbackFactory.createLoginCallback(
                findViewById(R.id.input_email),
                findViewById(R.id.input_password),
                findViewById(R.id.login_message));

        findViewById(R.id.btn_login).setOnClickListener(v -> onLogin());
        findViewById(R.id.password_again).setOnClickListener(v -> AccountNavigator.openForgetPassword(this));
        findViewById(R.id.code_login).setOnClickListener(v -> AccountNavigator.openCodeLogin(this));
        findViewById(R.id.title_left_image).setOnClickListener(v -> finish());
    }

    private void onLogin() {
        String username = callback.getUsername();
        String password = callback.getPassword();
        // Both fields must be filled; nothing is sent otherwise.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            callback.setMessageRes(R.string.email_or_password_empty);
            return;
        }
        callback.clearInputs();
        callback.setMessage("");
        signIn(username, password);
    }

    private void signIn(String username, String password) {
        showLoading();
        ServiceFacade.getInstance().enqueueSignIn(username, password);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!isResultOk(resultCode)) {
            return;
        }
        if (requestCode == 1 && data != null) {
            // The account and the code it received go on to the reset password page.
            AccountNavigator.openPasswordPage(this, data.getStringExtra("EXT_ACCOUNT"),
                    data.getStringExtra("EXT_CODE"));
        } else if (requestCode == 2 && data != null) {
            signIn(data.getStringExtra("EXTRA_ACCOUNT"), data.getStringExtra("EXTRA_PASSWORD"));
        } else if (requestCode == 3) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(EventFailed event) {
        hideLoading();
        // A server message is shown beside the inputs; anything else goes to the base handling.
        if (event.getCause() != null && event.getCause().getCode() != 0
                && !TextUtils.isEmpty(event.getCause().getMessage())) {
            callback.setMessage(event.getCause().getMessage());
        } else {
            super.onEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocialBindJob.UserProvider provider) {
        onLoggedIn(provider.getUser());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocialBindJob.SocialUserProvider provider) {
        onLoggedIn(provider.getUser());
    }

    private void onLoggedIn(UserOwner user) {
        hideLoading();
        PreferenceHelper.getDefaultPreferences(this)
                .edit()
                .putInt("login_account_type", 1)
                .apply();
        TokenStore.saveToken(this, user.getToken());
        ServiceHolder.setService(user);
        setResult(Activity.RESULT_OK);
        finish();
    }

    interface LoginCallback {
        void setMessage(String message);

        void setMessageRes(int id);

        String getPassword();

        String getUsername();

        void clearInputs();
    }
}
