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
 * Binds an e-mail address to the signed-in account: a code is sent to it, and the address with the
 * code binds it. Returns RESULT_OK once bound.
 */
public class BindEamilActivity extends BaseActivity {

    interface BindEmailView {
        View getRoot();

        EditText getVerificationInput();

        Button getSendButton();

        TextView getErrorText();

        EditText getEmailInput();
    }

    private BindEmailView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = BindEmailViewFactory.create(this);
        setContentView(view.getRoot());
        view.getSendButton().setOnClickListener(v -> {
            view.getErrorText().setText("");
            ServiceFacade.getInstance().enqueueBindCode(view.getEmailInput().getText().toString());
        });
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            String code = view.getVerificationInput().getText().toString();
            if (TextUtils.isEmpty(code)) {
                view.getErrorText().setText(R.string.loginname_empty);
                return;
            }
            showLoading();
            ServiceFacade.getInstance().enqueueBind(2, view.getEmailInput().getText().toString(), code);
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
