/*
 * Persists a content card and its owner with ActiveAndroid, merging server JSON into any stored
 * row with the same sid. Gson fills the flattened owner fields such as ownerId and ownerName.
 * saveUnique turns those fields into a PUUser row, then saves the card, its star logs and its
 * event links. After a card is read back, loadOwner, loadStarLogs and loadEvents rebuild those
 * non-column fields. The card also travels between Android components as a Parcelable, through
 * PUCardCreator.
 */
package com.fentenor.pupu.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Table(name = "cards", id = "_id")
public class PUCard extends PUModel implements Parcelable {

    /**
     * Transient keeps this out of Gson, so only saveUnique sets it, from its argument.
     */
    @Column(name = "explore_sequence")
    public transient int exploreSequence;
    
    @Column(name = "card_cat")
    public int cardCat;

    @Column(name = "card_cat_style")
    public int cardCatStyle;

    /**
     * Values for cardCat; TEXT_LEFT and TEXT_CENTER below are values for textAlign.
     */
    public static final int CARD_CAT_COMMON = 1;

    public static final int CARD_CAT_BUBBLE = 2;

    public static final int TEXT_LEFT = 1;

    public static final int TEXT_CENTER = 2;

    @Column(name = "cover_url")
    public String coverUrl;

    @Column(name = "createdDate")
    public String createdDate;

    @Column(name = "description")
    public String description;

    /**
     * Transient, so JSON never fills it; saveUnique builds it from ownerId and the other flattened
     * owner fields.
     */
    @Column(name = "owner", onDelete = Column.ForeignKeyAction.CASCADE)
    public transient PUUser owner;

    /**
     * Stays 1 when the JSON omits it, because the no-argument constructor runs the field
     * initializers.
     */
    @Column(name = "public_status")
    public int publicStatus = 1;

    @Column(name = "short_des")
    public String shortDes;

    @Column(name = "stars")
    public int stars;

    @Column(name = "title")
    public String title;

    @Column(name = "content")
    public String content;
    
    @Column(name = "full_content")
    public String fullContent;
    
    @Column(name = "updated_int")
    public int updatedInt;

    @Column(name = "pg_id")
    public long pgId;

    @Column(name = "url")
    public String url;
    
    public int textAlign;

    public Integer sameCity;

    /**
     * Maps JSON "id". With the unique REPLACE rule, a second row with this sid would replace the
     * first, so saveUnique updates the stored row instead of inserting a new one.
     */
    @Column(name = "sid", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    @SerializedName("id")
    public long sid;
    
    public long ownerId;

    public String ownerAvatar;

    public String ownerName;

    public int ownerGender;

    public int blackStatus = 1;

    public List<PUStarLog> starChangelogs;

    @SerializedName("currentUserId")
    public long currentUserId;

    public List<PUEvent> bEvents;

    @Column(name = "owner_pg_id")
    public long ownerPgId;

    @Column(name = "owner_pg_name")
    public String ownerPgName;

    @Column(name = "sentStars")
    public int sentStars;

    public PUCard() {

    }

    /**
     * Saves the owner first, then the card, and returns the object actually saved, which is not
     * this one when a stored card exists, so callers must use the result. An exploreSequence of -1
     * marks the owner as followed; only values above 0 reach the card, so 0 and -1 keep a stored
     * sequence. fullSave adds blackStatus, the pg and url fields, star logs and events; isCard
     * picks fullContent over content.
     */
    public PUCard saveUnique(int exploreSequence, boolean fullSave, boolean isCard) {
        owner = PUDataHelper.getUser(ownerId);
        if (owner == null) {
            owner = new PUUser();
            owner.setSid(ownerId);
        }
        owner.setAvatarUrl(ownerAvatar);
        owner.setName(ownerName);
        owner.setGender(ownerGender);
        if (fullSave) {
            owner.setBlackStatus(blackStatus);
        }
        // Null means the JSON had no sameCity, so the stored value is kept.
        if (sameCity != null) {
            owner.setSameCity(sameCity);
        }
        if (exploreSequence == -1) {
            owner.setHasFollow(true);
        }
        owner.save();
        PUCard savedCard = PUDataHelper.getCard(sid);
        if (savedCard != null) {
            savedCard.cardCat = cardCat;
            savedCard.cardCatStyle = cardCatStyle;
            savedCard.coverUrl = coverUrl;
            savedCard.createdDate = createdDate;
            // An empty or null description never erases one already stored.
            if (!TextUtils.isEmpty(description)) {
                savedCard.description = description;
            }
            savedCard.owner = owner;
            savedCard.publicStatus = publicStatus;
            savedCard.shortDes = shortDes;
            savedCard.title = title;
            if (isCard) {
                savedCard.fullContent = fullContent;
            } else {
                savedCard.content = content;
            }
            savedCard.updatedInt = updatedInt;
            savedCard.ownerId = ownerId;
            savedCard.ownerAvatar = ownerAvatar;
            savedCard.ownerName = ownerName;
            savedCard.ownerGender = ownerGender;
            savedCard.sentStars = sentStars;
            savedCard.stars = stars;
            if (fullSave) {
                savedCard.pgId = pgId;
                savedCard.url = url;
                savedCard.ownerPgId = ownerPgId;
                savedCard.ownerPgName = ownerPgName;
                savedCard.bEvents = bEvents;
                // Clears the old star logs before the new list is saved below, so logs don't pile
                // up across saves.
                PUDataHelper.clearStarLogsOfCard(savedCard);
            }
        } else {
            // New card: this object itself is inserted, with its fields as parsed.
            savedCard = this;
        }
        if (exploreSequence > 0) {
            savedCard.exploreSequence = exploreSequence;
        }
        savedCard.save();
        if (fullSave) {
            if (starChangelogs != null) {
                // Walks the list from last to first, so with three logs the save order is index 2,
                // then 1, then 0.
                for (int i = starChangelogs.size() - 1; i >= 0; i--) {
                    PUStarLog starLog = starChangelogs.get(i);
                    starLog.card = savedCard;
                    starLog.save();
                }
                savedCard.starChangelogs = starChangelogs;
            }
            PUDataHelper.setCardEvents(savedCard, bEvents);
        }
        return savedCard;
    }

    /**
     * Inverse of the owner copy in saveUnique: refills the flattened owner fields from the stored
     * relation, and does nothing when owner is null.
     */
    public void loadOwner() {
        if (owner != null) {
            ownerId = owner.getSid();
            ownerAvatar = owner.getAvatarUrl();
            ownerName = owner.getName();
            ownerGender = owner.getGender();
            blackStatus = owner.getBlackStatus();
            sameCity = owner.getSameCity();
        }
    }

    public void loadStarLogs() {
        starChangelogs = PUDataHelper.loadStarLogsOfCard(this);
    }
    
    public void loadEvents() {
        bEvents = PUDataHelper.getCardEvents(this);
    }

    /**
     * Deletes the star logs that point at this card through their card column, then deletes the
     * card row.
     */
    public void deleteCard() {
        List<PUStarLog> logs = getMany(PUStarLog.class, "card");
        if (logs != null && logs.size() > 0) {
            for (PUStarLog starLog: logs) {
                starLog.delete();
            }
        }
        delete();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to one must be
     * mirrored in the other. Fields not written, such as stars, exploreSequence, owner, sameCity,
     * starChangelogs and bEvents, keep their defaults.
     */
    protected PUCard(Parcel in) {
        sid = in.readLong();
        cardCat = in.readInt();
        cardCatStyle = in.readInt();
        coverUrl = in.readString();
        createdDate = in.readString();
        description = in.readString();
        ownerAvatar = in.readString();
        ownerId = in.readLong();
        ownerName = in.readString();
        ownerGender = in.readInt();
        publicStatus = in.readInt();
        shortDes = in.readString();
        title = in.readString();
        content = in.readString();
        fullContent = in.readString();
        updatedInt = in.readInt();
        blackStatus = in.readInt();
        pgId = in.readLong();
        url = in.readString();
        currentUserId = in.readLong();
        ownerPgId = in.readLong();
        ownerPgName = in.readString();
        sentStars = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(sid);
        dest.writeInt(cardCat);
        dest.writeInt(cardCatStyle);
        dest.writeString(coverUrl);
        dest.writeString(createdDate);
        dest.writeString(description);
        dest.writeString(ownerAvatar);
        dest.writeLong(ownerId);
        dest.writeString(ownerName);
        dest.writeInt(ownerGender);
        dest.writeInt(publicStatus);
        dest.writeString(shortDes);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(fullContent);
        dest.writeInt(updatedInt);
        dest.writeInt(blackStatus);
        dest.writeLong(pgId);
        dest.writeString(url);
        dest.writeLong(currentUserId);
        dest.writeLong(ownerPgId);
        dest.writeString(ownerPgName);
        dest.writeInt(sentStars);
    }

    public static final Creator<PUCard> CREATOR = new PUCardCreator();
}
