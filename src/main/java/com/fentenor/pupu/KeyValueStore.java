/*
 * Declares a string store keyed by long ids and backed by SharedPreferences.
 */
package com.fentenor.pupu;

import android.content.SharedPreferences;

public interface KeyValueStore {

    SharedPreferences preferences();

    String get(long key);

    void remove(long key);

    void put(long key, String value);

    void clear();
}
