/*
 * Implements the code-login view over four given widgets. It reads the phone and code fields as
 * strings, routes clicks on the verify button and on the root's next view to a Listener, and
 * switches the verify button between a blocked countdown state and an enabled state.
 */
package com.fentenor.pupu.ui.account;

import android.view.View;
import android.widget.TextView;

import com.fentenor.pupu.R;

import java.util.concurrent.TimeUnit;

final class CodeLoginViewHolder implements CodeLoginActivity.CodeLoginView {

    private final View rootView;
    private final TextView verifyButton;
    private final TextView phoneField;
    private final TextView codeField;

    CodeLoginViewHolder(View rootView,
                        TextView verifyButton,
                        TextView phoneField,
                        TextView codeField) {
        this.rootView = rootView;
        this.verifyButton = verifyButton;
        this.phoneField = phoneField;
        this.codeField = codeField;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public String getPhone() {
        return phoneField.getText().toString();
    }

    @Override
    public void disableVerifyButton() {
        // Only clickability and the background change; the text is left for showCountdown to
        // overwrite.
        verifyButton.setClickable(false);
        verifyButton.setBackgroundResource(R.drawable.bg_register_verify_button_block);
    }

    @Override
    public void enableVerifyButton() {
        // Resetting the label replaces the last countdown number that showCountdown wrote.
        verifyButton.setText(R.string.verfication);
        verifyButton.setBackgroundResource(R.drawable.bg_register_verify_button);
        verifyButton.setClickable(true);
    }

    @Override
    public String getCode() {
        return codeField.getText().toString();
    }

    @Override
    public void showCountdown(long millis) {
        // The conversion truncates, so 59999 ms shows as 59 and anything under 1000 ms shows as 0.
        verifyButton.setText(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millis)));
    }

    @Override
    public void setListener(Listener listener) {
        // Both lambdas capture listener, so it must be non-null; it is called on each click.
        verifyButton.setOnClickListener(v -> listener.onVerifyClick());
        rootView.findViewById(R.id.next).setOnClickListener(v -> listener.onNextClick());
    }
}
