/*
 * Builds a styled confirm AlertDialog from the dialog_view layout, with a title, an optional
 * message and image, and either one OK button or a Cancel/OK pair. The constructor fixes the title
 * and OK text, the setters chain, and create reads the fields at the moment it runs, so settings
 * changed after create do not reach a dialog already built.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AlertDialog;

import com.fentenor.pupu.R;

public class ConfirmDialogBuilder {

    @DrawableRes
    private int imageRes;
    private String message;
    private boolean cancelable = true;
    private boolean boldTitle = true;
    private View.OnClickListener okListener;
    private String cancelText;

    private final String title;
    private final String okText;
    private final Context context;

    public ConfirmDialogBuilder(Context context, String title, String okText) {
        this.context = context;
        this.title = title;
        this.okText = okText;
    }

    public AlertDialog create() {
        // A fresh layout is inflated on each call, so every create returns an independent dialog.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        builder.setCancelable(cancelable);
        AlertDialog dialog = builder.create();

        View twoButtonLayout = dialogView.findViewById(R.id.two_button_layout);
        TextView titleText = dialogView.findViewById(R.id.title);
        TextView contentText = dialogView.findViewById(R.id.content);
        TextView cancelButton = dialogView.findViewById(R.id.cancel_button);
        TextView okButton = dialogView.findViewById(R.id.ok_button);
        TextView singleOkButton = dialogView.findViewById(R.id.single_ok_button);
        FrescoImageView image = dialogView.findViewById(R.id.image);

        // Only ever turns fake bold on; with boldTitle false the paint keeps whatever the layout
        // gives it.
        if (boldTitle) titleText.getPaint().setFakeBoldText(boldTitle);

        titleText.setText(title);
        // A null or empty message leaves the content view's visibility as the layout sets it.
        if (!TextUtils.isEmpty(message)) {
            contentText.setText(message);
            contentText.setVisibility(View.VISIBLE);
        }

        // A null or empty cancelText picks the single-button layout; any text picks the Cancel/OK
        // pair.
        if (TextUtils.isEmpty(cancelText)) {
            singleOkButton.setVisibility(View.VISIBLE);
            singleOkButton.setText(okText);
            singleOkButton.setOnClickListener(view -> {
                // The dialog is dismissed before okListener runs, and with a null listener the tap
                // simply closes it.
                dialog.dismiss();
                if (okListener != null) okListener.onClick(view);
            });
        } else {
            twoButtonLayout.setVisibility(View.VISIBLE);
            cancelButton.setText(cancelText);
            okButton.setText(okText);
            cancelButton.setOnClickListener(view -> dialog.dismiss());
            okButton.setOnClickListener(view -> {
                dialog.dismiss();
                if (okListener != null) okListener.onClick(view);
            });
        }

        // Zero, the field default, means no image; any positive drawable id becomes the image
        // view's placeholder.
        if (imageRes > 0) {
            image.setVisibility(View.VISIBLE);
            image.setPlaceholder(imageRes);
        }

        return dialog;
    }

    public ConfirmDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public ConfirmDialogBuilder setBoldTitle(boolean boldTitle) {
        this.boldTitle = boldTitle;
        return this;
    }
}
