/*
 * Supplies the list of sounds as an Observable; MediaSoundPlayer subscribes to it and chooses the
 * threads.
 */
package com.fentenor.pupu.ui.broadcast;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import com.fentenor.pupu.code.SoundInfo;

public interface SoundListSource {
    Observable<List<SoundInfo>> loadSounds();
}
