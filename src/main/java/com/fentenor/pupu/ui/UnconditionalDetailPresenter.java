/*
 * Presents a card detail screen. bindCard fills the card from a Seal, and setListener routes
 * button and area taps to the listener. loadCard and refreshCard slide the input bar out and back
 * in, and showBitmap and showPlaceholder toggle the preview that isInputValid checks. submitCard
 * writes the content, plays a tilt-and-reveal sequence on the card, then swaps the toolbar to save
 * and share and spins the background until it is detached. Every animation uses the given duration
 * or a multiple of it.
 */
package com.fentenor.pupu.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.AlertDialog;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.UnconditionalDetailBaseBinding;
import com.fentenor.pupu.code.Seal;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.BitmapUtil;

final class UnconditionalDetailPresenter implements UnconditionalDetailActivity.UnconditionalDetailView {

  private final View view;
  private final UnconditionalDetailBaseBinding binding;
  /**
   * Base length in ms for every animation here; the factory passes 500.
   */
  private final int duration;
  private final Context context;

  UnconditionalDetailPresenter(
      View view,
      UnconditionalDetailBaseBinding binding,
      int duration,
      Context context) {
    this.view = view;
    this.binding = binding;
    this.duration = duration;
    this.context = context;
  }

  @Override
  public View getRootView() {
    return view;
  }

  @Override
  public Bitmap getCaptureBitmap() {
    // Returns null when the touch view holds no input, so callers must handle a missing capture.
    if (!binding.inputBar.touchView.getInput().isEmpty()) {
      return BitmapUtil.captureView(binding.inputBar.touchView);
    }
    return null;
  }

  @Override
  public View getCaptureView() {
    return binding.cardLayout;
  }

  @Override
  public void confirmLeave(Runnable onBack) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage(R.string.dialog_content_quit);
    builder.setPositiveButton(
        R.string.back,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            onBack.run();
          }
        });
    builder.setNegativeButton(
        R.string.cancel,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {}
        });
    // Cancel has an empty handler and only closes the dialog; onBack runs only from the back
    // button.
    builder.show();
  }

  @Override
  public void showControls() {
    binding.inputBar.iconImage.setVisibility(View.VISIBLE);
    binding.inputBar.touchView.clear();
  }

  @Override
  public void showBitmap(Bitmap bitmap) {
    binding.showInputEmptyIcon.setVisibility(View.GONE);
    binding.showInputIcon.setVisibility(View.VISIBLE);
    binding.showInputIcon.setImageBitmap(bitmap);
  }

  @Override
  public void loadCard() {
    final View target = binding.inputBar.getRoot();
    // The bar slides down by its own height, read at this moment, and becomes invisible only after
    // the slide, so it stays drawn while moving. refreshCard reverses this and shows the bar as
    // soon as its slide starts.
    ObjectAnimator anim =
        ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, 0, target.getHeight());
    anim.setDuration(duration);
    anim.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            target.setVisibility(View.INVISIBLE);
          }
        });
    anim.start();
  }

  @Override
  public void refreshCard() {
    final View target = binding.inputBar.getRoot();
    ObjectAnimator anim =
        ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.getHeight(), 0);
    anim.setDuration(duration);
    anim.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            target.setVisibility(View.VISIBLE);
          }
        });
    anim.start();
  }

  @Override
  public void setListener(UnconditionalDetailListener listener) {
    binding.detailBar.backButton.setOnClickListener(v -> listener.onBack());
    binding.detailBar.publishButton.setOnClickListener(v -> listener.onPublish());
    binding.detailBar.saveButton.setOnClickListener(v -> listener.onSaveClick());
    binding.detailBar.shareButton.setOnClickListener(v -> listener.onShareClick());

    binding.showInputClickArea.setOnClickListener(v -> listener.onRefresh());
    binding.inputBar.titleText.setOnClickListener(v -> listener.onCollapse());
    binding.inputBar.subtitleText.setOnClickListener(v -> listener.onLoad());
    binding.inputBar.leftDivider.setOnClickListener(v -> listener.onRetry());
    // The hint icon hides as soon as a touch starts on the touch view; showControls makes it
    // visible again.
    binding.inputBar.touchView.setOnTouchStart(() -> binding.inputBar.iconImage.setVisibility(View.GONE));
  }

  @Override
  public void bindCard(Seal seal) {
    binding.coverImage.setImage(seal.getUrl());
    // The star count is shown as x followed by the number, for example x3.
    binding.detailBar.starCount.setText("x" + seal.getStars());
    binding.inputBar.rightDivider.setBackgroundColor(UiUtils.parseHexColor(seal.getColor()));
  }

  @Override
  public boolean isInputValid() {
    // isShown is true only if showInputIcon and all of its ancestors are visible; showBitmap makes
    // it visible and showPlaceholder hides it.
    return binding.showInputIcon.isShown();
  }

  @Override
  public void submitCard(String content, int iconResId) {
    binding.textView.setText(content);
    // The text and seal start transparent, so they appear only in their fade steps.
    binding.textView.setAlpha(0);
    binding.sealImage.setImageResource(iconResId);
    binding.sealImage.setAlpha(0f);
    // With c = 12 and duration 500, the card tilts to -12 degrees, reveals the text, swings to
    // +12, reveals the seal and returns to 0. These are five 500 ms steps, 2.5 s in all, before
    // the background starts turning.
    final int c = 12;
    ObjectAnimator rotate1 =
        ObjectAnimator.ofFloat(binding.cardLayout, View.ROTATION, 0, -c);
    rotate1.setDuration(duration);
    ObjectAnimator rotate2 =
        ObjectAnimator.ofFloat(binding.cardLayout, View.ROTATION, -c, c);
    rotate2.setDuration(duration);
    ObjectAnimator rotate3 =
        ObjectAnimator.ofFloat(binding.cardLayout, View.ROTATION, c, 0);
    rotate3.setDuration(duration);
    // After the last tilt, the publish and status widgets are hidden, save and share are shown,
    // the rotating background is revealed, and the preview area no longer takes clicks.
    rotate3.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            binding.detailBar.publishButton.setVisibility(View.GONE);
            binding.detailBar.statusIcon.setVisibility(View.GONE);
            binding.detailBar.statusText.setVisibility(View.GONE);
            binding.detailBar.starCount.setVisibility(View.GONE);
            binding.detailBar.starIcon.setVisibility(View.GONE);
            binding.detailBar.saveButton.setVisibility(View.VISIBLE);
            binding.detailBar.shareButton.setVisibility(View.VISIBLE);
            binding.backgroundImage.setVisibility(View.VISIBLE);
            binding.showInputClickArea.setClickable(false);
          }
        });

    ObjectAnimator bgRotation =
        ObjectAnimator.ofFloat(binding.backgroundImage, View.ROTATION, 0, 360);
    // One turn takes duration * 12 ms, which is 6 s with the default. Because it repeats forever,
    // the set never ends by itself, and the detach listener cancels it.
    bgRotation.setDuration(duration * 12);
    bgRotation.setRepeatCount(ValueAnimator.INFINITE);

    Animator anim1 = createFadeScaleAnimator(binding.textView);
    Animator anim2 = createFadeScaleAnimator(binding.sealImage);
    AnimatorSet set = new AnimatorSet();
    set.setInterpolator(new LinearInterpolator());
    set.playSequentially(rotate1, anim1, rotate2, anim2, rotate3, bgRotation);
    set.start();
    binding.backgroundImage.addOnAttachStateChangeListener(
        new View.OnAttachStateChangeListener() {
          @Override
          public void onViewAttachedToWindow(View v) {}

          @Override
          public void onViewDetachedFromWindow(View v) {
            // Removing itself first keeps this listener from running again if the view is attached
            // and detached later.
            v.removeOnAttachStateChangeListener(this);
            set.cancel();
          }
        });
  }

  private Animator createFadeScaleAnimator(View target) {
    // Each target fades in while shrinking from 110% to full size, with all three changes running
    // over one duration.
    ObjectAnimator alpha = ObjectAnimator.ofFloat(target, View.ALPHA, 0, 1);
    alpha.setDuration(duration);
    ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, 1.1f, 1);
    scaleX.setDuration(duration);
    ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 1.1f, 1);
    scaleY.setDuration(duration);
    AnimatorSet set = new AnimatorSet();
    set.playTogether(alpha, scaleX, scaleY);
    return set;
  }

  @Override
  public void showPlaceholder() {
    binding.showInputEmptyIcon.setVisibility(View.VISIBLE);
    binding.showInputIcon.setVisibility(View.GONE);
  }
}
