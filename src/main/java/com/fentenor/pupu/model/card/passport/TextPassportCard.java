/*
 * Text-only passport card that reuses all of CommonPassportCard's fields, equality and parcel
 * format, adding only its own CREATOR so that a card read back from a Parcel comes back as this
 * type rather than as its parent.
 */
package com.fentenor.pupu.model.card.passport;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Passport card of text only (card_cat 20). It carries the same fields as CommonPassportCard.
 */
public class TextPassportCard extends CommonPassportCard {

    public TextPassportCard() {
    }

    protected TextPassportCard(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<TextPassportCard> CREATOR = new Parcelable.Creator<TextPassportCard>() {
        @Override
        public TextPassportCard createFromParcel(Parcel source) {
            return new TextPassportCard(source);
        }

        @Override
        public TextPassportCard[] newArray(int size) {
            return new TextPassportCard[size];
        }
    };
}
