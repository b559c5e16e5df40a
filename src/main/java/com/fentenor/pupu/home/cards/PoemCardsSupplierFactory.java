/*
 * Builds a PoemCardsSupplier whose get copies the given poem cards, in order, into a new list on
 * every call.
 */
package com.fentenor.pupu.home.cards;

import com.fentenor.pupu.model.card.poem.TextPoemCard;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public final class PoemCardsSupplierFactory {

  public static FetchPoemCardsTask.PoemCardsSupplier forPoemCards(List<TextPoemCard> poemCards) {
    return () -> {
      List cards = new ArrayList();
      // The Observable has no scheduler, so it runs synchronously and the list is full by the time
      // it is returned.
      Observable.fromIterable(poemCards).doOnNext(cards::add).subscribe();
      return cards;
    };
  }

}
