/*
 * Holds one entry's payload in two forms: an object (dataModel, or the first card of cardList) and
 * its JSON text in dataString, which is the column ActiveAndroid stores. setData and dataToString
 * write the text from the object, while getData and getCardList rebuild objects from the text,
 * with type choosing the class. The Parcel constructor and writeToParcel must handle the same
 * fields in the same order.
 */
package com.fentenor.pupu.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fentenor.pupu.api.GsonFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

/**
 * Only Column fields reach the table; status, cardList and exploreCount travel only in parcels,
 * and dataModel stays in memory.
 */
@Table(name = "entrance", id = "_id")
public class EntranceInfo extends PUModel implements Parcelable {

    /**
     * Values for status, which starts at DEFAULT and is not stored.
     */
    public static final int DELETE = -1; //已删除
    public static final int DEFAULT = 0; //没更新
    public static final int ADD = 1; //最新添加
    public static final String ACT_BOX = "BOX";
    public static final String ACT_SUB = "SUB";

    @Column(name = "type")
    private int type;
    @Column(name = "hasExplore")
    private int hasExplore;
    @Column(name = "title")
    private String title;
    private List<PUCard> cardList;
    @Column(name = "data_string")
    public String dataString;
    private PUModel dataModel;
    @Column(name = "act")
    public String act;
    public int status = DEFAULT;
    @Column(name = "key")
    private String key;
    private int exploreCount;

    // 数据类型，按 type - 1 索引
    public static List<Class> typeList = new ArrayList<>();

    static {
        // Types 1 and 2 parse as PUCard, 3 as PUEvent and 4 as Box; other types skip parsing in
        // getData.
        typeList.add(PUCard.class);
        typeList.add(PUCard.class);
        typeList.add(PUEvent.class);
        typeList.add(Box.class);
    }

    public EntranceInfo() {
    }

    public static final Creator<EntranceInfo> CREATOR = new Creator<EntranceInfo>() {
        @Override
        public EntranceInfo createFromParcel(Parcel in) {
            return new EntranceInfo(in);
        }

        @Override
        public EntranceInfo[] newArray(int size) {
            return new EntranceInfo[size];
        }
    };

    /**
     * key is not in the parcel, and dataModel is rebuilt later by getData from dataString.
     */
    protected EntranceInfo(Parcel in) {
        type = in.readInt();
        hasExplore = in.readInt();
        title = in.readString();
        cardList = in.createTypedArrayList(PUCard.CREATOR);
        dataString = in.readString();
        act = in.readString();
        status = in.readInt();
        exploreCount = in.readInt();
    }

    /**
     * Without a set model, the first card becomes it; with neither, dataString is left unchanged,
     * and a toJson failure throws before it changes.
     */
    public void dataToString() throws JSONException {
        if (dataModel == null && cardList != null && cardList.size() > 0)
            dataModel = cardList.get(0);
        if (dataModel != null)
            dataString = dataModel.toJson();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHasExplore() {
        return hasExplore;
    }

    public void setHasExplore(int hasExplore) {
        this.hasExplore = hasExplore;
    }

    /**
     * Prefers the set model, then the first card for type 1, then a fresh Gson parse of
     * dataString; parsed results are not cached, so each call returns a new object. Example: type
     * 3 with JSON text gives a new PUEvent per call, and type 5 gives null.
     */
    public PUModel getData() {
        if (dataModel == null) {
            if (type == 1 && cardList != null && cardList.size() > 0)
                return (PUModel) cardList.get(0);
            else if (type > 0 && type <= typeList.size() && !TextUtils.isEmpty(dataString)) {
                Object p = GsonFactory.getGson().fromJson(dataString, typeList.get(type - 1));
                if (p != null)
                    return (PUModel) p;
                else {
                    dataModel = null;
                }
            }
        }
        return dataModel;
    }

    /**
     * A JSON failure is only logged and keeps the old dataString; passing null with cards present
     * makes the first card the model.
     */
    public void setData(PUModel data) {
        this.dataModel = data;
        try {
            dataToString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses dataString as a PUCard array, or as a single PUCard object, for type 1 only. A parse
     * failure or an empty array leaves null, so the next call tries again.
     */
    public List<PUCard> getCardList() {
        if (cardList == null && type == 1 && !TextUtils.isEmpty(dataString))
            try {
                PUCard[] arr;
                // Trimming serves only the brace test; Gson parses dataString as stored.
                if (dataString.trim().startsWith("{")) {
                    PUCard card = GsonFactory.getGson().fromJson(dataString, PUCard.class);
                    arr = card != null ? new PUCard[]{card} : null;
                } else
                    arr = GsonFactory.getGson().fromJson(dataString,
                            PUCard[].class);
                if (arr != null && arr.length > 0)
                    cardList = new ArrayList<>(Arrays.asList(arr));
            } catch (Exception e) {
                e.printStackTrace();
            }
        return cardList;
    }

    public void setCardList(List<PUCard> cardList) {
        this.cardList = cardList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getExploreCount() {
        return exploreCount;
    }

    public void setExploreCount(int exploreCount) {
        this.exploreCount = exploreCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeInt(hasExplore);
        parcel.writeString(title);
        parcel.writeTypedList(cardList);
        parcel.writeString(dataString);
        parcel.writeString(act);
        parcel.writeInt(status);
        parcel.writeInt(exploreCount);
    }

    /**
     * Shares the same cardList object rather than copying it; setData runs after that assignment
     * so a copy without a model still takes the first card, and its dataString is regenerated by
     * toJson. key is not copied.
     */
    public EntranceInfo getCopy() {
        EntranceInfo r = new EntranceInfo();
        r.setType(type);
        r.setHasExplore(hasExplore);
        r.setStatus(status);
        r.setTitle(title);
        r.setAct(act);
        r.setExploreCount(exploreCount);
        r.cardList = cardList;
        r.setData(getData());
        return r;
    }
}
