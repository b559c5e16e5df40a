/*
 * Renewal screen variant used during registration. It retitles the screen and, on payment success,
 * shows a success message and returns RESULT_OK after 600 ms. Because onPaySuccess is overridden,
 * the parent's non-premium dialog path is never taken.
 */
package com.fentenor.pupu.ui.account;

import android.os.Bundle;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.CroutonHelper;

public class RegisterUserRenewalActivity extends UserRenewalActivity {
    @Override
    protected void onPaySuccess() {
        CroutonHelper.showText(this, R.string.code_success);
        UiUtils.runDelayedForActivity(this, 600L, () -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.label_register_pay);
    }
}
