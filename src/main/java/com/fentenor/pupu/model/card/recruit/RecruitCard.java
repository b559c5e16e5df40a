/*
 * Models the general recruit card, whose nested Data carries the display fields parsed from JSON:
 * name, id, photo links, text and background colors, and the question list. The card adds no
 * fields of its own, so its parceling just passes through to the superclass. Data parcels every
 * field it holds, and compares and hashes all of them except the question list, so two Data
 * objects that differ only in their questions are equal.
 */
package com.fentenor.pupu.model.card.recruit;

import android.graphics.Color;
import android.os.Parcel;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.card.AbsGenericCard;
import com.fentenor.pupu.model.card.AbsRecruitCard;

import java.util.List;

public class RecruitCard extends AbsRecruitCard<RecruitCard.Data> {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing is added after the superclass part, which keeps this in step with the Parcel
        // constructor that only calls super(in).
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public RecruitCard() {
    }

    protected RecruitCard(Parcel in) {
        super(in);
    }

    public static final Creator<RecruitCard> CREATOR = new
            Creator<RecruitCard>() {
        @Override
        public RecruitCard createFromParcel(Parcel source) {
            return new RecruitCard(source);
        }

        @Override
        public RecruitCard[] newArray(int size) {
            return new RecruitCard[size];
        }
    };

    public static class Data extends AbsGenericCard.Data {

        @SerializedName("name")
        private String mName;

        @SerializedName("id")
        private int mId;

        @SerializedName("photo_url")
        private String mPhotoUrl;

        @SerializedName("photo_type_url")
        private String mPhotoTypeUrl;

        @SerializedName("text_color")
        private String mTextColor;

        @SerializedName("background")
        private String mBackground;

        @SerializedName("questions")
        private List<Question> mQuestions;

        /**
         * Prefixes the stored hex with '#' for Color.parseColor, so "FF0000" becomes #FF0000 and
         * yields opaque red 0xFFFF0000, while "80FF0000" keeps 0x80 as alpha; a null or empty
         * value returns 0, which is fully transparent, and text that is not a valid color makes
         * parseColor throw IllegalArgumentException.
         */
        public int getParsedBackgroundColor() {
            String color = mBackground;
            if (!TextUtils.isEmpty(color)) {
                return Color.parseColor("#" + color);
            }
            return 0;
        }

        public int getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }

        public String getPhotoTypeUrl() {
            return mPhotoTypeUrl;
        }

        public String getPhotoUrl() {
            return mPhotoUrl;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Exact class matching keeps a subclass instance from comparing equal to a plain Data.
            if (o == null || Data.class != o.getClass()) return false;
            if (!super.equals(o)) return false;

            Data data = (Data) o;

            // The int id is compared first; each string field then matches when both are null or
            // both hold equal text.
            if (mId != data.mId) return false;
            if (mName != null ? !mName.equals(data.mName) : data.mName != null)
                return false;
            if (mPhotoUrl != null ? !mPhotoUrl.equals(data.mPhotoUrl) : data
                    .mPhotoUrl != null) {
                return false;
            }
            if (mPhotoTypeUrl != null ? !mPhotoTypeUrl.equals(data.mPhotoTypeUrl) : data.mPhotoTypeUrl != null) {
                return false;
            }
            if (mTextColor != null ? !mTextColor.equals(data.mTextColor) : data.mTextColor != null) {
                return false;
            }
            return !(mBackground != null ? !mBackground.equals(data.mBackground) : data.mBackground != null);

        }

        public List<Question> getQuestions() {
            return mQuestions;
        }

        public String getTextColor() {
            return mTextColor;
        }

        @Override
        public int hashCode() {
            // Mixes in the same six fields that equals compares, each null string counting as 0,
            // so the hash follows the equality rule.
            int result = super.hashCode();
            result = 31 * result + mId;
            result = 31 * result + (mName != null ? mName.hashCode() : 0);
            result = 31 * result + (mPhotoUrl != null ? mPhotoUrl.hashCode() :
                    0);
            result = 31 * result + (mPhotoTypeUrl != null ? mPhotoTypeUrl
                    .hashCode() : 0);
            result = 31 * result + (mTextColor != null ? mTextColor.hashCode()
                    : 0);
            result = 31 * result + (mBackground != null ? mBackground.hashCode() : 0);
            return result;
        }

        public int getParsedTextColor() {
            // Same rule as getParsedBackgroundColor: the text color hex gets a '#' prefix, and
            // null or empty gives 0.
            String color = mTextColor;
            if (!TextUtils.isEmpty(color)) {
                return Color.parseColor("#" + color);
            }
            return 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here, id first, then the five strings, then the typed question list, must
            // match Data(Parcel) field for field, or every later read picks up the wrong value.
            dest.writeInt(this.mId);
            dest.writeString(this.mName);
            dest.writeString(this.mPhotoUrl);
            dest.writeString(this.mPhotoTypeUrl);
            dest.writeString(this.mTextColor);
            dest.writeString(this.mBackground);
            dest.writeTypedList(this.mQuestions);
        }

        public Data() {
        }

        protected Data(Parcel in) {
            this.mId = in.readInt();
            this.mName = in.readString();
            this.mPhotoUrl = in.readString();
            this.mPhotoTypeUrl = in.readString();
            this.mTextColor = in.readString();
            this.mBackground = in.readString();
            this.mQuestions = in.createTypedArrayList(Question.CREATOR);
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }
}
