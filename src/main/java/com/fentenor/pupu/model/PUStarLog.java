package com.fentenor.pupu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

/**
 * Read-only entry filled by Gson from the user_id, name, avatar, message and amount keys; there
 * are no setters. Stored in "star_logs" under the card it belongs to.
 */
@Table(name = "star_logs", id = "_id")
public class PUStarLog extends PUModel implements Parcelable {

  public static final Creator<PUStarLog> CREATOR = new Creator<PUStarLog>() {
    @Override
    public PUStarLog createFromParcel(Parcel source) {
      return new PUStarLog(source);
    }

    @Override
    public PUStarLog[] newArray(int size) {
      return new PUStarLog[size];
    }
  };

  /** Transient, so Gson never reads or writes it; set only when the log is saved with a card. */
  @Column(name = "card", index = true, onDelete = Column.ForeignKeyAction.CASCADE)
  public transient PUCard card;

  @Column(name = "user_id")
  @SerializedName("user_id")
  private long mUserId;
  @Column(name = "name")
  @SerializedName("name")
  private String mName;
  @Column(name = "avatar")
  @SerializedName("avatar")
  private String mAvatar;
  @Column(name = "message")
  @SerializedName("message")
  private String mMessage;
  @Column(name = "amount")
  @SerializedName("amount")
  private int mAmount;

  public PUStarLog() {
  }

  public int getAmount(){
    return mAmount;
  }

  public String getAvatar(){
    return mAvatar;
  }

  public String getMessage() {
    return mMessage;
  }

  public String getName(){
    return mName;
  }

  public long getUserId(){
    return mUserId;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The write order is the wire format: the parcel constructor reads a long, three strings and
   * then an int in the same sequence.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.mUserId);
    dest.writeString(this.mName);
    dest.writeString(this.mAvatar);
    dest.writeString(this.mMessage);
    dest.writeInt(this.mAmount);
  }

  protected PUStarLog(Parcel in) {
    this.mUserId = in.readLong();
    this.mName = in.readString();
    this.mAvatar = in.readString();
    this.mMessage = in.readString();
    this.mAmount = in.readInt();
  }
}
