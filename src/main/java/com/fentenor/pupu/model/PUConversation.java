/*
 * Stores one chat conversation as an ActiveAndroid row in the conversations table, also filled
 * from JSON by the SerializedName keys. Extras arrive as an object in mExtras, but only the JSON
 * string extrasString is a column, so saveWithExtras copies the object into the string before
 * saving and getExtras reads back whichever is present. It also formats how long ago the
 * conversation was last updated.
 */
package com.fentenor.pupu.model;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.R;
import com.fentenor.pupu.api.GsonFactory;
import com.fentenor.pupu.view.FrescoImageView;

@Table(name = "conversations", id = "_id")
public class PUConversation extends Model {

  private static final String TAG = PUConversation.class.getSimpleName();

  public static final int CATEGORY_NORMAL = 1;
  public static final int PROPERTY_SYSTEM = 2;

  @Column(name = "cov_title")
  @SerializedName("cov_title")
  private String title;

  /**
   * Has no Column, so it is never stored; on a row loaded from the database it is null and
   * getExtras parses extrasString instead.
   */
  @SerializedName("extras")
  private Extras mExtras;

  @Column(name = "last_message")
  public String lastMessage;

  @Column(index = true, name = "updated_at")
  @SerializedName("last_date_at")
  public long updatedAt;

  @Column(name = "cov_property")
  public int covProperty;

  @Column(name = "presented_time")
  public String presentedTime;

  @Column(name = "cov_url")
  @SerializedName("cov_url")
  public String coverUrl;

  /**
   * Stored as 1 or 0; the top and normal conversation queries filter on is_top=1 and is_top=0.
   */
  @Column(name = "is_top")
  private int isTop;

  @Column(name = "unread_messages")
  public int unreadMessages;

  /**
   * Unique with REPLACE on conflict, so saving a conversation whose sid already exists replaces
   * that row instead of adding a second one.
   */
  @Column(index = true, name = "sid", unique = true,
      onUniqueConflict = Column.ConflictAction.REPLACE)
  @SerializedName("cov_id")
  public long sid;

  @Column(name = "status")
  public int status;

  @Column(name = "extras")
  public String extrasString;

  public void deleteConversation() {
    delete();
  }

  public String getDisplayCover(Context context) {
    return TextUtils.isEmpty(coverUrl) ? FrescoImageView.getResourceUri(context,
        R.drawable.user_black_small_default) : coverUrl;
  }

  /**
   * The parsed result is not kept in mExtras, so each call on a loaded row parses again and yields
   * a new object. Returns null when neither the object nor the string is set.
   */
  public Extras getExtras() {
    if (mExtras != null) {
      return mExtras;
    }

    if (TextUtils.isEmpty(extrasString)) {
      return null;
    }

    return GsonFactory.getGson().fromJson(extrasString, Extras.class);
  }

  public boolean isTop() {
    return isTop == 1;
  }

  /**
   * updatedAt is compared with the current time in seconds, so it must hold Unix seconds. Each
   * band divides by its unit and truncates: 90000 seconds is past a day and under a week, so it
   * shows 90000 / 86400 = 1 day. Months count as 30 days and years as 365; a future updatedAt
   * gives negative seconds and shows "just now".
   */
  public String getTimeAgo(Context context) {
    Resources res = context.getResources();
    long now = System.currentTimeMillis() / 1000;
    long seconds = now - updatedAt;
    if (seconds < 60) {
      return res.getString(R.string.elapsed_just_now);
    }

    long number;
    String format;
    if (seconds < 60 * 60) {
      number = seconds / 60;
      format = context.getString(R.string.elapsed_minutes);
    } else if (seconds < 60 * 60 * 24) {
      number = seconds / (60 * 60);
      format = context.getString(R.string.elapsed_hours);
    } else if (seconds < 60 * 60 * 24 * 7) {
      number = seconds / (60 * 60 * 24);
      format = context.getString(R.string.elapsed_days);
    } else if (seconds < 60 * 60 * 24 * 30) {
      number = seconds / (60 * 60 * 24 * 7);
      format = context.getString(R.string.elapsed_weeks);
    } else if (seconds < 60 * 60 * 24 * 365) {
      number = seconds / (60 * 60 * 24 * 30);
      format = context.getString(R.string.elapsed_months);
    } else {
      number = seconds / (60 * 60 * 24 * 365);
      format = context.getString(R.string.elapsed_years);
    }
    return String.format(format, number);
  }

  public String getTitle() {
    return title;
  }

  public boolean isSystem() {
    return covProperty == PROPERTY_SYSTEM;
  }

  /**
   * Returns this so a call can be chained.
   */
  public PUConversation saveWithExtras() {
    if (mExtras != null) {
      extrasString = GsonFactory.getGson().toJson(mExtras);
    }
    save();
    return this;
  }

  public void setTop(boolean top) {
    isTop = top ? 1 : 0;
  }

  public static class Extras {
    @SuppressWarnings("unused")
    public static final int BLACK_PROPERTY_ENABLE = 1;

    @SuppressWarnings("unused")
    public static final int BLACK_PROPERTY_UNENABLE = 2;

    @SerializedName("user_id")
    public long mUserId;

    @SerializedName("gender")
    public int mGender;

    @SerializedName("black_property")
    private int mBlackProperty;

    public boolean isBlackPropertyEnabled() {
      return mBlackProperty == BLACK_PROPERTY_ENABLE;
    }
  }
}
