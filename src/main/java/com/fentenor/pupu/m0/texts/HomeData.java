/*
 * View over a GuideResponse that exposes its texts, cards and packages, plus the response itself.
 */
package com.fentenor.pupu.m0.texts;

import com.fentenor.pupu.model.PUPackage;

import java.util.List;

public interface HomeData {
    TagGroup getTexts();
    List<TagList> getCards();
    List<List<PUPackage>> getPackages();
    GuideResponse getHomeResponse();

}
