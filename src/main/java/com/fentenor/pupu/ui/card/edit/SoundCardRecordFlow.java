/*
 * Drives the record lifecycle on a model and view. startCountdown shows 2, 1, 0 and then calls
 * startRecordingTimer, which restarts the recorder into a new file and ticks a one-second timer up
 * to the configured limit. finishRecording stops the recorder and stores the file, and
 * resetToInitialState discards a recording and returns to the live meter. The timer subscription
 * is shared through the model, so finishRecording can cancel it whether it is called by the stop
 * control or by the timer completing.
 */
package com.fentenor.pupu.ui.card.edit;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.function.ValueConsumer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 封装声音卡片录音流程与界面状态更新
 */
public final class SoundCardRecordFlow {

    public static void resetToInitialState(
            SoundCardEditFragment.SoundCardEditModel model,
            SoundCardEditFragment.SoundCardEditView view) {
        // Clearing the url makes validation fail until a new recording exists; the recorder
        // restarts only as the level meter, which startRecordingTimer later replaces.
        model.setRecording(false);
        model.setUrl(null);
        view.setControlsVisible(false);
        view.setRecordingState(true);
        view.setWaveVisible(true);
        view.clearStatus();
        view.showEarphoneHint();
        view.setButtonText(view.getContext().getString(R.string.record));
        model.getRecorder().startRecording(
                view.getContext(),
                view::setAmplitude);
    }

    public static void finishRecording(
            SoundCardEditFragment.SoundCardEditModel model,
            SoundCardEditFragment.SoundCardEditView view) {
        // Requires a timer set by startRecordingTimer, since a null subscription would be
        // dereferenced; disposing an already completed timer has no effect.
        model.getTimerSubscription().dispose();
        // stop returns the file path, or null if preparation failed.
        String recorded = model.getRecorder().stop();
        model.setUrl(recorded);
        view.setHintVisible(false);
        view.setStatusVisible(false);
        view.releasePlayback();
        view.setHintText(String.format("%ss", model.getDuration()));
        view.setWaveColor(R.color.wave_white);
        view.setWaveVisible(false);
        view.setControlsVisible(true);
        model.setRecording(false);
    }

    public static void startRecordingTimer(
            Fragment fragment,
            SoundCardEditFragment.SoundCardEditModel model,
            SoundCardEditFragment.SoundCardEditView view) {
        view.setRecordingState(false);
        view.setHintVisible(true);
        view.startPlayback();
        view.setStatusVisible(true);
        view.setWaveColor(R.color.wave_red);

        AudioRecorder recorder = model.getRecorder();
        // Stopping first discards the meter session, so the kept file begins when recording
        // begins.
        recorder.stop();
        recorder.startRecording(fragment.getActivity(), view::setAmplitude);
        model.setRecording(true);

        int limit = fragment.getResources().getInteger(R.integer.sound_card_time_limit);
        // interval emits 0, 1, 2 and so on, one per second; take(limit) plus the +1 gives 1
        // through limit, e.g. with limit 60 the timer completes after the 60 s tick and then
        // finishRecording runs.
        model.setTimerSubscription(Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .take(limit)
                .map(Long::intValue)
                .map(seq -> seq + 1)
                .doOnSubscribe(t -> view.setRecordingSeconds(0))
                .doOnNext(model::setDuration)
                .doOnNext(view::setRecordingSeconds)
                .doOnComplete(() -> finishRecording(model, view))
                .subscribe());
    }

    public static void startCountdown(
            Fragment fragment,
            SoundCardEditFragment.SoundCardEditModel model,
            SoundCardEditFragment.SoundCardEditView view) {
        ValueConsumer<Integer> countdown = seconds ->
                view.setButtonText(String.valueOf(seconds));
        // take(2) with 2 - seq - 1 maps ticks 0 and 1 to 1 and 0; with the 2 shown on subscribe,
        // the button reads 2, 1, 0 and stays unclickable until recording begins.
        Disposable countdownSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .take(2)
                .map(Long::intValue)
                .map(seq -> 2 - seq - 1)
                .doOnNext(countdown::accept)
                .doOnSubscribe(t -> {
                    countdown.accept(2);
                    view.setButtonClickable(false);
                })
                .doOnComplete(() -> {
                    startRecordingTimer(fragment, model, view);
                    view.setButtonClickable(true);
                })
                .subscribe();
        // Disposes the countdown if the view is destroyed first, so startRecordingTimer is never
        // called on a dead view.
        fragment.getViewLifecycleOwner().getLifecycle().addObserver(
                (LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        countdownSubscription.dispose();
                    }
                });
    }
}
