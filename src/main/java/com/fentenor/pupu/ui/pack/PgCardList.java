/*
 * Flattens one subject into a card list that starts with its preface card, followed by the
 * subject's own cards in the order getCards returns them.
 */
package com.fentenor.pupu.ui.pack;

import com.fentenor.pupu.m0.packages.SubjectCards;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.custom.PrefaceCard;

import java.util.ArrayList;

/**
 * 重新组装过的卡片列表
 */

class PgCardList extends ArrayList<BaseCard> {

  final PrefaceCard preface;
  final SubjectCards pageData;

  PgCardList(SalonPgActivity activity, PrefaceCard preface, SubjectCards pageData) {
    this.preface = preface;
    this.pageData = pageData;

    // The preface must be added first so that it appears above the subject's cards once the lists
    // of all subjects are joined.
    add(this.preface);
    addAll(this.pageData.getCards());
  }
}
