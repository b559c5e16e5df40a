/*
 * Implements the account-removal screen over a data binding: the edit text supplies the typed
 * account name, the title has the account name appended, and showDialog reconfigures the single
 * button. Two AlertDialogs pass a Runnable through: showDone runs it on OK, and showProgressThen
 * runs it when the success dialog goes away. Errors appear through CroutonHelper.
 */
package com.fentenor.pupu.ui.account;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.EditTextBinding3;
import com.fentenor.pupu.view.CroutonHelper;

final class UnregisterAccountViewHolder implements UnregisterAccountActivity.UnregisterView {


    private final View rootView;
    private final EditTextBinding3 binding;
    private final Activity activity;

    UnregisterAccountViewHolder(
            View rootView,
            EditTextBinding3 binding,
            Activity activity
    ) {
        this.rootView = rootView;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public String getAccountName() {
        return binding.editText.getText().toString();
    }

    @Override
    public void setAccountName(String accountName) {
        // Appends to the title's existing text rather than replacing it, so each call adds another
        // space and name.
        binding.titleText.append(" ");
        binding.titleText.append(accountName);
    }

    @Override
    public void showConfirm() {
        // Only clears the input; no dialog is shown.
        binding.editText.setText("");
    }

    @Override
    public void showError(int resId) {
        CroutonHelper.showText(activity, resId);
    }

    @Override
    public void showDialog(int hintResId, int buttonResId, Runnable action) {
        // Nothing pops up here: the hint, the button label and the button's click action are
        // replaced in place, and the new action replaces any earlier click listener.
        binding.editText.setHint(hintResId);
        binding.button.setText(buttonResId);
        binding.button.setOnClickListener(v -> action.run());
    }

    @Override
    public void showProgressThen(Runnable action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.dialog_title_unregister_account_success);
        // The empty handler still gives the dialog a button that closes it.
        builder.setPositiveButton(R.string.button_unregister_account_success, (dialog, which) -> {
        } );
        // The action runs once the dialog is gone, however it was closed
        builder.setOnDismissListener(dialog -> action.run());

        builder.create().show();
    }

    @Override
    public void showDone(Runnable action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.dialog_title_unregister_account);
        builder.setMessage(R.string.dialog_content_unrigister_account);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> action.run());
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {});

        builder.create().show();
    }
}
