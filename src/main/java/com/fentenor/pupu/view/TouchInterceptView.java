/*
 * Passes every touch event it receives to each registered listener, in the order they were added,
 * and always reports the event as handled.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.fentenor.pupu.util.function.ValueConsumer;

import java.util.ArrayList;
import java.util.List;

public class TouchInterceptView extends View {
    /**
     * Listeners can only be added; the same listener added twice is called twice.
     */
    private final List<ValueConsumer<MotionEvent>> listeners = new ArrayList<>();

    public TouchInterceptView(Context context,
                              @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void addListener(ValueConsumer<MotionEvent> listener) {
        listeners.add(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        for (ValueConsumer<MotionEvent> listener : listeners) {
            listener.accept(event);
        }
        // Returning true keeps the rest of the gesture coming to this view, so views beneath it do
        // not get these touches.
        return true;
    }
}
