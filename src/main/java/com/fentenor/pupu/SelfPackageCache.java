/*
 * Saves the ids of packages created by a given user as one string in the default preferences, and
 * later checks whether an id is among them. saveSelfPackages keeps packages whose creatorId equals
 * the user id, collects their sid values and stores the list's toString text. containsSelfPackage
 * strips brackets and spaces, splits on commas and compares whole entries.
 */
package com.fentenor.pupu;

import android.content.Context;

import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.util.NullableValue;
import com.fentenor.pupu.util.PreferenceHelper;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;
import java.util.List;

public class SelfPackageCache {

    public static boolean containsSelfPackage(Context context, long pkgId) {
        // With nothing saved, the empty default string gives false. The saved text reads "[1, 2]";
        // an id counts only as a whole entry, so 0 or 101 never match inside 1010.
        return NullableValue.of(PreferenceHelper.getDefaultPreferences(context)
                .getString("EXTRA_SELF_PG_LIST", ""))
                .map(pgIdList -> Arrays.asList(pgIdList.replaceAll("[\\[\\] ]", "").split(","))
                        .contains(String.valueOf(pkgId)))
                .orElse(false);
    }

    public static void saveSelfPackages(Context context,
                                        long userId, List<PUPackage> packages) {
        // No scheduler is given, so the write happens on the calling thread. An empty list saves
        // "[]", which strips to one empty entry and matches no id.
        Observable.fromIterable(packages)
                .filter(pg -> pg.creatorId == userId)
                .map(pg -> pg.sid)
                .toList()
                .map(Object::toString)
                .doOnSuccess(pgIdList -> PreferenceHelper.getDefaultPreferences(context)
                        .edit()
                        .putString("EXTRA_SELF_PG_LIST", pgIdList)
                        .apply())
                .subscribe();
    }
}
