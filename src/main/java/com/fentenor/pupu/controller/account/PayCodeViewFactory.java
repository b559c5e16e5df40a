/*
 * Inflates the pay-code layout and wraps it, together with its input text field, in a
 * PayCodeViewImpl.
 */
package com.fentenor.pupu.controller.account;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.UiUtils;

public final class PayCodeViewFactory {

  public static PayCodeFragment.PayCodeView create(Context context){
    View view = UiUtils.inflateLayout(context, R.layout.fragment_register_pay_code);
    // The input field is looked up once here and reused for every later getText call.
    final TextView textView = view.findViewById(R.id.input);

    return new PayCodeViewImpl(view, textView);
  }

}
