/*
 * Receives MediaSoundPlayer's callbacks: the loaded sound list and the start and end of playback.
 */
package com.fentenor.pupu.ui.broadcast;

import java.util.List;

import com.fentenor.pupu.code.SoundInfo;

public interface SoundListView {
    void onSoundsLoaded(List<SoundInfo> soundInfoList);
    void onPlaybackFinished();
    void onPlaybackStarted();
}
