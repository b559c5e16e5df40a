/*
 * Plain in-memory state behind SoundCardEditModel; nothing here reacts to changes, so callers keep
 * fields consistent, e.g. SoundCardRecordFlow sets recording and url alongside its recorder calls.
 */
package com.fentenor.pupu.ui.card.edit;

import com.fentenor.pupu.AudioPlayer;

import io.reactivex.rxjava3.disposables.Disposable;

final class SoundCardEditModelImpl implements SoundCardEditFragment.SoundCardEditModel {

  final AudioRecorder recorder;
  final AudioPlayer player;
  /**
   * Set only through setRecording and not derived from the recorder, so the flow must update it
   * whenever recording starts or ends.
   */
  private boolean recording;
  private String url;
  private Disposable timerSubscription;
  /**
   * Seconds, written by the recording timer and multiplied by 1000 on save.
   */
  private int duration;
  private String imagePath;
  private String backgroundName;

  SoundCardEditModelImpl(AudioRecorder recorder, AudioPlayer player) {
    this.recorder = recorder;
    this.player = player;
  }

  @Override
  public AudioPlayer getPlayer() {
    return player;
  }

  @Override
  public AudioRecorder getRecorder() {
    return recorder;
  }

  @Override
  public void setImagePath(String imagePath) {
    this.imagePath = imagePath;
  }

  @Override
  public String getImagePath() {
    return imagePath;
  }

  @Override
  public String getBackgroundName() {
    return backgroundName;
  }

  @Override
  public boolean isBusy() {
    // Busy means the player is currently playing; the cover click ignores taps while busy.
    return player.isPlaying();
  }

  @Override
  public void setBackgroundName(String backgroundName) {
    this.backgroundName = backgroundName;
  }

  @Override
  public void setDuration(int dur) {
    this.duration = dur;
  }

  @Override
  public void setRecording(boolean b) {
    this.recording = b;
  }

  @Override
  public void setUrl(String path) {
    this.url = path;
  }

  @Override
  public boolean isRecording() {
    return recording;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public Disposable getTimerSubscription() {
    return timerSubscription;
  }

  @Override
  public int getDuration() {
    return duration;
  }

  @Override
  public void setTimerSubscription(Disposable subscription) {
    this.timerSubscription = subscription;
  }
}
