/*
 * A City subtype that keeps its own id, name, region and country, plus an address and coordinates,
 * and can be written to a Parcel. copyFrom fills the City fields from another City. writeToParcel
 * and the Parcel constructor handle the same seven fields in the same order, and CREATOR uses that
 * constructor to rebuild items.
 */
package com.fentenor.pupu.ui.broadcast;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentenor.pupu.code.City;

@SuppressWarnings("WeakerAccess")
public class SearchLocationItem extends City {

    protected String name;
    protected int id;
    protected String region;
    protected String country;

    private String address;

    /**
     * Default to 0. In this class only the Parcel constructor assigns them.
     */
    private double latitude = 0;
    private double longitude = 0;

    public SearchLocationItem() {
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getRegion() {
        return region;
    }

    @Override
    public String getCountry() {
        return country;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

   /**
    * Copies only the four City fields. Address and coordinates keep their current values.
    */
   public void copyFrom(City city) {
        this.id = city.getId();
        this.name = city.getName();
        this.region = city.getRegion();
        this.country = city.getCountry();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is id, name, region, country, latitude, longitude, address. The Parcel constructor
     * must read in exactly this order, or every later field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.region);
        dest.writeString(this.country);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.address);
    }

    protected SearchLocationItem(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.region = in.readString();
        this.country = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.address = in.readString();
    }

    /**
     * Parcelable requires this field so the framework can rebuild items, including arrays of them,
     * from a Parcel.
     */
    public static final Parcelable.Creator<SearchLocationItem> CREATOR = new Parcelable.Creator<SearchLocationItem>() {
        @Override
        public SearchLocationItem createFromParcel(Parcel source) {
            return new SearchLocationItem(source);
        }

        @Override
        public SearchLocationItem[] newArray(int size) {
            return new SearchLocationItem[size];
        }
    };
}
