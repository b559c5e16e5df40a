/*
 * Plays one audio URL at a time with Android's MediaPlayer, spins the play icon through a
 * RotationController and reports progress as a fraction of the duration. The first play creates
 * the player, a background progress loop and the rotation. Later play calls only resume them,
 * until stop releases everything, runs the finish callback and zeroes the position. Reaching the
 * end of the audio calls stop. position is an estimate kept by the loop rather than read from the
 * player, and it is shared with seekForward and rewind under the object's lock.
 */
package com.fentenor.pupu;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.fentenor.pupu.util.function.ValueConsumer;

final class MediaPlayerController implements AudioPlayer {

    final Context context;
    private Runnable onFinish;
    private RotationController rotation;
    private MediaPlayer player;
    private Disposable disposable;
    /**
     * Estimated playback position in ms. It grows by 30 per loop tick while playing and by 5000
     * per seekForward, and is set to 0 by rewind and stop.
     */
    private int position;
    private boolean playing;

    MediaPlayerController(Context context) {
        this.context = context;
    }

    @Override
    public void pause() {
        playing = false;
        if (null != player) {
            player.pause();
            // rotation is assigned in the same play call that creates the player, and stop clears
            // both.
            rotation.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public synchronized void seekForward() {
        if (null != player) {
            // The position is not clamped. With a 60000 ms duration, 58000 plus 5000 gives 63000,
            // which reports progress 1.05.
            player.seekTo(position += 5000);
        }
    }

    @Override
    public synchronized void rewind() {
        if (null != player) {
            player.seekTo(position = 0);
        }
    }

    @Override
    public void play(View playIcon, String audioUrl,
                     ValueConsumer<Float> progressConsumer, Runnable onFinish) {
        this.onFinish = onFinish;
        playing = true;
        // A repeat play resumes the existing player and ignores the new URL, icon and progress
        // consumer; only onFinish is replaced.
        if (player != null) {
            player.start();
            rotation.start();
        } else {
            player = MediaPlayer.create(context, Uri.parse(audioUrl));
            // MediaPlayer.create returns null when it cannot prepare the source, so play leaves
            // the controller idle.
            if (player == null) {
                playing = false;
                return;
            }
            player.setOnCompletionListener(mp -> stop());
            player.start();
            // The duration is read once, right after start, and used as the divisor for every
            // progress value.
            final int duration = player.getDuration();
            // emits the playback progress every 30 ms until the player is released
            disposable = io.reactivex.rxjava3.core.Flowable.<Float>create(emitter -> {
                while (true) {
                    final float progress;
                    // Holding the lock keeps stop from releasing the player between the null check
                    // and isPlaying. A null player means stop ran, which ends the loop.
                    synchronized (MediaPlayerController.this) {
                        MediaPlayer current = player;
                        if (current == null) {
                            return;
                        }
                        if (current.isPlaying()) {
                            position += 30;
                        }
                        // With a 200000 ms duration and position 50000, this gives 0.25.
                        progress = 1.0F * position / duration;
                    }
                    emitter.onNext(progress);
                    SystemClock.sleep(30);
                }
            }, io.reactivex.rxjava3.core.BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(progressConsumer::accept)
                    .subscribe();
            rotation = RotationControllerFactory.create(playIcon);
            rotation.start();
        }
    }

    @Override
    public synchronized void stop() {
        playing = false;
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // The finish callback runs at most once per playback, on whichever thread called stop,
        // while the lock is held.
        if (onFinish != null) {
            onFinish.run();
            onFinish = null;
        }
        if (rotation != null) {
            rotation.resetRotation();
            rotation = null;
        }
        position = 0;
    }
}
