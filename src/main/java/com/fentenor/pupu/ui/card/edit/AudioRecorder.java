/*
 * Recording contract: startRecording begins capture and reports amplitude levels; stop ends it and
 * returns the output file path.
 */
package com.fentenor.pupu.ui.card.edit;

import android.content.Context;

import com.fentenor.pupu.util.function.ValueConsumer;

/**
 * 录音功能的抽象，屏蔽底层 MediaRecorder 细节。
 */
public interface AudioRecorder {

    void startRecording(Context context, ValueConsumer<Integer> onAmplitude);

    String stop();
}
