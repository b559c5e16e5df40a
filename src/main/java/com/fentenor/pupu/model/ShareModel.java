/*
 * Parcelable holder of four share strings: title, description, URL and photo. writeToParcel and
 * the Parcel constructor handle the fields in the same order, and CREATOR uses that constructor to
 * rebuild instances.
 */
package com.fentenor.pupu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareModel implements Parcelable {

    private String shareTitle;
    private String shareDes;
    private String shareUrl;
    private String sharePhoto;

    public ShareModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay in step with the read order in ShareModel(Parcel); swapping
        // two lines would swap the values on the other side.
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareDes);
        dest.writeString(this.shareUrl);
        dest.writeString(this.sharePhoto);
    }

    protected ShareModel(Parcel in) {
        this.shareTitle = in.readString();
        this.shareDes = in.readString();
        this.shareUrl = in.readString();
        this.sharePhoto = in.readString();
    }

    public static final Creator<ShareModel> CREATOR = new Parcelable.Creator<ShareModel>() {
        @Override
        public ShareModel createFromParcel(Parcel source) {
            // Reads the fields back in the order writeToParcel wrote them.
            return new ShareModel(source);
        }

        @Override
        public ShareModel[] newArray(int size) {
            return new ShareModel[size];
        }
    };
}
