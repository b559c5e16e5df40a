/*
 * Final step of password recovery. save() reads the new password, takes the email and verification
 * code from the "account" and "verification" intent extras, and sends all three through
 * AccountApiManager.saveNewPassword. A PUSaveNewPasswordResponse with code 0 sets RESULT_OK and
 * finishes, which lets the calling screen close too; other codes only show the server message.
 */
package com.fentenor.pupu.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.findpassword.PUSaveNewPasswordResponse;
import com.fentenor.pupu.manager.AccountApiManager;
import com.fentenor.pupu.event.PUEventFailed;
import com.fentenor.pupu.ui.base.PUBaseActivity;

/**
 * 设置新的密码.
 */
public class PUNewPasswordActivity extends PUBaseActivity {

    @InjectView(R.id.input_new_password)
    EditText newPassword;


    @InjectView(R.id.input_mess)
    TextView inputMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_edit_password);
        ButterKnife.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick(R.id.title_left_image)
    public void back(View v) {
        finish();
    }


    @OnClick(R.id.title_right_image)
    public void save(View v) {

        // An empty field shows the red hint and sends nothing; the request is made only with
        // non-empty text.
        if (newPassword.getText().length() == 0) {
            inputMessage.setTextColor(getResColor(R.color.red_color));
            inputMessage.setText(getString(R.string.password_empty));
            return;
        } else {
            //关闭软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Any view in this window supplies a usable token, so inputMessage's token closes the
            // keyboard opened for the password field.
            imm.hideSoftInputFromWindow(inputMessage.getWindowToken(), 0);
            showProgress(null);
            // getStringExtra returns null when an extra is absent, and that null is then passed on
            // as the email or code.
            String email = getIntent().getStringExtra("account");
            String code = getIntent().getStringExtra("verification");
            //发送修改请求
            AccountApiManager.getInstance().saveNewPassword(email, code, newPassword.getText().toString());

        }


    }

    @Override
    public void onEventMainThread(PUEventFailed event) {
        super.onEventMainThread(event);
        // Unlike the login screen, this screen dismisses the progress for any failed job, not only
        // for this request.
        hideProgress();
    }

    public void onEventMainThread(PUSaveNewPasswordResponse response) {
        hideProgress();
        Log.i("---------saveres-", response.code + "--" + response.message);
        if (response.code == 0) {
            showToast(response.message);
            setResult(RESULT_OK);
            finish();
        } else {
            showToast(response.message);
        }
    }


}
