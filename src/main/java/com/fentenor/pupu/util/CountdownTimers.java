/*
 * Builds a 60-second countdown that ticks once per second and is cancelled when its lifecycle
 * owner stops.
 */
package com.fentenor.pupu.util;

import android.os.CountDownTimer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.fentenor.pupu.util.function.ValueConsumer;

import java.util.concurrent.TimeUnit;

/**
 * Factory class for countdown timers
 */
public final class CountdownTimers {

    /**
     * The timer comes back unstarted, so the caller must call start(); the observer is added to
     * the owner's lifecycle before returning, so the stop action can reach the timer even if it is
     * never started.
     */
    public static CountDownTimer startCountdown(LifecycleOwner owner, ValueConsumer<Long> onTick,
            Runnable onFinish) {
        long millisInFuture = TimeUnit.SECONDS.toMillis(60);
        long countDownInterval = TimeUnit.SECONDS.toMillis(1);

        CountDownTimer timer =
                new CallbackCountDownTimer(millisInFuture, countDownInterval, onTick, onFinish);
        // cancel the timer when the owner stops
        Lifecycle lifecycle = owner.getLifecycle();
        SimpleLifecycleObserver.Builder builder = SimpleLifecycleObserver.builder();
        builder.setStopAction(timer::cancel);
        lifecycle.addObserver(builder.build());
        return timer;
    }
}
