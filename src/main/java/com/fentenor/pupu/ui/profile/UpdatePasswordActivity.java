/*
 * Screen for changing the account password. onCreate looks up the three inputs. onClickChange
 * checks that the new password matches its confirmation and queues an account update through
 * ServiceFacade. The BaseResponse event handler then closes the screen with the server message.
 */
package com.fentenor.pupu.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.view.CroutonHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdatePasswordActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, UpdatePasswordActivity.class);
    }

    private EditText passwordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;


    public void onClickChange(View v) {
        String oldPassword = passwordInput.getText().toString();
        String newPassword = newPasswordInput.getText().toString();
        String confirmPassword = confirmPasswordInput.getText().toString();
        // The comparison is exact, so it is case and whitespace sensitive. On a mismatch, a
        // message is shown and no request is sent. The old password is not checked here.
        if (!newPassword.equals(confirmPassword)) {
            CroutonHelper.showMessage(this, getString(
                    R.string.new_password_differences));
            return;
        }
        hideProgress();
        ServiceFacade.getInstance().enqueueAccountUpdate(
                oldPassword, newPassword);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        passwordInput = findViewById(R.id.input_password);
        newPasswordInput = findViewById(R.id.input_new_password);
        confirmPasswordInput = findViewById(R
                .id.input_new_password2);
    }

    /**
     * Runs on the main thread for each BaseResponse the bus delivers to this subscriber. It shows
     * the message and finishes the activity whatever the message says.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseResponse response) {
        hideLoading();
        showToast(response.getMessage());
        finish();
    }
}
