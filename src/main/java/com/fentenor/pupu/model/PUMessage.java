/*
 * Stores one message as an ActiveAndroid row in the messages table, keyed by a unique message_id
 * that replaces an existing row on conflict. The nested ExtInfo and Data types describe attached
 * card or package details as read from JSON.
 */
package com.fentenor.pupu.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.util.EmptyHolder;

@Table(name = "messages", id = "_id")
public class PUMessage extends Model {

  @Column(index = true, name = "time")
  public long time;

  @Column(name = "sender")
  public String sender;

  @Column(name = "avatar")
  public String avatar;

  @Column(name = "text")
  public String text;

  @Column(name = "target_id")
  public long targetId;

  @Column(name = "user_type")
  public int userType;

  @Column(name = "user_id")
  public long userId;

  @Column(name = "message_id", unique = true,
      onUniqueConflict = Column.ConflictAction.REPLACE)
  @SerializedName("id")
  public long messageId;

  @Column(name = "scheme")
  @SerializedName("scheme")
  public String scheme;

  @Column(name = "creator_id")
  public long mCreatorId;

  @Column(name = "pg_id")
  public long mPgId;

  @Column(name = "pg_name")
  public String mPgName;

  /**
   * transient keeps these two fields out of Gson parsing and output by default, while Column still
   * stores them in the database.
   */
  @Column(name = "card_id")
  public transient long cardId;

  @Column(name = "card_owner_id")
  public transient long cardOwnerId;

  /**
   * transient and without a Column, so this value lives only in memory and is lost on reload.
   */
  public transient int displayGroupId;

  private String date;

  /**
   * Writes the row at once, so this setter always costs a database save; it returns this for
   * chaining.
   */
  public PUMessage setTargetId(long targetId) {
    this.targetId = targetId;
    save();
    return this;
  }

  public static class ExtInfo extends EmptyHolder {

    /**
     * Constants for the type field below: nothing, card or package.
     */
    public static final int TYPE_NOTHING = 0;
    public static final int TYPE_CARD = 1;
    public static final int TYPE_PACKAGE = 2;

    public int type;
    public Data data;

    public static class Data {
      @SerializedName("creator_id")
      public long mCreatorId;

      @SerializedName("pg_id")
      public long mPgId;

      @SerializedName("pg_name")
      public String mPgName;

      public long cardId;

      public long cardOwnerId;

      public int cardCat;

      private ChapterBean chapter;

      public static class ChapterBean {
        private String chapter_title;
        private String chapter_description;
        private long origin_chapter_id;
        private long chapter_id;
      }
    }
  }
}
