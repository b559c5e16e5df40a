/*
 * Controls loading of the sound list and playback of one sound; the shown implementation reports
 * results through SoundListView.
 */
package com.fentenor.pupu.ui.broadcast;

import android.content.Context;

import com.fentenor.pupu.code.SoundInfo;

public interface SoundPlayer {
    void loadSounds();
    void play(Context context, SoundInfo sound);
    void stop();
}
