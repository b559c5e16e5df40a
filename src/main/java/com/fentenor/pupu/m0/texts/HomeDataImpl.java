/*
 * Wraps one GuideResponse without copying it or checking it for null. The three content getters go
 * through HomeAccessors, which call back into getHomeResponse. Every value therefore comes from
 * the same response fields, and later changes to those fields show through.
 */
package com.fentenor.pupu.m0.texts;

import com.fentenor.pupu.model.PUPackage;

import java.util.List;

public class HomeDataImpl implements HomeData {

    private final GuideResponse homeResponse;

    public HomeDataImpl(GuideResponse response) {
        this.homeResponse = response;
    }

    public static HomeDataImpl of(GuideResponse response) {
        return new HomeDataImpl(response);
    }

    @Override
    public GuideResponse getHomeResponse() {
        return homeResponse;
    }

    @Override
    public TagGroup getTexts() {
        return HomeAccessors.getTexts(this);
    }

    @Override
    public List<TagList> getCards() {
        return HomeAccessors.getCards(this);
    }

    @Override
    public List<List<PUPackage>> getPackages() {
        return HomeAccessors.getPackages(this);
    }
}
