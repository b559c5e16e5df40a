/*
 * Inflates the code-login layout and wraps its root view, verify button and the two text inputs
 * into a CodeLoginView for CodeLoginActivity.
 */
package com.fentenor.pupu.ui.account;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.UiUtils;

public final class CodeLoginViewFactory {

  public static CodeLoginActivity.CodeLoginView create(Context context) {
    View rootView = UiUtils.inflateLayout(context, R.layout.activity_code_login);
    TextView verifyButton = rootView.findViewById(R.id.verify);
    TextView phoneInput = rootView.findViewById(R.id.input_account);
    TextView codeInput = rootView.findViewById(R.id.input_code);
    // Passes the root view, verify button, phone input and code input in that order.
    return new CodeLoginViewHolder(rootView, verifyButton, phoneInput, codeInput);
  }
}
