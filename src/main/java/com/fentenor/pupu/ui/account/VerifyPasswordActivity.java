/*
 * Password check screen: the typed password is sent with a request, and a Stub event returns it to
 * the caller under verifyPWD with RESULT_OK. Failures from ResetPasswordJob are shown in the
 * header, and typing clears the header again.
 */
package com.fentenor.pupu.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.controller.account.ResetPasswordJob;
import com.fentenor.pupu.databinding.TitleEditBinding;
import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.event.payload.Stub;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.view.gesture.SimpleTextWatcher;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerifyPasswordActivity extends BaseActivity {

    private TitleEditBinding binding;
    /**
     * Set on submit and read when the Stub event arrives, so the returned value is the one that
     * was sent.
     */
    private String password;

    public static Intent createIntent(Context context) {
        return new Intent(context, VerifyPasswordActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TitleEditBinding) DataBindingUtil.setContentView(this, R.layout.activity_verify_password);
        // The watcher is a field initialised at construction, before onCreate runs, so it is ready
        // to attach here.
        binding.inputField.addTextChangedListener(textWatcher);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) @Override
    public void onEvent(EventFailed event) {
        // Only failures from ResetPasswordJob are handled; other failures are ignored here and the
        // base onEvent is not called.
        if (event.getJob() instanceof ResetPasswordJob) {
            hideLoading();
            TextView titleView = binding.headerView;
            // headerView is null-checked before use, both here and in the text watcher.
            if (titleView != null) {
                titleView.setText(event.getCause().getMessage());
            }
        }
    }

    private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override public void afterTextChanged(Editable s) {
            if (binding.headerView != null) {
                binding.headerView.setText("");
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Stub event) {
        hideLoading();
        Intent intent = new Intent();
        intent.putExtra("verifyPWD", password);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onClickSubmit(View view) {
        // Loading stays visible until either a Stub event or a ResetPasswordJob failure arrives.
        showLoading();
        password = binding.inputField.getText().toString();
        ServiceFacade.getInstance().enqueueAccountPhone(password);
    }
}
