package com.fentenor.pupu.ui.broadcast;

import f.a.a.b.j;

import java.util.List;

import com.fentenor.pupu.code.SoundInfo;

/**
 * Source of the sound list that MediaSoundPlayer.loadSounds consumes.
 */
public interface SoundListSource {
    j<List<SoundInfo>> loadSounds();
}
