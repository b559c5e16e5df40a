/*
 * Password entry step for creating or registering an account, driven by an intent that carries a
 * type, an account string and a code. The save button checks the password length and the account
 * format, then enqueues a create or register request. Results arrive on the event bus: a user
 * payload stores the token and the service, account credentials are returned to the caller, and
 * failures show an inline error.
 */
package com.fentenor.pupu.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.controller.account.AccountRegister;
import com.fentenor.pupu.controller.account.BindAccountJob;
import com.fentenor.pupu.user.UserOwner;
import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.FormatUtils;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.PreferenceHelper;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.gesture.SimpleTextWatcher;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetPasswordActivity extends AmuletDetailScreen {

    private PasswordView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // A missing EXT_TYPE defaults to 1, meaning create; any other value takes the register
        // path.
        final boolean create = intent.getIntExtra("EXT_TYPE", 1) == 1;
        final String account = intent.getStringExtra("EXT_ACCOUNT");
        final String code = intent.getStringExtra("EXT_CODE");

        setContentView(R.layout.activity_new_password);
        final EditText passwordInput = findViewById(R.id.input_password);
        final TextView errorView = findViewById(R.id.error_message);

        view = SetPasswordViews.createSetPasswordView(passwordInput, errorView);

        findViewById(R.id.password_save_button).setOnClickListener((v) -> {
            String password = view.getPassword();
            // Passwords shorter than six characters are rejected locally. For example, "12345"
            // shows register_no_password and sends no request.
            if (password.length() >= 6) {
                UiUtils.hideKeyboard(passwordInput);

                // Phone numbers are checked before emails. A phone account honours the create
                // flag, while an email account always registers, even when create is true.
                if (FormatUtils.isValidPhone(account)) {
                    showLoading();
                    if (create) {
                        // The argument order differs between the two calls: create takes account,
                        // password, code, while register takes account, code, password.
                        ServiceFacade.getInstance().enqueueAccountCreate(account, password, code);
                    } else {
                        ServiceFacade.getInstance().enqueueAccountRegister(account, code, password);
                    }
                } else if (FormatUtils.isValidEmail(account)) {
                    showLoading();
                    ServiceFacade.getInstance().enqueueAccountRegister(account, code, password);
                } else {
                    // An account that is neither a phone number nor an email only gets an error;
                    // no loading indicator is shown.
                    view.showError(R.string.account_error);
                }
            } else {
                view.showError(R.string.register_no_password);
            }
        });

        passwordInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the password clears the previous error message.
                errorView.setText("");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(EventFailed event) {
        hideLoading();
        // Loading is hidden in every case. Only a cause with a nonzero code and a nonempty message
        // is shown inline; a null cause or code 0 falls back to the base handler.
        if (event.getCause() != null && event.getCause().getCode() != 0 && !TextUtils.isEmpty(event.getCause().getMessage())) {
            view.showError(event.getCause().getMessage());
        } else {
            super.onEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountRegister.UserSupplier event) {
        UserOwner user = event.getUser();
        // Records login account type 2 in the default preferences before saving the token and
        // setting the user as the current service.
        PreferenceHelper.getDefaultPreferences(this)
                .edit()
                .putInt("login_account_type", 2)
                .apply();
        TokenStore.saveToken(this, user.getToken());
        ServiceHolder.setService(user);
        setResult(RESULT_OK);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BindAccountJob.AccountCredentials event) {
        Intent intent = new Intent();
        // The account key and secret travel back to the caller as EXTRA_ACCOUNT and
        // EXTRA_PASSWORD.
        ObjectUtil.also(intent, i -> {
            i.putExtra("EXTRA_ACCOUNT", event.getAccountKey());
            i.putExtra("EXTRA_PASSWORD", event.getSecret());
        });
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * View contract: show an error by string or by resource id, and read the current password
     * text.
     */
    interface PasswordView {
        void showError(String msg);

        void showError(int msgRes);

        String getPassword();
    }

}
