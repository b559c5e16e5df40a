package com.fentenor.pupu.ui.broadcast;

import com.fentenor.pupu.code.SoundInfo;
import com.fentenor.pupu.api.ServiceFacade;

import f.a.a.b.j;

import java.util.Arrays;
import java.util.List;

public class SoundListSourceImpl implements SoundListSource {

    @Override
    public j<List<SoundInfo>> loadSounds() {
        // Reads json/sound.json through the application context; the array becomes a fixed-size
        // list.
        return j.j(emitter ->
                emitter.e(
                        Arrays.asList(ResourceLoader.loadSounds(ServiceFacade.getInstance().getApplication()))
                )
        );
    }
}
