/*
 * Builds PlayEvent objects that return the view, sound URL and listeners given to the factory. No
 * value is checked or copied, so nulls and the same listener objects pass straight through to
 * whoever handles the event. Each call creates a new instance.
 */
package com.fentenor.pupu.model.card;

import android.view.View;

import com.fentenor.pupu.util.function.ValueConsumer;

public final class PlayEventFactory {
    private PlayEventFactory() {
    }
    public static SoundCard.PlayEvent createPlayEvent(final View view, final String soundUrl, final ValueConsumer<Float> progressListener, final Runnable completionListener) {
        return new SoundCard.PlayEvent() {
            @Override
            public String getSoundUrl() {
                // 捕获外部变量 soundUrl
                return soundUrl;
            }

            @Override
            public ValueConsumer<Float> getProgressListener() {
                // 捕获外部变量 progressListener
                return progressListener;
            }

            @Override
            public View getView() {
                // 捕获外部变量 view
                return view;
            }

            @Override
            public Runnable getCompletionListener() {
                // 捕获外部变量 completionListener
                return completionListener;
            }
        };

    }
}
