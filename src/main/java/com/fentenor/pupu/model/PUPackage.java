/*
 * Models a package as Gson decodes it from the server and as it is passed between Android
 * components as a Parcelable. Static factories also build client-side placeholder entries, each
 * with a negative category. Category and tidyFlag drive the is* checks. Category plus pgType pick
 * a bundled drawable in getDisplayCover, unless pgType marks a custom cover URL. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them, and the nested
 * OwnerInfo, Share and Extras objects travel as nested parcelables.
 */
package com.fentenor.pupu.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.R;
import com.fentenor.pupu.code.TimedActivity;
import com.fentenor.pupu.user.UserProfile;
import com.fentenor.pupu.util.NullableValue;
import com.fentenor.pupu.view.FrescoImageView;

import java.util.Locale;

public class PUPackage implements Parcelable {


  /**
   * Values of status, tested by isPublic and isPrivate.
   */
  public final static int STATUS_PUBLIC = 1;
  public final static int STATUS_PRIVATE = 2;
  /**
   * The negative categories are never compared with server values here; createCreate,
   * createProfile, createBigLoading and createAmulet each stamp one of them onto a new instance.
   */
  public static final int CATEGORY_CREATE = -2;
  public static final int CATEGORY_PROFILE = -1;
  public static final int CATEGORY_BIG_LOADING = -3;
  public static final int CATEGORY_AMULET = -4;
  /**
   * The positive categories are matched by isNormal, isEvent, isShared, isPassport, isRecruit and
   * isSalon, and two of them select a cover map in getDisplayCover.
   */
  public static final int CATEGORY_NORMAL = 1;
  public static final int CATEGORY_EVENT = 2;
  public static final int CATEGORY_SHARED = 3;
  public static final int CATEGORY_PASSPORT = 5;
  public static final int CATEGORY_RECRUIT = 9;
  public static final int CATEGORY_SALON = 20;
  /**
   * Values meant for textAlign; nothing in this class reads them.
   */
  public static final int TEXT_ALIGN_LEFT = 1;
  public static final int TEXT_ALIGN_CENTER = 2;
  /**
   * Maps pgType to a bundled drawable for covers that are not passport, recruit or salon. The keys
   * fall in three separate runs, and SparseArray.get returns null for any pgType outside them.
   */
  private static SparseArray<Integer> LOCAL_PG_COVER_IDS_MAP_NORMAL =
      new SparseArray<Integer>() {
        {
          put(1, R.drawable.pgbg1);
          put(2, R.drawable.pgbg2);
          put(3, R.drawable.pgbg3);
          put(4, R.drawable.pgbg4);
          put(5, R.drawable.pgbg5);
          put(6, R.drawable.pgbg6);
          put(7, R.drawable.pgbg7);
          put(8, R.drawable.pgbg8);
          put(9, R.drawable.pgbg9);
          put(10, R.drawable.pgbg10);
          put(11, R.drawable.pgbg11);
          put(12, R.drawable.pgbg12);
          put(13, R.drawable.pgbg13);
          put(14, R.drawable.pgbg14);

          put(50, R.drawable.poem_pg_bg_50);
          put(51, R.drawable.poem_pg_bg_51);
          put(52, R.drawable.poem_pg_bg_52);
          put(53, R.drawable.poem_pg_bg_53);

          put(200, R.drawable.pgbg200);
          put(201, R.drawable.pgbg201);
          put(202, R.drawable.pgbg202);
          put(203, R.drawable.pgbg203);
          put(204, R.drawable.pgbg204);
          put(205, R.drawable.pgbg205);
          put(206, R.drawable.pgbg206);
          put(207, R.drawable.pgbg207);
          put(208, R.drawable.pgbg208);
          put(209, R.drawable.pgbg209);
          put(210, R.drawable.pgbg210);
        }
      };
  /**
   * Passport covers keyed by pgType, used only when category is CATEGORY_PASSPORT.
   */
  private static SparseArray<Integer> LOCAL_PG_COVER_IDS_MAP_PASSPORT =
      new SparseArray<Integer>() {
        {
          put(1000, R.drawable.passport_pg_white);
          put(1001, R.drawable.passport_pg_yellow);
          put(1002, R.drawable.passport_pg_brown);
        }
      };
  /**
   * The keys are the RECRUIT_PG_TYPE_* constants. They are compile-time constants, so they can be
   * used here even though they are declared further down.
   */
  private static SparseArray<Integer> LOCAL_PG_COVER_IDS_MAP_RECRUIT =
      new SparseArray<Integer>() {
        {
          put(RECRUIT_PG_TYPE_RED, R.drawable.recruit_pg_bg_red);
          put(RECRUIT_PG_TYPE_YELLOW, R.drawable.recruit_pg_bg_yellow);
          put(RECRUIT_PG_TYPE_BLUE, R.drawable.recruit_pg_bg_blue);
        }
      };
  /**
   * Salon covers. Unlike the other maps, a missing key is replaced by the yellow drawable in
   * getDisplayCover.
   */
  private static SparseArray<Integer> LOCAL_PG_COVER_IDS_MAP_SALON =
      new SparseArray<Integer>() {
        {
          put(SALON_PG_TYPE_YELLOW, R.drawable.salon_pg_bg_yellow);
          put(SALON_PG_TYPE_GREEN, R.drawable.salon_pg_bg_green);
          put(SALON_PG_TYPE_PURPLE, R.drawable.salon_pg_bg_purple);
        }
      };
  /**
   * Values meant for notifyStatus.
   */
  public final static int NOTIFY_STATUS_UPDATE = 1;
  public final static int NOTIFY_STATUS_UNUPDATE = 2;
  /**
   * Base for the recruit pgType values: red is the base itself, and yellow and blue follow at +1
   * and +2.
   */
  public static final int RECRUIT_PG_TYPE_MASK = 0x2710;
  /**
   * A pgType of -1 makes isCustomCover true in any category, so getDisplayCover then returns
   * coverUrl instead of a drawable.
   */
  public static final int RECRUIT_PG_TYPE_CUSTOM = -1;
  public static final int RECRUIT_PG_TYPE_RED = RECRUIT_PG_TYPE_MASK;
  public static final int RECRUIT_PG_TYPE_YELLOW = RECRUIT_PG_TYPE_MASK + 1;
  public static final int RECRUIT_PG_TYPE_BLUE = RECRUIT_PG_TYPE_MASK + 2;


  /**
   * Salon 流
   */
  public static final int SALON_PG_TYPE_YELLOW = 10200;
  public static final int SALON_PG_TYPE_GREEN = 10201;
  public static final int SALON_PG_TYPE_PURPLE = 10202;

  /**
   * Values meant for acceptStatus and permitStatus; nothing in this class reads them.
   */
  public final static int ACCEPT_STATUS_PENDING = 1;
  public final static int ACCEPT_STATUS_ACCEPTED = 2;
  public final static int PERMIT_STATUS_ALLOW = 1;
  public final static int PERMIT_STATUS_UNALLOW = 2;
  /**
   * Android uses this creator to rebuild instances, one per parcel through the Parcel constructor,
   * and to size arrays.
   */
  public static final Parcelable.Creator<PUPackage> CREATOR = new Parcelable
      .Creator<PUPackage>() {
    @Override
    public PUPackage createFromParcel(Parcel source) {
      return new PUPackage(source);
    }

    @Override
    public PUPackage[] newArray(int size) {
      return new PUPackage[size];
    }
  };
  /**
   * Values for eventType, as listed in its doc comment.
   */
  public final static int EVENT_TYPE_COMMON = 1;
  public final static int EVENT_TYPE_AUTHER = 2;
  public final static int EVENT_TYPE_POWER = 3;
  public final static int EVENT_TYPE_ANSWER = 4;
  /**
   * tidyFlag values; only TIDY_FLAG_POEM makes isPoem true.
   */
  public static final int TIDY_FLAG_NORMAL = 2;
  public static final int TIDY_FLAG_POEM = 3;
  /*服务器字段*/
  @SerializedName("pg_id")
  public long sid;
  /**
   * Count shown in parentheses by getNameWithCount; it is also part of equals and hashCode.
   */
  public int cNum;
  public String coverUrl;
  public String imageUrl;
  public long creatorId;
  public String pgName;
  public int pgType;
  public int status;
  /**
   * Starts at -1 because Gson fills objects built through the no-arg constructor, so the -1
   * survives when the JSON lacks this field.
   */
  public int sort = -1;
  public String text;
  public int textAlign;
  public int category;
  /**
   * {@link #EVENT_TYPE_COMMON} {@link #EVENT_TYPE_AUTHER} {@link #EVENT_TYPE_POWER}
   * {@link #EVENT_TYPE_ANSWER}
   */
  public int eventType;
  public int permitStatus;
  @SerializedName("notify_property")
  public int notifyProperty;
  public int notifyStatus;
  public int memberCount;
  public int acceptStatus;
  @SerializedName("owner_info")
  public OwnerInfo mOwnerInfo;
  public UserProfile owner;
  public String pgThemeColor;
  public String chainedUrl;
  @SerializedName("share")
  public Share share;
  /**
   * Defaults to TIDY_FLAG_NORMAL for the same reason sort defaults to -1.
   */
  @SerializedName("tidy_flag")
  public int tidyFlag = TIDY_FLAG_NORMAL;
  /**
   * Read through getExtras; it is null when the JSON has no extras object.
   */
  @SerializedName("extras")
  private Extras mExtras;

  public PUPackage() {
  }

  /**
   * Builds a profile placeholder: only category, creatorId and owner are set, and sid stays 0.
   */
  public static PUPackage createProfile(UserProfile user) {
    PUPackage pup = new PUPackage();
    pup.category = CATEGORY_PROFILE;
    pup.creatorId = user.getId();
    pup.owner = user;
    return pup;

  }

  /**
   * Builds a placeholder whose only setting is CATEGORY_CREATE.
   */
  public static PUPackage createCreate() {
    PUPackage pup = new PUPackage();
    pup.category = CATEGORY_CREATE;
    return pup;
  }

  /**
   * Two packages are the same when both refs are the same object, or when neither is null and sid
   * and category both match. For example, two createCreate results both have sid 0 and category
   * -2, so they count as the same, while a profile and a normal package that share sid 5 do not.
   */
  public static boolean isSamePackage(PUPackage first, PUPackage second) {
    if (first == second) return true;
    if (first == null) return false;
    if (second == null) return false;
    if (first.sid != second.sid || first.category != second.category) return false;
    return true;
  }

  /**
   * Builds a placeholder whose only setting is CATEGORY_BIG_LOADING.
   */
  public static PUPackage createBigLoading() {
    PUPackage pup = new PUPackage();
    pup.category = CATEGORY_BIG_LOADING;
    return pup;
  }

  /**
   * The category is set after AmuletPg.wrap returns, so CATEGORY_AMULET wins over any category
   * that wrap gave the instance.
   */
  public static PUPackage createAmulet(TimedActivity ta) {
    PUPackage pup = AmuletPg.wrap(ta);
    pup.category = CATEGORY_AMULET;
    return pup;
  }

  /**
   * The custom-cover check runs first, so a pgType of -1 returns coverUrl whatever the category
   * is. After that the category picks the map: passport, recruit, salon, or else the normal map.
   * For example, a salon with pgType 10201 gets the green drawable, a salon with pgType 5 falls
   * back to yellow, and a passport with pgType 1001 gets the yellow passport drawable.
   */
  public String getDisplayCover(Context context) {
    if (isCustomCover()) {
      return coverUrl;
    }
    // Tests category directly, which gives the same result as isPassport.
    if (category == CATEGORY_PASSPORT) {
      return FrescoImageView.getResourceUri(context, LOCAL_PG_COVER_IDS_MAP_PASSPORT.get
          (pgType));
    }
    if (isRecruit()) {
      return FrescoImageView.getResourceUri(context, LOCAL_PG_COVER_IDS_MAP_RECRUIT.get
          (pgType));
    }
    // NullableValue swaps a missing salon entry for the yellow background, so an unknown salon
    // pgType still yields a drawable id.
    if (isSalon()) {
      int coverId = NullableValue.of(LOCAL_PG_COVER_IDS_MAP_SALON.get(pgType))
          .orElse(R.drawable.salon_pg_bg_yellow);
      return FrescoImageView.getResourceUri(context, coverId);
    }
    // Any category not handled above, including the placeholders, uses the normal map.
    return FrescoImageView.getResourceUri(context, LOCAL_PG_COVER_IDS_MAP_NORMAL.get(pgType));
  }


  public Extras getExtras() {
    return mExtras;
  }

  /**
   * Formats as name plus count in parentheses; for example, pgName "Trip" and cNum 3 give "Trip
   * (3)". A null pgName prints as "null", and digits follow the default locale.
   */
  public String getNameWithCount() {
    return String.format(Locale.getDefault(), "%s (%d)", pgName, cNum);
  }

  public boolean isCustomCover() {
    return pgType == RECRUIT_PG_TYPE_CUSTOM;
  }

  /**
   * Compares the int and long fields first and then the four nullable strings, treating two nulls
   * as equal; hashCode mixes the same ten fields.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;

    PUPackage aPackage = (PUPackage) o;

    if (sid != aPackage.sid) return false;
    if (cNum != aPackage.cNum) return false;
    if (pgType != aPackage.pgType) return false;
    if (status != aPackage.status) return false;
    if (category != aPackage.category) return false;
    if (memberCount != aPackage.memberCount) return false;
    if (coverUrl != null ? !coverUrl.equals(aPackage.coverUrl) : aPackage.coverUrl != null)
      return false;
    if (imageUrl != null ? !imageUrl.equals(aPackage.imageUrl) : aPackage.imageUrl != null)
      return false;
    if (pgName != null ? !pgName.equals(aPackage.pgName) : aPackage.pgName != null) return false;
    return pgThemeColor != null ? pgThemeColor.equals(aPackage.pgThemeColor) : aPackage
        .pgThemeColor == null;

  }

  public boolean isEvent() {
    return category == CATEGORY_EVENT;
  }

  public boolean isNormal() {
    return category == CATEGORY_NORMAL;
  }

  @Override
  public int hashCode() {
    int _hashCode = super.hashCode();
    // XOR with the upper half shifted down folds all 64 bits of sid into the int.
    _hashCode = 31 * _hashCode + (int) (sid ^ (sid >>> 32));
    _hashCode = 31 * _hashCode + cNum;
    _hashCode = 31 * _hashCode + (coverUrl != null ? coverUrl.hashCode() : 0);
    _hashCode = 31 * _hashCode + (imageUrl != null ? imageUrl.hashCode() : 0);
    _hashCode = 31 * _hashCode + (pgName != null ? pgName.hashCode() : 0);
    _hashCode = 31 * _hashCode + pgType;
    _hashCode = 31 * _hashCode + status;
    _hashCode = 31 * _hashCode + category;
    _hashCode = 31 * _hashCode + memberCount;
    _hashCode = 31 * _hashCode + (pgThemeColor != null ? pgThemeColor.hashCode() : 0);
    return _hashCode;
  }

  public boolean isPrivate() {
    return status == STATUS_PRIVATE;
  }

  public boolean isPublic() {
    return status == STATUS_PUBLIC;
  }

  public boolean isRecruit() {
    return category == CATEGORY_RECRUIT;
  }

  public boolean isPassport() {
    return category == CATEGORY_PASSPORT;
  }

  public boolean isSalon() {
    return category == CATEGORY_SALON;
  }

  public boolean isShared() {
    return category == CATEGORY_SHARED;
  }

  /**
   * Depends on tidyFlag, not category, so a package of any category can be a poem.
   */
  public boolean isPoem() {
    return tidyFlag == TIDY_FLAG_POEM;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes every field in a fixed order that the Parcel constructor reads back one for one.
   * Adding, removing or reordering a write without changing the matching read shifts every later
   * value.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.sid);
    dest.writeInt(this.cNum);
    dest.writeString(this.coverUrl);
    dest.writeString(this.imageUrl);
    dest.writeLong(this.creatorId);
    dest.writeString(this.pgName);
    dest.writeInt(this.pgType);
    dest.writeInt(this.status);
    dest.writeInt(this.sort);
    dest.writeString(this.text);
    dest.writeInt(this.textAlign);
    dest.writeInt(this.category);
    dest.writeInt(this.eventType);
    dest.writeInt(this.permitStatus);
    dest.writeInt(this.notifyStatus);
    dest.writeInt(this.memberCount);
    dest.writeInt(this.acceptStatus);
    // writeParcelable also records null, so a missing owner, share or extras comes back as null.
    dest.writeParcelable(this.mOwnerInfo, flags);
    dest.writeInt(this.notifyProperty);
    dest.writeString(this.pgThemeColor);
    dest.writeString(this.chainedUrl);
    dest.writeParcelable(this.share, flags);
    dest.writeInt(this.tidyFlag);
    dest.writeParcelable(this.mExtras, flags);
  }

  /**
   * Mirrors writeToParcel exactly. Note that notifyProperty comes after mOwnerInfo in both.
   */
  protected PUPackage(Parcel in) {
    this.sid = in.readLong();
    this.cNum = in.readInt();
    this.coverUrl = in.readString();
    this.imageUrl = in.readString();
    this.creatorId = in.readLong();
    this.pgName = in.readString();
    this.pgType = in.readInt();
    this.status = in.readInt();
    this.sort = in.readInt();
    this.text = in.readString();
    this.textAlign = in.readInt();
    this.category = in.readInt();
    this.eventType = in.readInt();
    this.permitStatus = in.readInt();
    this.notifyStatus = in.readInt();
    this.memberCount = in.readInt();
    this.acceptStatus = in.readInt();
    // Each nested type is read with its own class loader so that readParcelable can find the class
    // and its creator.
    this.mOwnerInfo = in.readParcelable(OwnerInfo.class.getClassLoader());
    this.notifyProperty = in.readInt();
    this.pgThemeColor = in.readString();
    this.chainedUrl = in.readString();
    this.share = in.readParcelable(Share.class.getClassLoader());
    this.tidyFlag = in.readInt();
    this.mExtras = in.readParcelable(Extras.class.getClassLoader());
  }

  /**
   * The owner summary from the owner_info JSON object: user_id goes into sid and avatar_url into
   * avatarUrl. It parcels these two fields in that order.
   */
  public static class OwnerInfo implements Parcelable {
    public static final Parcelable.Creator<OwnerInfo> CREATOR = new Parcelable
        .Creator<OwnerInfo>() {
      @Override
      public OwnerInfo createFromParcel(Parcel source) {
        return new OwnerInfo(source);
      }

      @Override
      public OwnerInfo[] newArray(int size) {
        return new OwnerInfo[size];
      }
    };
    @SerializedName("user_id")
    public long sid;
    @SerializedName("avatar_url")
    public String avatarUrl;

    public OwnerInfo() {
    }

    protected OwnerInfo(Parcel in) {
      this.sid = in.readLong();
      this.avatarUrl = in.readString();
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeLong(this.sid);
      dest.writeString(this.avatarUrl);
    }
  }

  /**
   * An immutable value for the extras object; the generated subclass supplies the fields and the
   * Parcelable methods.
   */
  @AutoValue
  public static abstract class Extras implements Parcelable {

    /**
     * Returns the AutoValue-generated Gson adapter. Gson cannot build this abstract class by
     * reflection, so decoding extras relies on this adapter.
     */
    public static TypeAdapter<Extras> createTypeAdapter(Gson gson) {
      return new $AutoValue_PUPackage_Extras.GsonTypeAdapter(gson);
    }

    /**
     * Returns the salon_period_date string as received; nothing here parses it.
     */
    @SerializedName("salon_period_date")
    public abstract String getSalonPeriodDate();
  }

}
