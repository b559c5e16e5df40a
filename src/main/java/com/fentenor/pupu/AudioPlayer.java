/*
 * Declares playback of an audio URL with an icon view, a progress consumer and a finish callback,
 * plus pause, seek, rewind, stop and a playing query.
 */
package com.fentenor.pupu;

import android.view.View;

import com.fentenor.pupu.util.function.ValueConsumer;

public interface AudioPlayer {
    void play(View playIcon, String audioUrl,
              ValueConsumer<Float> progressConsumer, Runnable onFinish);

    void stop();

    void pause();

    void seekForward();

    void rewind();

    boolean isPlaying();
}
