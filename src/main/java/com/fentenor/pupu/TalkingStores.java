/*
 * Holds the shared logic for two message stores. Each entry is a string saved under the decimal
 * text of a long id, in the private "Talking" or "TalkingPopUp" preferences file. TalkingStore and
 * TalkingPopUpStore delegate get, put, remove and clear here, and those helpers reach the file
 * through the store's preferences(). clearAll empties both files.
 */
package com.fentenor.pupu;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public final class TalkingStores {

    public static String get(KeyValueStore store, long talkingId) {
        // Returns null when no message is saved for the id.
        return store.preferences().getString(keyOf(talkingId), null);
    }

    /**
     * A null or empty message is ignored. It neither stores an empty value nor removes an existing
     * one, so use remove to delete.
     */
    public static void put(KeyValueStore store, long talkingId, String message) {
        if (!TextUtils.isEmpty(message)) {
            store.preferences().edit().putString(keyOf(talkingId), message).apply();
        }
    }

    public static void remove(KeyValueStore store, long talkingId) {
        // Removing an id that has no entry leaves the file unchanged.
        store.preferences().edit().remove(keyOf(talkingId)).apply();
    }

    public static void clear(KeyValueStore store) {
        // Removes every key in the store's file, not only the id keys.
        store.preferences().edit().clear().apply();
    }

    public static void clearAll(Context context) {
        // Each factory call opens the named file and wraps it in a new store object.
        talkingPopUpStore(context).clear();
        talkingStore(context).clear();
    }

    public static KeyValueStore talkingPopUpStore(Context context) {
        SharedPreferences prefs = sharedPrefs(context, "TalkingPopUp");
        return new TalkingPopUpStore(prefs);
    }

    public static SharedPreferences sharedPrefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static KeyValueStore talkingStore(Context context) {
        SharedPreferences prefs = sharedPrefs(context, "Talking");
        return new TalkingStore(prefs);
    }

    @NonNull
    public static String keyOf(long talkingId) {
        // Id 42 gives the key "42"; a negative id keeps its minus sign, as in "-7".
        return String.valueOf(talkingId);
    }

    public static SharedPreferences talkingPrefs(SharedPreferences prefs) {
        return prefs;
    }

    public static SharedPreferences talkingPopUpPrefs(SharedPreferences prefs) {
        return prefs;
    }

}
