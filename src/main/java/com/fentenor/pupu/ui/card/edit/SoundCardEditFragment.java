/*
 * Screen for creating or editing a sound card, wiring a SoundCardEditModel (recorder, player,
 * recorded path, duration, cover path, color) to a SoundCardEditView. onCreateView builds both and
 * registers the click handlers, so it must run before onViewCreated. onViewCreated seeds the
 * state: a new card starts the recorder as a live level meter, and an existing card loads its
 * remote cover and sound. The record button runs SoundCardRecordFlow's countdown and timed
 * recording. runOnUiSync validates before saving, and onSaveRequested enqueues a create, or an
 * update that omits paths still pointing at http URLs.
 */
package com.fentenor.pupu.ui.card.edit;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.AudioPlayer;
import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.controller.account.CurrentUserJob;
import com.fentenor.pupu.databinding.PlayBarBinding;
import com.fentenor.pupu.model.card.PlayEventFactory;
import com.fentenor.pupu.model.card.SoundCard;
import com.fentenor.pupu.model.card.abs.AbsSoundCard;
import com.fentenor.pupu.model.param.CardParam;
import com.fentenor.pupu.response.catalog.PaymentResponse;
import com.fentenor.pupu.util.BitmapUtil;
import com.fentenor.pupu.util.ColorUtils;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.view.ProxyFrameLayout;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SoundCardEditFragment extends CardEditBaseFragment {

  SoundCardEditView view;
  SoundCardEditModel model;
  Disposable coverLoad;

  /**
   * If a recording is running, next runs only after the user confirms the dialog; unlike
   * runOnUiSync, this path does not call finishRecording itself.
   */
  @Override
  public void runOnMainSync(Runnable next) {
    if (model.isRecording()) {
      view.confirmStopRecording(next);
    } else {
      next.run();
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.view.setRecordingEnabled(false);
    this.view.setPreviewVisible(false);
    this.view.setHighResolution(false);
    this.view.showEarphoneHint();
    this.view.setButtonText(getString(R.string.record));
    // New card: default cover and fixed dark colors; recording starts right away only to drive the
    // waveform, since startRecordingTimer later stops this session and starts a fresh file.
    if (draftCard.isNewCard()) {
      this.view
          .setCoverImage(BitmapFactory.decodeResource(getResources(), R.drawable.sound_card_bg_default));
      this.view.setCardTheme(0xFF181818);
      this.view.setCardBackground(0xFF2F2F2F);
      if (RecordAudioHelper.hasRecordPermission(getActivity())) {
        this.view.setWaveVisible(true);
        model.getRecorder().startRecording(getActivity(), this.view::setAmplitude);
      } else {
        // Without permission nothing records yet; onRequestPermissionsResult starts the meter once
        // it is granted.
        RecordAudioHelper.requestRecordPermission(this, 1);
      }
    } else {
      AbsSoundCard card = draftCard.getCard();
      // The cover loads on an IO thread and is shown on the main thread; errors are swallowed, so
      // the image is left unchanged, and onDestroy disposes the load.
      coverLoad = BitmapUtil.loadBitmap(getActivity(), card.getCoverUrl())
          .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
          .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
          .doOnNext(this.view::setCoverImage)
          .subscribe(bitmap -> { }, error -> { });
      // Remote URLs go into the model; onSaveRequested treats paths starting with http as
      // unchanged.
      model.setImagePath(card.getCoverUrl());
      model.setUrl(card.getSoundUrl());
      // The cast applies before the division, so milliseconds become whole seconds, e.g. 12500
      // gives 12 and a hint of 12s.
      model.setDuration((int) card.getSoundDuration() / 1000);
      this.view.setTitle(card.getTitle());
      this.view.applyCardColor(model, ColorUtils.parseColor(card.getThemeColor()));
      this.view.setRecordViewsVisible(false, false);
      this.view.setHintVisible(false);
      this.view.setWaveVisible(false);
      this.view.setStatusVisible(false);
      this.view.releasePlayback();
      this.view.setHintText(String.format("%ss", model.getDuration()));
      this.view.setWaveColor(R.color.wave_white);
      this.view.setWaveVisible(false);
      this.view.setControlsVisible(true);
    }
  }


  @Override
  public void onSaveRequested(long sender, long group, long seq) {
    super.onSaveRequested(sender, group, seq);
    boolean isNewCard = draftCard.isNewCard();
    String imagePath = null;
    String soundPath = null;
    // Duration is held in seconds and sent in milliseconds, e.g. 12 becomes 12000.
    if (isNewCard) {
      CardParam cardParam = CardParam
          .ofSound(view.getTitle(), model.getBackgroundName(), model.getDuration() * 1000);
      cardParam.setIds(sender, group, seq);

      if (TextUtils.isEmpty(model.getImagePath())) {
        ServiceFacade.getInstance().enqueueCardCreate(cardParam, imagePath, model.getUrl());
      } else {
        // With a cover, the editor image is cropped and saved asynchronously, so the create is
        // enqueued later from the callback with the cached file path, after this method has
        // returned.
        view.exportCardImage(path ->
            ServiceFacade.getInstance().enqueueCardCreate(cardParam, path, model.getUrl()));
      }
    } else {
      // Existing card: a cover or sound still pointing at an http URL is passed as null, so only
      // replaced local files are sent; e.g. a freshly picked cover path is sent while the loaded
      // cover URL is not. getUrl is dereferenced here, so it must be non-null.
      boolean noCover = TextUtils.isEmpty(model.getImagePath());
      boolean coverChanged = !noCover
          && !model.getImagePath().startsWith("http");

      boolean soundChanged = !model.getUrl().startsWith("http");
      CardParam cardParam = CardParam
          .ofSoundCover(view.getTitle(), model.getBackgroundName(), model.getDuration() * 1000,
              noCover);
      ServiceFacade.getInstance()
          .enqueueCardUpdate(draftCard.getCardId(), cardParam,
              coverChanged ? model.getImagePath() : imagePath,
              soundChanged ? model.getUrl() : soundPath);
    }
  }

  @Override
  public void runOnUiSync(Runnable next) {
    // a title and a recording of at least 5 seconds are required
    Runnable validate = () -> {
      if (TextUtils.isEmpty(view.getTitle())) {
        showAlert(getString(R.string.alert_no_title));
      } else if (!TextUtils.isEmpty(model.getUrl()) && model.getDuration() >= 5) {
        next.run();
      } else {
        showAlert(getString(R.string.alert_sound_duration_limit));
      }
    };
    if (model.isRecording()) {
      // Confirming first stops the recording, so its path and duration are in the model before
      // validation reads them.
      view.confirmStopRecording(() -> {
        SoundCardRecordFlow.finishRecording(model, view);
        validate.run();
      });
    } else {
      validate.run();
    }
  }

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_card_edit_sound, null);
    PlayBarBinding playBar = Objects.requireNonNull(DataBindingUtil.bind(view));
    // The model gets a fresh recorder and a player bound to this fragment's lifecycle; view and
    // model are fields read by every later callback.
    model = SoundCardEditModelFactory.createModel(this);
    this.view = PoemEditorFactory.create(() -> {
      playBar.proxyLayout.addBackground(ProxyFrameLayout.circlePainter());
      playBar.proxyLayout.addForeground(ProxyFrameLayout.circleClipPainter());
      playBar.proxyLayout.addForeground(ProxyFrameLayout.translucentRingPainter());
      playBar.proxyLayout.addForeground(ProxyFrameLayout.blackRingPainter());

      // Tapping the cover does nothing while recording or playing; without a cover it asks the
      // host to pick one, otherwise it enters cover-editing mode.
      playBar.editImage.setOnClickListener(v -> {
        if (model.isRecording() || model.isBusy()) {
          return;
        }
        if (TextUtils.isEmpty(model.getImagePath())) {
          callback.onImagePickRequested();
        } else {
          this.view.setPreviewVisible(true);
          this.view.setRecordingEnabled(true);
          this.view.setHighResolution(true);
        }
      });
      // On editImage's up callback the current crop is passed to ImageClipCallback.
      playBar.editImage.setUpListener(() ->
          playBar.editImage.cropBitmap(new ImageClipCallback(this)));
      playBar.titleText.setOnClickListener(v -> {
        // Record button: starts the countdown when permitted; after a fresh grant,
        // onRequestPermissionsResult only starts the meter, so the user must tap again.
        if (RecordAudioHelper.hasRecordPermission(getActivity())) {
          SoundCardRecordFlow.startCountdown(this, model, this.view);
        } else {
          RecordAudioHelper.requestRecordPermission(this, 1);
        }
      });
      // The hint text shown during recording acts as the stop control.
      playBar.primaryText.setOnClickListener(v -> SoundCardRecordFlow.finishRecording(model, this.view));
      // Play swaps to the pause icon and spins the cover; the completion listener swaps back,
      // zeroes the progress bar and stops the spin.
      playBar.rightIcon.setOnClickListener(v -> {
        playBar.leftIcon.setVisibility(View.VISIBLE);
        playBar.rightIcon.setVisibility(View.INVISIBLE);
        this.view.startPlayback();
        SoundCard.PlayEvent playEvent = PlayEventFactory.createPlayEvent(
            playBar.editImage,
            model.getUrl(),
            playBar.playBar::setRatio,
            () -> {
              playBar.leftIcon.setVisibility(View.INVISIBLE);
              playBar.rightIcon.setVisibility(View.VISIBLE);
              playBar.playBar.setRatio(0);
              this.view.releasePlayback();
            });
        model.getPlayer().play(playEvent.getView(), playEvent.getSoundUrl(),
            playEvent.getProgressListener(), playEvent.getCompletionListener());

      });
      playBar.leftIcon.setOnClickListener(v -> {
        playBar.leftIcon.setVisibility(View.INVISIBLE);
        playBar.rightIcon.setVisibility(View.VISIBLE);
        this.view.pausePlayback();
        model.getPlayer().pause();
      });
      playBar.playIcon.setOnClickListener(v -> {
        playBar.playBar.setRatio(0);
        model.getPlayer().rewind();
      });
      // After confirmation, playback stops and the flow returns to the record state, discarding
      // the recorded url and restarting the meter.
      playBar.doneIcon.setOnClickListener(v -> {
        this.view.confirmDeleteRecord(() -> {
          model.getPlayer().stop();
          this.view.releasePlayback();
          SoundCardRecordFlow.resetToInitialState(model, this.view);
        });
      });

    }, this, playBar);
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Ends any recorder session; the returned path is ignored, and stop does nothing when no
    // session exists.
    model.getRecorder().stop();
    if (coverLoad != null) {
      coverLoad.dispose();
    }
  }

  @Override
  public void onImageReady(String imagePath, Bitmap newImage) {
    super.onImageReady(imagePath, newImage);
    // The picked image becomes the cover, and the card colors are re-derived from its dominant
    // color in the background.
    model.setImagePath(imagePath);
    view.setCoverImage(newImage);
    view.applyCoverColor(model, newImage);
  }

  @Override
  public void onCancelEdit() {
    super.onCancelEdit();
    // Leaves cover-editing mode: the image is locked and the host is told mode 22.
    view.setRecordingEnabled(false);
    view.setPreviewVisible(false);
    view.setHighResolution(false);
  }

  @Override
  public void onClearImage() {
    super.onClearImage();
    // A null image path means a new card is created without an image and an update is flagged
    // noCover.
    model.setImagePath(null);
    view.setCoverImage(BitmapFactory.decodeResource(getResources(), R.drawable.sound_card_bg_default));
    view.setRecordingEnabled(false);
    view.setPreviewVisible(false);
    view.setHighResolution(false);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
      @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the first permission is inspected and requestCode is not compared; a grant starts the
    // level meter.
    if (permissions.length > 0 && permissions[0].equals(Manifest.permission.RECORD_AUDIO)) {
      if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        view.setWaveVisible(true);
        model.getRecorder().startRecording(getActivity(), view::setAmplitude);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CurrentUserJob.UserProvider event) {
    ServiceHolder.setService(event.getUser());
    view.closeEditor();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PaymentResponse payment) {
    ServiceFacade.getInstance().enqueueLogout();
  }

  // 封装界面操作
  interface SoundCardEditView {

    void setButtonClickable(boolean clickable);

    /**
     * When hiding, alsoFade shrinks the divider over a second before hiding it, instead of hiding
     * it at once.
     */
    void setRecordViewsVisible(boolean visible, boolean alsoFade);

    void setHintVisible(boolean visible);

    void setHintText(String hint);

    void setTitle(String text);

    void setCoverImage(Bitmap bitmap);

    void setPreviewVisible(boolean visible);

    /**
     * The implementation passes this as the visibility of the record button and divider, so false
     * hides them; startRecordingTimer passes false.
     */
    void setRecordingState(boolean recording);

    void setCardBackground(@ColorInt int colorInt);

    void setCardTheme(@ColorInt int colorInt);

    void setRecordingEnabled(boolean enabled);

    void setStatusVisible(boolean visible);

    void showEarphoneHint();

    void setWaveColor(@ColorRes int color);

    void setRecordingSeconds(int seconds);

    void applyCardColor(SoundCardEditModel model, @ColorInt int colorInt);

    void applyCoverColor(SoundCardEditModel model, Bitmap bitmap);

    /**
     * Runs next only on the positive button.
     */
    void confirmStopRecording(Runnable next);

    void setButtonText(String text);

    void confirmDeleteRecord(Runnable next);

    void startPlayback();

    void pausePlayback();

    void releasePlayback();

    Context getContext();

    /**
     * The consumer receives the path of the cropped image saved to cache.
     */
    void exportCardImage(ValueConsumer<String> consumer);

    void setControlsVisible(boolean visible);

    /**
     * The implementation reports mode 50 when true and 22 when false to the host callback.
     */
    void setHighResolution(boolean open);

    void setWaveVisible(boolean visible);

    void setAmplitude(int amp);

    String getTitle();

    void closeEditor();

    void clearStatus();
  }

  // 数据抽象
  interface SoundCardEditModel {

    String getImagePath();

    /**
     * True while the player is playing.
     */
    boolean isBusy();

    String getBackgroundName();

    void setImagePath(String imagePath);

    AudioPlayer getPlayer();

    AudioRecorder getRecorder();

    void setDuration(int dur);

    void setRecording(boolean b);

    /**
     * Either a local recording path or a remote http URL.
     */
    void setUrl(String path);

    boolean isRecording();

    String getUrl();

    void setBackgroundName(String backgroundName);

    /**
     * Recording timer from startRecordingTimer; finishRecording disposes it.
     */
    Disposable getTimerSubscription();

    int getDuration();

    void setTimerSubscription(Disposable subscription);
  }

}
