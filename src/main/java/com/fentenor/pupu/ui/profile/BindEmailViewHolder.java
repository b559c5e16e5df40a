/*
 * Read-only container for the bind-email screen's root and four child views, filled once by
 * BindEmailViewFactory. Each getter returns the stored reference, so every caller works on the
 * same widgets.
 */
package com.fentenor.pupu.ui.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

final class BindEmailViewHolder implements BindEamilActivity.BindEmailView {
	final View rootView;
	final EditText emailInput;
	final EditText verificationInput;
	/**
	 * The constructor stores the verification button here, and getSendButton exposes it.
	 */
	final Button sendButton;
	final TextView errorText;

	BindEmailViewHolder(View root, EditText email, EditText verification, Button button, TextView error) {
		this.rootView = root;
		this.emailInput = email;
		this.verificationInput = verification;
		this.sendButton = button;
		this.errorText = error;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

	@Override
	public EditText getVerificationInput() {
		return verificationInput;
	}

	@Override
	public Button getSendButton() {
		return sendButton;
	}

	@Override
	public TextView getErrorText() {
		return errorText;
	}

	@Override
	public EditText getEmailInput() {
		return emailInput;
	}
}
