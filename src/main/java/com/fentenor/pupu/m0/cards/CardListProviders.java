/*
 * Factory that wraps a card-list response as a CardSource without exposing the package-private
 * implementation.
 */
package com.fentenor.pupu.m0.cards;

public final class CardListProviders {

    public static CardListTask.CardSource of(CardListTask.CardListResponse response) {
        return new CardListProvider(response);
    }
}
