package com.fentenor.pupu.util;

import android.os.CountDownTimer;

import com.fentenor.pupu.util.function.ValueConsumer;

/**
 * A convenience version of {@link CountDownTimer} that calls a callback
 * instead of creating an ad hoc onTick() implementation
 */
final
class CallbackCountDownTimer extends CountDownTimer {

    final ValueConsumer callback;
    final Runnable onFinished;

    CallbackCountDownTimer(long millisInFuture, long countDownInterval, ValueConsumer callback,
                           Runnable onFinished) {
        super(millisInFuture, countDownInterval);
        this.callback = callback;
        this.onFinished = onFinished;
    }

    @Override
    public void onFinish() {
        onFinished.run();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        callback.accept(millisUntilFinished);
    }
}
