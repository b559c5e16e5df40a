/*
 * Feedback screen view over widgets looked up by the factory. It reads the contact and content
 * fields, shows a picked image from a file path, toggles the add, remove and contact widgets, and
 * shows messages and dialogs on the screen.
 */
package com.fentenor.pupu.ui.profile;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.CroutonHelper;
import com.fentenor.pupu.view.FrescoImageView;

final class FeedbackViewImpl implements FeedbackActivity.FeedbackView {
  final EditText contentInput;
  final AmuletDetailScreen context;
  final FrescoImageView imageView;
  final View addButton;
  final View removeButton;
  final EditText contactInput;
  final View contactDivider;

  FeedbackViewImpl(EditText contentInput, AmuletDetailScreen context,
      FrescoImageView imageView, View addButton, View removeButton,
      EditText contactInput, View contactDivider) {
    this.contentInput = contentInput;
    this.context = context;
    this.imageView = imageView;
    this.addButton = addButton;
    this.removeButton = removeButton;
    this.contactInput = contactInput;
    this.contactDivider = contactDivider;
  }

  @Override
  public void showLoading() {
    context.showProgress();
  }

  @Override
  public String getPhone() {
    // Reads the contact input. An empty field yields an empty string.
    return contactInput.getText().toString();
  }

  @Override
  public void setImagePath(String path) {
    // FrescoImageView turns the path into a file URI string, which is parsed to a Uri and loaded;
    // the image view is then made visible.
    imageView
        .loadImage(Uri.parse(FrescoImageView.getFileUri(context, path)), false);
    UiUtils.setVisibleOrGone(imageView, true);
  }

  @Override
  public String getContent() {
    return contentInput.getText().toString();
  }

  @Override
  public void setText(String message) {
    UiUtils.showImagePreviewDialog(context, message);
  }

  @Override
  public void clearInput() {
    CroutonHelper.showText(context, R.string.feedback_empty);
  }

  @Override
  public void hideKeyboard() {
    CroutonHelper.showText(context, R.string.feedback_contact_empty);
  }

  @Override
  public void setSending(boolean sending) {
    // The remove button is shown when the flag is true and hidden otherwise.
    UiUtils.setVisibleOrGone(removeButton, sending);
  }

  @Override
  public void setAnonymous(boolean anonymous) {
    // The contact field and its divider are toggled with the same flag, so the divider never shows
    // without the field.
    UiUtils.setVisibleOrGone(contactInput, anonymous);
    UiUtils.setVisibleOrGone(contactDivider, anonymous);
  }

  @Override
  public void setEnabled(boolean sending) {
    UiUtils.setVisibleOrGone(addButton, sending);
  }

  @Override
  public void showImagePicker() {
    UiUtils.hideKeyboard(contentInput);
  }

  @Override
  public void showError() {
    // Hides the image view that setImagePath made visible.
    UiUtils.setVisibleOrGone(imageView, false);
  }
}
