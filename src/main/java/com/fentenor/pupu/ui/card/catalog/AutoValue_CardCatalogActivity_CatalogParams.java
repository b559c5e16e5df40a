/*
 * Parcelable implementation of the catalog launch parameters. writeToParcel stores the package id,
 * target card id, the more-pages flag as an int (1 or 0) and the card list, and CREATOR reads the
 * same four values back in the same order. The write and read order must stay identical, because
 * the Parcel keeps no field names.
 */
package com.fentenor.pupu.ui.card.catalog;

import android.os.Parcel;

import com.fentenor.pupu.model.card.BaseCard;

import java.util.List;

final class AutoValue_CardCatalogActivity_CatalogParams extends CardCatalogParams {

  public static final Creator<AutoValue_CardCatalogActivity_CatalogParams> CREATOR =
      new Creator<AutoValue_CardCatalogActivity_CatalogParams>() {
    @Override
    public AutoValue_CardCatalogActivity_CatalogParams createFromParcel(Parcel parcel) {
      return new AutoValue_CardCatalogActivity_CatalogParams(parcel.readLong(),
                                                             parcel.readLong(),
                                                             parcel.readInt() == 1,
                                                             parcel.readArrayList(BaseCard.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_CardCatalogActivity_CatalogParams[] newArray(int i) {
      return new AutoValue_CardCatalogActivity_CatalogParams[i];
    }
  };

  AutoValue_CardCatalogActivity_CatalogParams(
      long pgId, long targetCardId,
      boolean hasMore, List<BaseCard> cards
  ) {
    super(pgId, targetCardId, hasMore, cards);
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeLong(getPgId());
    parcel.writeLong(getTargetCardId());
    parcel.writeInt(hasMore() ? 1 : 0);
    parcel.writeList(getCards());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
