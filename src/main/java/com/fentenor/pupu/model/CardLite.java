/*
 * Card summary that Gson can fill, reading id, title and url from the keys given by
 * @SerializedName, and that can cross a Parcel. getShare turns it into a Share built from url,
 * shareTitle, shareDes and coverUrl.
 */
package com.fentenor.pupu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CardLite implements Parcelable {

  public static final Creator<CardLite> CREATOR = new Creator<CardLite>() {
    @Override
    public CardLite createFromParcel(Parcel in) {
      return new CardLite(in);
    }

    @Override
    public CardLite[] newArray(int size) {
      return new CardLite[size];
    }
  };

  @SerializedName("id")
  private long sid;

  @SerializedName("title")
  private String title;

  private String shareDes;

  @SerializedName("url")
  private String url;

  private String shareTitle;

  private String coverUrl;  //分享卡片的封面链接

  public CardLite() {
  }

  public String getCoverUrl() {
    return coverUrl;
  }

  /**
   * convert to share model
   */
  public Share getShare() {
    // Uses shareTitle rather than title, so a card whose shareTitle is unset passes null as the
    // Share title argument.
    return Share.create(getUrl(), getShareTitle(), getShareDes(), getCoverUrl());
  }

  public String getShareDes() {
    return shareDes;
  }

  public String getShareTitle() {
    return shareTitle;
  }

  public long getSid() {
    return sid;
  }

  public String getTitle() {
    return title;
  }

  public String getUrl() {
    return url;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(sid);
    dest.writeString(title);
    dest.writeString(shareDes);
    dest.writeString(url);
    dest.writeString(shareTitle);
    dest.writeString(coverUrl);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  protected CardLite(Parcel in) {
    sid = in.readLong();
    title = in.readString();
    shareDes = in.readString();
    url = in.readString();
    shareTitle = in.readString();
    coverUrl = in.readString();
  }
}
