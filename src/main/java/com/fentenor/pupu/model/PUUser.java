/*
 * Holds a user as Gson decodes it, saves a few of its fields as ActiveAndroid columns, and passes
 * the whole object between components as a Parcelable. Accounts are kept as a nested Parcelable
 * list type, Account. getUserId prefers sid and falls back to userId. The Parcel constructor must
 * read in the same order writeToParcel writes.
 */
package com.fentenor.pupu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 用户模型. Stored in the "users" table as the owner of saved cards; only the owner fields are columns.
 */
@Table(name = "users", id = "_id")
public class PUUser extends PUModel implements Parcelable {
  public static final long SPECIAL_ID_DAN_DING = 538300;
  public static final long SPECIAL_ID_DAN_BU_LI_DUO = 106;

  /**
   * Saving another row with the same sid replaces the existing row instead of failing on the
   * unique constraint.
   */
  @Column(name = "sid", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
  @SerializedName(value = "id")
  private long sid;
  private String authenticationToken;
  private String avatarNormalUrl;
  @Column(name = "avatar_url")
  private String avatarUrl;
  private String description;
  @Column(name = "gender")
  private int gender;
  private int is_wechat;
  @Column(name = "name")
  private String name;
  /**
   * Starts at -1 because Gson fills objects built through the public no-arg constructor, so -1
   * remains when the JSON has no stars field.
   */
  private int stars = -1;
  @Column(name = "has_follow")
  @SerializedName(value = "hasFollow")
  private boolean hasFollow;
  @SerializedName(value = "followEnabled")
  private boolean followEnabled;
  private String birthday;
  private int ageType;
  private int genderType;
  private int distanceType;
  @Column(name = "same_city")
  private Integer sameCity;
  private int priorityType;
  /** 发现列表用户上实时打点，基数 */
  private transient int exploreCount;
  /**
   * 3层指导，是否展示标签多选阵景,1正常展示，0为黑名单
   */
  @Column(name = "black_status")
  private int blackStatus = 1;
  /**
   * 是否关联社交账号
   */
  private String accountsString;

  /**
   * 护照信息
   */
  @SerializedName("passport")
  private Passport passport;

  /**
   * Used only by getUserId, and only when sid is zero or negative.
   */
  private long userId;

  /**
   * 是否拥有多套名片
   */
  private int hasMultiplecard;

  private long pgId;

  private ArrayList<Account> accounts;


  @SerializedName(value = "premium")
  private Premium premium;


  public static final int AGET_COMMENT_TYPE = 1; //感兴趣的评论
  public static final int AGET_MORE_TYPE = 2; //感兴趣+按钮
  public static final int AGET_LESS_TYPE = 3; //感兴趣-按钮


  public static final int DISTANCE_NEAR_TYPE = 1;//就在附近
  public static final int DISTANCE_FAR_TYPE = 2; //需要奔赴

  public static final int GENDER_MALE_TYPE = 1;
  public static final int GENDER_FEMALE_TYPE = 2;
  public static final int DEFAULT_TYPE = 0;

  public static final int CARD_AVERAGE_TYPE = 0;
  public static final int CARD_MINE_GIFT_TYPE = 1;  //我的礼物
  public static final int CARD_RECRUIT_TYPE = 2;  //招聘卡
  public static final int CARD_EXPLORE_TYPE = 4;  //探索卡

  public static final Creator<PUUser> CREATOR = new Creator<PUUser>() {
    @Override
    public PUUser createFromParcel(Parcel in) {
      return new PUUser(in);
    }

    @Override
    public PUUser[] newArray(int size) {
      return new PUUser[size];
    }
  };

  public PUUser() {
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  public int getIsWechat() {
    return is_wechat;
  }

  public long getSid() {
    return sid;
  }

  /**
   * Example: sid 0 with userId 42 returns 42, while sid 7 returns 7 whatever userId holds.
   */
  public long getUserId() {
    if (sid <= 0) {
      return userId;
    }
    return sid;
  }


  public Premium getPremium() {
    return premium;
  }

  public boolean isFollowEnabled() {
    return followEnabled;
  }

  public boolean isFollowing() {
    return hasFollow;
  }

  public void setHasFollow(boolean hasFollow) {
    this.hasFollow = hasFollow;
  }

  public void setSid(long sid) {
    this.sid = sid;
  }

  public void setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getGender() {
    return gender;
  }

  public void setGender(int gender) {
    this.gender = gender;
  }

  public int getBlackStatus() {
    return blackStatus;
  }

  public void setBlackStatus(int blackStatus) {
    this.blackStatus = blackStatus;
  }

  public Integer getSameCity() {
    return sameCity;
  }

  public void setSameCity(Integer sameCity) {
    this.sameCity = sameCity;
  }

  /**
   * A linked social account. hasbind is kept as an int so it matches the 1 or 0 in the JSON and
   * can be parcelled as an int.
   */
  public static class Account implements Parcelable {

    /**
     * title 名称 key 唯一表示 hasbind 是否绑定，1绑定，0未绑定 name 如果绑定这里返回昵称
     */
    public String title;
    public String key;
    public String name;

    private static final int BINDING = 1;

    private static final int UN_BINDING = 0;
    private int hasbind;

    /**
     * Only exactly 1 counts as bound, so 0 or any other value reads as false.
     */
    public boolean isHasbind() {
      return hasbind == BINDING;
    }

    public void setHasbind(boolean hasbind) {
      this.hasbind = hasbind ? BINDING : UN_BINDING;
    }


    public static final Creator<Account> CREATOR = new Creator<Account>() {
      @Override
      public Account createFromParcel(Parcel in) {
        return new Account(in);
      }

      @Override
      public Account[] newArray(int size) {
        return new Account[size];
      }
    };

    public Account() {
    }


    @Override
    public int describeContents() {
      return 0;
    }


    /**
     * Order is title, key, hasbind, name, and the Parcel constructor reads back in that same
     * order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
      parcel.writeString(title);
      parcel.writeString(key);
      parcel.writeInt(hasbind);
      parcel.writeString(name);
    }

    protected Account(Parcel in) {
      title = in.readString();
      key = in.readString();
      hasbind = in.readInt();
      name = in.readString();
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeLong(sid);
    parcel.writeString(authenticationToken);
    parcel.writeString(avatarNormalUrl);
    parcel.writeString(avatarUrl);
    parcel.writeString(description);
    parcel.writeInt(gender);
    parcel.writeInt(is_wechat);
    parcel.writeString(name);
    parcel.writeInt(stars);
    // Booleans go over as single bytes; the constructor treats any nonzero byte as true.
    parcel.writeByte((byte) (hasFollow ? 1 : 0));
    parcel.writeByte((byte) (followEnabled ? 1 : 0));
    parcel.writeString(birthday);
    parcel.writeInt(ageType);
    parcel.writeInt(genderType);
    parcel.writeInt(distanceType);
    // writeValue carries the nullable Integer, including null, which the plain int writes around
    // it could not do.
    parcel.writeValue(sameCity);
    parcel.writeInt(priorityType);
    parcel.writeInt(exploreCount);
    parcel.writeInt(blackStatus);
    parcel.writeString(this.accountsString);
    parcel.writeParcelable(passport, i);
    parcel.writeLong(userId);
    parcel.writeParcelable(premium, i);
    parcel.writeInt(hasMultiplecard);
    parcel.writeLong(pgId);
  }

  /**
   * Every read must line up with its write above, field for field.
   */
  protected PUUser(Parcel in) {
    sid = in.readLong();
    authenticationToken = in.readString();
    avatarNormalUrl = in.readString();
    avatarUrl = in.readString();
    description = in.readString();
    gender = in.readInt();
    is_wechat = in.readInt();
    name = in.readString();
    stars = in.readInt();
    hasFollow = in.readByte() != 0;
    followEnabled = in.readByte() != 0;
    birthday = in.readString();
    ageType = in.readInt();
    genderType = in.readInt();
    distanceType = in.readInt();
    sameCity = (Integer) in.readValue(Integer.class.getClassLoader());
    priorityType = in.readInt();
    exploreCount = in.readInt();
    blackStatus = in.readInt();
    this.accountsString = in.readString();
    passport = in.readParcelable(Passport.class.getClassLoader());
    userId = in.readLong();
    premium = in.readParcelable(Premium.class.getClassLoader());
    hasMultiplecard = in.readInt();
    pgId = in.readLong();
  }
}
