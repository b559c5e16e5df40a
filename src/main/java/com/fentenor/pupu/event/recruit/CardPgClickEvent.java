/*
 * Records a card id, card category, PG type, user id, PG id and PG name. The constructor sets each
 * one once, and getters read them.
 */
package com.fentenor.pupu.event.recruit;

public class CardPgClickEvent {
    private int pgType;
    private long userId;
    private int cardCat;
    private long pgId;
    private String pgName;
    private long cardId;

    /**
     * The argument order differs from the field order: cardId comes first and pgType third.
     * Callers passing arguments by position must follow this signature.
     */
    public CardPgClickEvent(long cardId, int cardCat, int pgType,
                            long userId, long pgId, String pgName) {
        this.pgType = pgType;
        this.userId = userId;
        this.cardCat = cardCat;
        this.pgId = pgId;
        this.pgName = pgName;
        this.cardId = cardId;
    }

    public long getUserId() {
        return userId;
    }

    public int getCardCat() {
        return cardCat;
    }

    public long getPgId() {
        return pgId;
    }

    public String getPgName() {
        return pgName;
    }

    public long getCardId() {
        return cardId;
    }
}
