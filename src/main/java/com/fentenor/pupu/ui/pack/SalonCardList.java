/*
 * Builds the card list for a salon page: the preface card goes first, followed by the cards of the
 * given SalonContent in the order getCards returns them.
 */
package com.fentenor.pupu.ui.pack;

import com.fentenor.pupu.m0.packages.SalonContent;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.custom.PrefaceCard;

import java.util.ArrayList;

class SalonCardList extends ArrayList<BaseCard> {
  final PrefaceCard preface;
  final SalonContent cardSource;

  SalonCardList(SalonEventActivity activity, PrefaceCard preface, SalonContent cardSource) {
    this.preface = preface;
    this.cardSource = cardSource;
    this.add(preface);
    addAll(cardSource.getCards());
  }
}
