/*
 * Runs the first steps of password recovery. findMessage requests an emailed code. Once the server
 * replies, a background thread counts down from 30 and posts each value to countdownHandler, which
 * relabels the code button on the main thread. countdown also guards against repeated requests,
 * with -1 meaning no countdown is running. findPassword sends the email and entered code for
 * checking; a code-0 PUFindwordResponse opens PUNewPasswordActivity with both values, and when
 * that screen returns RESULT_OK this one finishes as well.
 */
package com.fentenor.pupu.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.findpassword.PUFindwordResponse;
import com.fentenor.pupu.api.findpassword.PUVerticationResponse;
import com.fentenor.pupu.manager.AccountApiManager;
import com.fentenor.pupu.event.PUEventFailed;
import com.fentenor.pupu.ui.base.PUBaseActivity;

/**
 * 找回密码.
 */
public class PUPassWordActivity extends PUBaseActivity {

    @InjectView(R.id.title_left_image)
    ImageView back;

    @InjectView(R.id.input_find_email)
    EditText inputEmail;

    @InjectView(R.id.email_message)
    TextView emailMessage;

    @InjectView(R.id.input_verification)
    TextView inputVertication;

    @InjectView(R.id.btn_verification)
    TextView verifacation;

    private int mode = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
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

    @OnClick(R.id.btn_ok)
    public void findPassword(View v) {
        // Null and empty text both count as missing, and either missing field stops the request
        // with a toast.
        if (inputEmail.getText() == null || inputVertication.getText() == null
                || inputEmail.getText().length() == 0 || inputVertication.getText().length() == 0) {
            showToast("请输入邮箱或验证码");
            return;
        }
        inputEmail.clearFocus();
        inputVertication.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputEmail.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(inputVertication.getWindowToken(), 0);
        showProgress(null);
        AccountApiManager.getInstance().verifyCode(inputEmail.getText().toString(), inputVertication.getText().toString());
    }


    /**
     * 请求验证码
     */
    @OnClick(R.id.btn_verification)
    public void findMessage(View v) {
        if (inputEmail.getText().length() == 0) {
            emailMessage.setTextColor(getResColor(R.color.red_color));
            emailMessage.setText(getString(R.string.loginname_empty));
        } else if (countdown == -1) {
            countdown = 30;
            inputEmail.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputEmail.getWindowToken(), 0);

            showProgress(null);
            AccountApiManager.getInstance().requestVerificationCode(inputEmail.getText().toString());

        }


    }

    @Override
    public void onEventMainThread(PUEventFailed event) {
        super.onEventMainThread(event);
        hideProgress();
        // Resetting to -1 on a failure while no countdown runs lets the user request a code again right away.
        if (countdownThread == null || !countdownThread.isAlive()) {
            countdown = -1;
        }
    }

    /**
     * 发送验证码申请结果
     */
    public void onEventMainThread(PUVerticationResponse response) {
        hideProgress();
        if (response.code == 0) {
            showToast(response.message);
        } else {
            showToast(response.message);
        }

        // The countdown starts whether or not the response code is 0, so a failed request still
        // locks the button for the full countdown.
        countdownThread = new Thread(countdownTask);
        countdownThread.start();
    }

    /**
     * 回显密码申请结果
     */
    public void onEventMainThread(PUFindwordResponse response) {
        hideProgress();
        Log.i("-------code-", response.code + "");
        Log.i("-------message-", response.message);
        if (response.code == 0) {
            // These extras carry the email and code that were just verified, and
            // PUNewPasswordActivity reads them under the same keys; request code 0 routes its
            // result to onActivityResult.
            Intent i = new Intent(this, PUNewPasswordActivity.class);
            i.putExtra("account", inputEmail.getText().toString());
            i.putExtra("verification", inputVertication.getText().toString());
            Log.i("-----put-", inputEmail.getText().toString());
            startActivityForResult(i, 0);
        } else {
            showToast(response.message);
        }
    }


    Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The null check skips updates when the view is no longer bound; msg.what carries the
            // remaining seconds.
            if (verifacation != null) {
                verifacation.setBackgroundColor(getResColor(R.color.bg_gray_color));
                // At 0 the button shows its plain label with the bordered background again; above
                // 0 it shows the label followed by the seconds, e.g. "(12)", on the borderless
                // background.
                if (msg.what == 0) {
                    verifacation.setText(getString(R.string.get_verification));
                    verifacation.setTextColor(getResColor(R.color.black_gray_color_deep));
                    verifacation.setBackgroundResource(R.drawable.bg_btn_border_bian);
                } else {
                    verifacation.setTextColor(getResColor(R.color.black_gray_color_deep));
                    verifacation.setText(getString(R.string.get_verification) + "(" + msg.what + ")");
                    verifacation.setBackgroundResource(R.drawable.bg_btn_border_no_bian);
                }

            }
        }
    };

    /**
     * -1 means idle; values from 30 down to 0 are the seconds left. Both the UI thread and
     * countdownTask write this field.
     */
    int countdown = -1;
    private Thread countdownThread;
    private Runnable countdownTask = new Runnable() {

        @Override
        public void run() {
            // Starting at 30, the messages 30, 29 … 0 are sent one second apart, 31 in all; after
            // 0 is sent the value drops to -1, the loop ends and code requests are allowed again.
            while (countdown > -1) {
                countdownHandler.sendEmptyMessage(countdown);
                countdown--;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK comes from PUNewPasswordActivity after the new password is saved, so a
        // finished recovery closes both screens; any other result leaves this one open.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
