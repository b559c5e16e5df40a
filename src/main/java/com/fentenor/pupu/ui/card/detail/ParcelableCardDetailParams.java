/*
 * Lets card detail params travel in an Intent or Bundle: writeToParcel writes the four values in a
 * fixed order and CREATOR reads them back in that same order into a new instance.
 */
package com.fentenor.pupu.ui.card.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentenor.pupu.model.card.BaseCard;

import java.util.ArrayList;

/**
 * A parcelable version of {@link CardDetailIntentParams}
 */
final class ParcelableCardDetailParams extends CardDetailIntentParams implements Parcelable {
  ParcelableCardDetailParams(
      long currentCardId,
      ArrayList<BaseCard> cardList,
      boolean hasNext,
      long fromPgId) {
    super(currentCardId, cardList, hasNext, fromPgId);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(getCardId());
    dest.writeList(getCards());
    // The boolean goes out as an int, 1 or 0, and createFromParcel treats only 1 as true.
    dest.writeInt(hasNext() ? 1 : 0);
    dest.writeLong(getPgId());
  }

  public static final Creator<ParcelableCardDetailParams> CREATOR =
      new Creator<ParcelableCardDetailParams>() {
        @Override
        public ParcelableCardDetailParams createFromParcel(Parcel source) {
          // Java evaluates arguments left to right, so the reads follow the write order: card id,
          // list, flag, package id. readArrayList uses BaseCard's class loader to rebuild the
          // cards written by writeList.
          return new ParcelableCardDetailParams(
              source.readLong(),
              source.readArrayList(BaseCard.class.getClassLoader()),
              source.readInt() == 1,
              source.readLong()
      );
        }

        @Override
        public ParcelableCardDetailParams[] newArray(int size) {
          return new ParcelableCardDetailParams[size];
        }
  };

}
