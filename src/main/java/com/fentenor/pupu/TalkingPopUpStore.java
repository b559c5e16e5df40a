/*
 * KeyValueStore over one SharedPreferences instance. Each operation delegates to the matching
 * static helper in TalkingStores and passes this store, whose preferences() returns the wrapped
 * prefs unchanged.
 */
package com.fentenor.pupu;

import android.content.SharedPreferences;

public final class TalkingPopUpStore implements KeyValueStore {

    public final SharedPreferences prefs;

    public TalkingPopUpStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public final SharedPreferences preferences() {
        return TalkingStores.talkingPopUpPrefs(prefs);
    }

    @Override
    public void put(long key, String value) {
        TalkingStores.put(this, key, value);
    }

    @Override
    public void remove(long key) {
        TalkingStores.remove(this, key);
    }


    @Override
    public void clear() {
        TalkingStores.clear(this);
    }

    @Override
    public String get(long key) {
        return TalkingStores.get(this, key);
    }
}
