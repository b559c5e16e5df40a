/*
 * Holds a catalog of chapters that Gson fills from JSON by the SerializedName keys and that
 * Android passes between components as a Parcelable. writeToParcel and the Parcel constructor are
 * a pair: they must write and read the same fields in the same order, and CREATOR calls that
 * constructor to rebuild a Catalog. isNeedStamp turns the raw type number into a flag.
 */
package com.fentenor.pupu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Catalog implements Parcelable {

  private static final int TYPE_NEED_STAMP = 0;

  @SuppressWarnings("unused")
  private static final int TYPE_NEED_NORMAL = 2;

  @SerializedName("catalog_id")
  private long mCatalogId;

  @SerializedName("catalog_name")
  private String mCatalogName;

  @SerializedName("catalog_description")
  private String mCatalogDescription;

  private String term_name;

  private String catalog_cover_url;

  private String catalog_backcover_url;

  private int type;

  @SerializedName("catalog_theme_color")
  private String mCatalogThemeColor;

  @SerializedName("pg_id")
  private long mPgId;

  @SerializedName("chapters")
  private ArrayList<Chapter> mChapterList;

  public Catalog() {

  }

  public String getBackcoverUrl() {
    return catalog_backcover_url;
  }

  public String getDescription() {
    return mCatalogDescription;
  }

  public long getCatalogId() {
    return mCatalogId;
  }

  public String getCatalogName() {
    return mCatalogName;
  }

  public String getThemeColor() {
    return mCatalogThemeColor;
  }

  public List<Chapter> getChapterList() {
    return mChapterList;
  }

  public String getCoverUrl() {
    return catalog_cover_url;
  }

  public long getPgId() {
    return mPgId;
  }

  /**
   * True only when type is 0, so a Catalog built with the empty constructor and never filled also
   * reports that it needs a stamp.
   */
  public boolean isNeedStamp() {
    return type == TYPE_NEED_STAMP;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * This order is the parcel layout; a Parcel carries no field names, so any change here needs the
   * same change in the Parcel constructor.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.mCatalogId);
    dest.writeString(this.mCatalogName);
    dest.writeString(this.mCatalogDescription);
    dest.writeString(this.mCatalogThemeColor);
    dest.writeLong(this.mPgId);
    // The reader always builds a fresh list first, so a null chapter list comes back as an empty
    // one.
    dest.writeList(this.mChapterList);
    dest.writeString(this.term_name);
    dest.writeString(this.catalog_cover_url);
    dest.writeString(this.catalog_backcover_url);
    dest.writeInt(this.type);
  }

  protected Catalog(Parcel in) {
    this.mCatalogId = in.readLong();
    this.mCatalogName = in.readString();
    this.mCatalogDescription = in.readString();
    this.mCatalogThemeColor = in.readString();
    this.mPgId = in.readLong();
    // readList appends into an existing list, so one must be created before reading.
    this.mChapterList = new ArrayList<Chapter>();
    in.readList(this.mChapterList, Chapter.class.getClassLoader());
    this.term_name = in.readString();
    this.catalog_cover_url = in.readString();
    this.catalog_backcover_url = in.readString();
    this.type = in.readInt();
  }

  /**
   * The Parcelable framework looks up this static field to rebuild single Catalog objects and
   * arrays of them.
   */
  public static final Creator<Catalog> CREATOR = new Creator<Catalog>() {
    @Override public Catalog createFromParcel(Parcel source) {
      return new Catalog(source);
    }

    @Override public Catalog[] newArray(int size) {
      return new Catalog[size];
    }
  };
}
