/*
 * Stores a subject and its card list, both required to be non-null, and derives toString, equals
 * and hashCode from those two fields. Equality accepts any SubjectCards and compares through its
 * getters.
 */
package com.fentenor.pupu.m0.packages;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.code.Subject;

import java.util.List;

/** Immutable base object for {@code SubjectCards}. */
abstract class SubjectCardsBase extends SubjectCards {
    private final Subject subject;
    private final List<BaseCard> cards;

    /**
     * The null checks run in order, so a null subject is reported before the card list is checked.
     */
    SubjectCardsBase(Subject get, List<BaseCard> cards) {
        if (get == null) {
            throw new NullPointerException("Null get");
        }
        this.subject = get;
        if (cards == null) {
            throw new NullPointerException("Null getCardList");
        }
        // The list is stored as given, without copying, so later changes to it show through
        // getCards.
        this.cards = cards;
    }

    @Override
    @SerializedName("subject")
    public Subject getSubject() {
        return subject;
    }

    @Override
    @SerializedName("cards")
    public List<BaseCard> getCards() {
        return cards;
    }

    @Override
    public String toString() {
        return "Data{"
                + "get=" + subject + ", "
                + "getCardList=" + cards
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SubjectCards) {
            SubjectCards that = (SubjectCards) o;
            return (this.subject.equals(that.getSubject()))
                    && (this.cards.equals(that.getCards()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and xoring its hash: ((1 * 1000003 ^
        // subject hash) * 1000003) ^ cards hash, with int overflow wrapping.
        int h = 1;
        h *= 1000003;
        h ^= this.subject.hashCode();
        h *= 1000003;
        h ^= this.cards.hashCode();
        return h;
    }

}
