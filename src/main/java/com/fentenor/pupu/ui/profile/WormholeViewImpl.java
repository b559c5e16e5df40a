/*
 * Wormhole view over an ImageTextBinding. bodyText holds the passkey. titleText and bodyText
 * report refresh taps, and leftIcon reports confirm. rightIcon spins, and photoImage and
 * footerText show the profile.
 */
package com.fentenor.pupu.ui.profile;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.AlertDialog;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.ImageTextBinding;
import com.fentenor.pupu.user.UserProfile;

final class WormholeViewImpl implements WormholeActivity.WormholeView {
  final View view;
  final ImageTextBinding binding;
  final Context context;

  WormholeViewImpl(View view,
      ImageTextBinding binding, Context context) {
    this.view = view;
    this.binding = binding;
    this.context = context;
  }

  @Override
  public View getRootView() {
    return view;
  }

  @Override
  public void bindListeners(WormholeViewListener viewListener) {
    binding.leftIcon.setOnClickListener(v -> viewListener.onConfirm());
    binding.bodyText.setOnClickListener(v -> viewListener.onRefresh());
    binding.titleText.setOnClickListener(v -> viewListener.onRefresh());
  }

  @Override
  public void startRotation() {
    // One full turn takes 10 000 ms and repeats forever with a linear interpolator, so the icon
    // turns at a steady 36 degrees per second with no easing at the loop seam.
    ObjectAnimator invitationRotation =
        ObjectAnimator.ofFloat(binding.rightIcon, View.ROTATION, 0f, 360f);
    invitationRotation.setDuration(10 * 1000);
    invitationRotation.setRepeatCount(ValueAnimator.INFINITE);
    invitationRotation.setInterpolator(new LinearInterpolator());
    invitationRotation.start();
  }

  @Override
  public void setRefreshText(String passkey) {
    binding.bodyText.setText(passkey);
  }

  @Override
  public void showRefreshDialog(DialogInterface.OnClickListener onClickListener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage(R.string.confirm_refresh_wormhole);
    // Only a positive button is set. The caller's listener receives the dialog as its first
    // argument.
    builder.setPositiveButton(R.string.ok, onClickListener);
    builder.show();
  }

  @Override
  public void bindWormhole(UserProfile profile) {
    binding.photoImage.setImageWithNoAlpha(profile.getAvatarUrl());
    // The profile name is formatted into the wormhole_name string resource.
    binding.footerText.setText(context.getString(R.string.wormhole_name, profile.getName()));
  }

  @Override
  public CharSequence getRefreshText() {
    // Returns whatever bodyText currently shows, which is the latest passkey once setRefreshText
    // has run.
    return binding.bodyText.getText();
  }
}
