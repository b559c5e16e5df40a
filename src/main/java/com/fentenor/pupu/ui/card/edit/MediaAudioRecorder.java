/*
 * Records microphone audio to an AAC .m4a file in the external cache directory while a background
 * loop polls the input level and delivers it to a callback on the main thread. startRecording
 * tears down any earlier session, configures and starts a MediaRecorder, then launches the poller.
 * stop releases the recorder, which ends the poller's loop, and hands back the file path. The
 * recorder field is shared between the caller's thread and the polling thread.
 */
package com.fentenor.pupu.ui.card.edit;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;

import com.fentenor.pupu.util.function.ValueConsumer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

final class MediaAudioRecorder implements AudioRecorder {

    private String outputPath;
    /**
     * Volatile because the polling thread rereads it on every pass; stop setting it to null is
     * what ends that loop.
     */
    private volatile MediaRecorder recorder;
    private Disposable amplitudeSubscription;

    @Override
    public void startRecording(
            Context context,
            ValueConsumer<Integer> onAmplitude) {
        if (recorder != null) {
            recorder.stop();
            recorder.release();
        }
        if (amplitudeSubscription != null) {
            amplitudeSubscription.dispose();
        }
        // The file is named after the start time in milliseconds, e.g. a time of 12345 gives
        // 12345.m4a.
        long timestamp = System.currentTimeMillis();
        File outputFile = new File(
                context.getExternalCacheDir(),
                String.format("%s.m4a", timestamp));
        this.outputPath = outputFile.getPath();

        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioSamplingRate(16000);
        recorder.setAudioChannels(1);
        recorder.setOutputFile(outputPath);
        try {
            recorder.prepare();
            recorder.start();
            amplitudeSubscription = io.reactivex.rxjava3.core.Flowable.<Integer>create(emitter -> {
                // poll the amplitude until the recorder is stopped
                MediaRecorder current;
                while ((current = recorder) != null && !emitter.isCancelled()) {
                    int next;
                    try {
                        // Readings above 800 are clamped to 800; with the 20 ms sleep below this
                        // gives about 50 values per second.
                        next = Math.min(current.getMaxAmplitude(), 800);
                    } catch (IllegalStateException e) {
                        // the recorder was stopped or released while being read
                        break;
                    }
                    emitter.onNext(next);
                    SystemClock.sleep(20);
                }
                emitter.onComplete();
            }, io.reactivex.rxjava3.core.BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(onAmplitude::accept)
                    .subscribe();
        } catch (IOException e) {
            // If preparation fails the session is abandoned: recorder and path are cleared, so a
            // later stop returns null.
            e.printStackTrace();
            recorder.release();
            recorder = null;
            outputPath = null;
        }
    }

    @Override
    public String stop() {
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }
        if (amplitudeSubscription != null) {
            amplitudeSubscription.dispose();
            amplitudeSubscription = null;
        }
        // Hands the path over once; a second stop, or a stop without a successful start, returns
        // null.
        String result = outputPath;
        outputPath = null;
        return result;
    }
}
