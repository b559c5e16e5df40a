/*
 * Assembles the edit model for a fragment from a new recorder and an audio player tied to the
 * fragment's activity and lifecycle.
 */
package com.fentenor.pupu.ui.card.edit;

import com.fentenor.pupu.AudioPlayer;
import com.fentenor.pupu.AudioPlayerFactory;

public final class SoundCardEditModelFactory {

    public static SoundCardEditFragment.SoundCardEditModel createModel(
            SoundCardEditFragment fragment) {
        AudioRecorder recorder = RecordAudioHelper.createRecorder();
        AudioPlayer player = AudioPlayerFactory.create(
                fragment.getActivity(),
                fragment.getLifecycle());
        return new SoundCardEditModelImpl(recorder, player);
    }
}
