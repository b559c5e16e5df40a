/*
 * Inflates the bind-mobile layout, finds the mobile field, verification field, verification button
 * and error text by id, and hands them with the root to a BindMobileViewHolder. The holder's
 * getters then give the caller those views without further lookups.
 */
package com.fentenor.pupu.ui.profile;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.UiUtils;

public final class BindMobileViewFactory {
	public static BindMobileActivity.BindMobileView create(Context context) {
		View root = UiUtils.inflateLayout(context, R.layout.activity_bind_mobile);
		EditText mobileInput = root.findViewById(R.id.bind_input_mobile_text);
		EditText verificationInput = root.findViewById(R.id.bind_input_verification_text);
		Button verificationButton = root.findViewById(R.id.bind_verification_button);
		TextView errorMessageText = root.findViewById(R.id.error_message);
		return new BindMobileViewHolder(root, mobileInput, verificationInput, verificationButton, errorMessageText);
	}
}
