/*
 * Static getters that read the texts, cards and packages straight from a HomeData's GuideResponse.
 * A null response makes each of them throw NullPointerException.
 */
package com.fentenor.pupu.m0.texts;

import com.fentenor.pupu.model.PUPackage;

import java.util.List;

public final class HomeAccessors {
    public static TagGroup getTexts(HomeData data) {
        return data.getHomeResponse().mTexts;
    }

    public static List<TagList> getCards(HomeData data) {
        return data.getHomeResponse().mCards;
    }
    public static List<List<PUPackage>> getPackages(HomeData data) {
        return data.getHomeResponse().mPgs;
    }
}
