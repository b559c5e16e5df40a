/*
 * Reads sound.json through ResourceLoader with the application context and emits it as one list
 * per subscription. The read runs at subscribe time on the subscriber's thread, and an exception
 * thrown inside create reaches the subscriber's onError.
 */
package com.fentenor.pupu.ui.broadcast;

import com.fentenor.pupu.code.SoundInfo;
import com.fentenor.pupu.api.ServiceFacade;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;
import java.util.List;

public class SoundListSourceImpl implements SoundListSource {

    @Override
    public Observable<List<SoundInfo>> loadSounds() {
        return Observable.create(emitter ->
                emitter.onNext(
                        Arrays.asList(ResourceLoader.loadSounds(ServiceFacade.getInstance().getApplication()))
                )
        );
    }
}
