package com.fentenor.pupu.ui.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.api.ResponseHandler;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.controller.account.PaymentJob;
import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds an e-mail address or a phone number to the signed-in account: a code is sent to it, and
 * the account with the code binds it. Returns RESULT_OK once bound.
 */
public abstract class BindAccountActivity extends BaseActivity {

    interface BindView {
        View getRoot();

        EditText getVerificationInput();

        Button getSendButton();

        TextView getErrorText();
    }

    private BindView view;

    /** The bind screen's views, from its factory. */
    abstract BindView createView();

    /** The field holding the account to bind. */
    abstract EditText accountInput();

    /** The kind of account, as enqueueBind takes it (1 phone, 2 e-mail). */
    abstract int accountType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = createView();
        setContentView(view.getRoot());
        view.getSendButton().setOnClickListener(v -> {
            view.getErrorText().setText("");
            ServiceFacade.getInstance().enqueueBindCode(accountInput().getText().toString());
        });
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            String code = view.getVerificationInput().getText().toString();
            if (TextUtils.isEmpty(code)) {
                view.getErrorText().setText(R.string.loginname_empty);
                return;
            }
            showLoading();
            ServiceFacade.getInstance().enqueueBind(accountType(), accountInput().getText().toString(), code);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResponseHandler.ResponseProvider provider) {
        if (provider.getResult() != null) {
            ServiceHolder.setService(provider.getResult());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaymentJob.PaymentMarker marker) {
        hideLoading();
        setResult(RESULT_OK);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(EventFailed event) {
        super.onEvent(event);
        if (event.getCause() != null && !TextUtils.isEmpty(event.getCause().getMessage())) {
            view.getErrorText().setText(event.getCause().getMessage());
        }
    }
}
