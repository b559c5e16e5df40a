/*
 * Plain data holder for a forbiddance entry that Android passes between components as a
 * Parcelable. @Keep keeps the class and its members through code shrinking. writeToParcel and the
 * Parcel constructor must keep one shared field order, and CREATOR calls that constructor when a
 * parcel is unpacked.
 */
package com.fentenor.pupu.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class Forbiddance implements Parcelable {

  String coverUrl;

  int forbiddanceType;

  String content;
  String title;
  String short_des;
  int favNum;
  int stars;
  int public_status;
  int theme_category;
  String created_date;
  int collect_property;

  public String getCoverUrl() {
    return coverUrl;
  }

  public int getForbiddanceType() {
    return forbiddanceType;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * This order differs from the field declarations; the Parcel constructor must read in exactly
   * this sequence, since the parcel holds no field names.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.forbiddanceType);
    dest.writeString(this.coverUrl);
    dest.writeString(this.title);
    dest.writeString(this.short_des);
    dest.writeString(this.content);
    dest.writeString(this.created_date);
    dest.writeInt(this.collect_property);
    dest.writeInt(this.public_status);
    dest.writeInt(this.stars);
    dest.writeInt(this.theme_category);
    dest.writeInt(this.favNum);
  }

  protected Forbiddance(Parcel in) {
    this.forbiddanceType = in.readInt();
    this.coverUrl = in.readString();
    this.title = in.readString();
    this.short_des = in.readString();
    this.content = in.readString();
    this.created_date = in.readString();
    this.collect_property = in.readInt();
    this.public_status = in.readInt();
    this.stars = in.readInt();
    this.theme_category = in.readInt();
    this.favNum = in.readInt();
  }

  /**
   * Leaves every field null or zero.
   */
  public Forbiddance() {

  }

  public static final Parcelable.Creator<Forbiddance> CREATOR =
      new Parcelable.Creator<Forbiddance>() {
        @Override public Forbiddance createFromParcel(Parcel source) {
          return new Forbiddance(source);
        }

        @Override public Forbiddance[] newArray(int size) {
          return new Forbiddance[size];
        }
      };
}
