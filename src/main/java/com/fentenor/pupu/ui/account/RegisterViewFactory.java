/*
 * Inflates the registration layout and looks up its phone and code inputs, the verify button, the
 * account type toggle, and the icon and label for each of the two pay types. All of these are
 * handed to RegisterFormViewImpl.
 */
package com.fentenor.pupu.ui.account;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.UiUtils;

import lombok.val;

public final class RegisterViewFactory {

    public static RegisterActivity.RegisterView createRegisterView(Activity activity) {

        View contentView = UiUtils.inflateLayout(activity, R.layout.activity_register);
        TextView verifyButton = contentView.findViewById(R.id.verify);
        TextView phoneInput = contentView.findViewById(R.id.input_account);
        EditText codeInput = contentView.findViewById(R.id.input_code);
        TextView accountToggle = contentView.findViewById(R.id.account_type);
        val moneyIcon = (ImageView) contentView.findViewById(R.id.icon_money);
        val codeIcon = (ImageView) contentView.findViewById(R.id.icon_code);
        val moneyText = (TextView) contentView.findViewById(R.id.pay_type_money);
        val codeText = (TextView) contentView.findViewById(R.id.pay_type_code);
        // Argument order matters: phone input, then code input, then the verify button, then money
        // text and icon before code text and icon, with the toggle and activity last. Several
        // arguments are TextViews, so swapping two of them would compile but wire the wrong
        // widgets.
        return new RegisterFormViewImpl(contentView, phoneInput, codeInput, verifyButton, moneyText, moneyIcon, codeText, codeIcon, accountToggle, activity);

    }
}
