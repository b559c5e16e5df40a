/*
 * Creates a MediaPlayerController for the context. It registers the controller's pause and stop as
 * the pause and destroy actions of a SimpleLifecycleObserver added to the given Lifecycle, then
 * returns the controller as an AudioPlayer.
 */
package com.fentenor.pupu;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.SimpleLifecycleObserver;

public final class AudioPlayerFactory {
    public static AudioPlayer create(Context context, Lifecycle lifecycle) {
        MediaPlayerController mediaPlayerController = new MediaPlayerController(context);
        ObjectUtil.also(mediaPlayerController, controller -> {
            SimpleLifecycleObserver.Builder builder = SimpleLifecycleObserver.builder();
            builder.setPauseAction(controller::pause);
            builder.setDestroyAction(controller::stop);
            lifecycle.addObserver(builder.build());
        });
        return mediaPlayerController;
    }
}
