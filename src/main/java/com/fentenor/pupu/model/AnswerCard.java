/*
 * A Parcelable answer card holding an int id and a title. Its fields are mapped by Gson from the
 * JSON keys id and title and are copied field by field when the card is sent through a Parcel.
 */
package com.fentenor.pupu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 问答容器
 */
public class AnswerCard implements Parcelable {
  /** ID */
  @SerializedName("id")
  public int sid;
  @SerializedName("title")
  public String title;

  public static final Creator<AnswerCard> CREATOR = new Creator<AnswerCard>() {
    @Override
    public AnswerCard createFromParcel(Parcel parcel) {
      return new AnswerCard(parcel);
    }

    @Override
    public AnswerCard[] newArray(int size) {
      return new AnswerCard[size];
    }
  };

  public AnswerCard() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // The id is written before the title, and the Parcel constructor reads them back in this same
    // order, so both methods must change together.
    parcel.writeInt(sid);
    parcel.writeString(title);
  }

  protected AnswerCard(Parcel parcel) {
    sid = parcel.readInt();
    title = parcel.readString();
  }
}
