/*
 * Implements the sound-card edit view on top of a PlayBarBinding: each method maps a UI intent to
 * visibility, text, color or animation changes on the bound views. Dialogs run their confirm
 * action only on the positive button. Cover rotation during playback is held in a lazily created
 * controller. Color extraction and image export run through RxJava. The fragment supplies its
 * callback for mode changes and its activity for finishing.
 */
package com.fentenor.pupu.ui.card.edit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.appcompat.app.AlertDialog;

import com.fentenor.pupu.R;
import com.fentenor.pupu.RotationController;
import com.fentenor.pupu.RotationControllerFactory;
import com.fentenor.pupu.databinding.PlayBarBinding;
import com.fentenor.pupu.model.card.SoundCard;
import com.fentenor.pupu.util.BitmapUtil;
import com.fentenor.pupu.util.DominantColorExtractor;
import com.fentenor.pupu.util.ColorUtils;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.function.ValueConsumer;

import io.reactivex.rxjava3.core.Observable;
import app.zoom.clip.BitmapClipper;
import app.zoom.clip.ClipResult;

final class SoundCardEditViewImpl implements SoundCardEditFragment.SoundCardEditView {

    final Activity activity;
    final PlayBarBinding binding;
    final SoundCardEditFragment fragment;

    /**
     * Cover rotation controller; null until startPlayback and again after releasePlayback.
     */
    RotationController player;

    SoundCardEditViewImpl(Activity activity, PlayBarBinding binding,
            SoundCardEditFragment fragment) {
        this.activity = activity;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void setButtonClickable(boolean clickable) {
        binding.titleText.setClickable(clickable);
    }

    @Override
    public void setRecordViewsVisible(boolean visible, boolean alsoFade) {
        if (!visible) {
            binding.titleText.setVisibility(View.INVISIBLE);
            if (alsoFade) {
                // The divider shrinks to zero on both axes over 1000 ms; at the end it is hidden
                // and its scale restored to 1, so a later show displays it at full size.
                ObjectAnimator scaleXAnim = ObjectAnimator
                        .ofFloat(binding.dividerLine, View.SCALE_X, 1.0F, 0.0F);
                ObjectAnimator scaleYAnim = ObjectAnimator
                        .ofFloat(binding.dividerLine, View.SCALE_Y, 1.0F, 0.0F);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(1000);
                animatorSet.playTogether(scaleXAnim, scaleYAnim);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.dividerLine.setVisibility(View.INVISIBLE);
                        binding.dividerLine.setScaleX(1.0F);
                        binding.dividerLine.setScaleY(1.0F);
                    }
                });
                animatorSet.start();
            } else {
                binding.dividerLine.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.dividerLine.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setHintVisible(boolean visible) {
        // primaryText, which doubles as the stop control during recording.
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        binding.primaryText.setVisibility(visibility);
    }

    @Override
    public void setHintText(String hint) {
        binding.secondaryText.setText(hint);
    }

    @Override
    public void setTitle(String title) {
        binding.contentInput.setText(title);
    }

    @Override
    public void setCoverImage(Bitmap newImage) {
        binding.editImage.setImageBitmap(newImage);
    }

    @Override
    public void setPreviewVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden icon takes no space.
        binding.coverIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRecordingState(boolean visible) {
        setRecordViewsVisible(visible, true);
    }

    @Override
    public void setCardBackground(@ColorInt int colorInt) {
        // The drawables take a hex string, so the color int is converted first.
        binding.divider
                .setBackground(SoundCard.createLightDrawable(activity.getResources(),
                        UiUtils.toHexString(colorInt)));
    }

    @Override
    public void setCardTheme(@ColorInt int colorInt) {
        binding.playBackground
                .setBackground(SoundCard.createDarkDrawable(activity.getResources(),
                        UiUtils.toHexString(colorInt)));
    }

    @Override
    public void setRecordingEnabled(boolean enabled) {
        // Enabled lets the cover be touched and moved and stops the filter strip from scrolling;
        // disabled reverses all three.
        binding.editImage.setTouchAble(enabled);
        binding.editImage.setLockMatrix(!enabled);
        binding.filterView.setScrollAble(!enabled);
    }

    @Override
    public void setStatusVisible(boolean visible) {
        binding.contentText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEarphoneHint() {
        // An HTML glyph, a space, then the hint text with the time-limit resource inserted.
        binding.secondaryText.setTextHtml(R.string.font_ear_phone);
        binding.secondaryText.append(" ");
        binding.secondaryText
                .append(activity.getString(R.string.hint_ear_phone, String.valueOf(
                        activity.getResources().getInteger(R.integer.sound_card_time_limit))));
    }

    @Override
    public void setWaveColor(@ColorRes int color) {
        binding.waveView.setWaveColor(UiUtils.getColorCompat(activity, color));
    }

    @Override
    public void setRecordingSeconds(int seconds) {
        // e.g. 7 shows 7s recording.
        binding.contentText.setText(String.format("%ss recording", seconds));
    }

    @Override
    public void applyCardColor(SoundCardEditFragment.SoundCardEditModel model,
            @ColorInt int colorInt) {
        // The hex string is stored as the model's background name, which onSaveRequested sends as
        // the card background; the theme color is parsed back from that hex.
        String hex = UiUtils.toHexString(colorInt);
        model.setBackgroundName(hex);
        setCardBackground(colorInt);
        setCardTheme(ColorUtils.parseColor(hex));
    }

    @Override
    public void applyCoverColor(SoundCardEditFragment.SoundCardEditModel model, Bitmap bitmap) {
        // Dominant color extraction runs on a new thread, and the result is applied on the main
        // thread.
        Observable.just(bitmap)
                .map(DominantColorExtractor::new)
                .map(DominantColorExtractor::getColor)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(color -> applyCardColor(model, color))
                .subscribe();
    }

    @Override
    public void confirmStopRecording(Runnable onConfirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.dialog_title_recording);
        builder
                .setPositiveButton(R.string.dialog_positive_recording,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onConfirm.run();
                            }
                        });
        builder
                .setNegativeButton(R.string.dialog_negative_recording,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
        builder.create().show();
    }

    @Override
    public void setButtonText(String text) {
        // The record button's label, also used for the countdown digits.
        binding.titleText.setText(text);
    }

    @Override
    public void confirmDeleteRecord(Runnable onConfirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.dialog_title_delete_record);
        builder.setMessage(R.string.dialog_content_delete_record);
        builder.setPositiveButton(R.string.delete, (dialog, which) -> onConfirm.run());
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
        });
        builder.create().show();
    }

    @Override
    public void startPlayback() {
        // Created lazily, so the first start after a release builds a fresh controller.
        if (player == null) {
            player = RotationControllerFactory.create(binding.editImage);
        }
        player.start();
    }

    @Override
    public void pausePlayback() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void releasePlayback() {
        if (player != null) {
            // Rotation is reset and the controller dropped, so the next playback starts from an
            // unrotated cover.
            player.resetRotation();
            player = null;
        }
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void exportCardImage(ValueConsumer<String> consumer) {
        // No scheduler is set, so saving to cache and the consumer run on whichever thread
        // delivers onClipped.
        binding.editImage.cropBitmap(new BitmapClipper.ClipListenerAdapter() {
            @Override
            public void onClipped(ClipResult clipResult) {
                Observable.just(clipResult)
                        .map(ClipResult::getBitmap)
                        .map(bitmap -> BitmapUtil.saveToCache(activity, bitmap))
                        .doOnNext(consumer::accept)
                        .subscribe();
            }
        });
    }

    @Override
    public void setControlsVisible(boolean visible) {
        // The pause icon (leftIcon) is left alone; the play and pause handlers toggle it.
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        binding.rightIcon.setVisibility(visibility);
        binding.playIcon.setVisibility(visibility);
        binding.doneIcon.setVisibility(visibility);
        binding.playBar.setVisibility(visibility);
    }

    @Override
    public void setHighResolution(boolean open) {
        fragment.callback.onModeChanged(open ? 50 : 22);
    }

    @Override
    public void setWaveVisible(boolean visible) {
        binding.waveView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAmplitude(int amplitude) {
        // Receives amplitudes on the main thread; MediaAudioRecorder clamps them to at most 800.
        binding.waveView.setMaxAmplitude(amplitude);
    }

    @Override
    public String getTitle() {
        // Live text of the title input; an empty string when nothing has been typed.
        return binding.contentInput.getText().toString();
    }

    @Override
    public void closeEditor() {
        // Finishes the whole host activity, not just this fragment.
        fragment.getActivity().finish();
    }

    @Override
    public void clearStatus() {
        binding.contentText.setText("");
    }

}
