/*
 * Models a dossier-kind recruit card whose JSON fills a package and a description, while the
 * nested Data holds the card's question list. Cards are passed as Parcelables: the superclass
 * writes its part first and the package follows, and the Parcel constructor reads them back in
 * that same order. Equality and hash extend the superclass result with the package type alone, so
 * the description is neither parceled nor compared.
 */
package com.fentenor.pupu.model.card.recruit;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.card.AbsGenericCard;
import com.fentenor.pupu.model.card.AbsRecruitCard;
import com.fentenor.pupu.util.NullableValue;

import java.util.List;

public class DossierCard extends AbsRecruitCard<DossierCard.Data> {


    @SerializedName("package")
    private PUPackage mPackage;

    @SerializedName("description")
    private String mDes;

    public DossierCard() {
        // Fixes the card category to the dossier constant for cards built without a Parcel.
        cardCat = CARD_CAT_DOSSIER_CARD;
    }


    public int getPackageType() {
        // Maps the package to its pgType and falls back to 10100 when no package was set, so
        // equals and hashCode still get a number for a card without one.
        return NullableValue.of(mPackage).map(pup -> pup.pgType).orElse(10100);
    }

    public List<Question> getQuestions() {
        return getData().getQuestions();
    }


    public static class Data extends AbsGenericCard.Data {


        @SerializedName("questions")
        private List<Question> mQuestionList;

        public List<Question> getQuestions() {
            return mQuestionList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the question list is written, and Data(Parcel) reads just that list back, so
            // both sides must change together.
            dest.writeTypedList(mQuestionList);
        }

        public Data() {
        }

        protected Data(Parcel in) {
            this.mQuestionList = in.createTypedArrayList(Question.CREATOR);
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


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || DossierCard.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        DossierCard dossierCard = (DossierCard) o;

        // Two cards that pass the superclass check match when their package types agree, including
        // when both lack a package and share the 10100 fallback.
        return !(getPackageType() != dossierCard.getPackageType());
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + getPackageType();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.mPackage, flags);
    }

    protected DossierCard(Parcel in) {
        super(in);
        this.mPackage = in.readParcelable(PUPackage.class.getClassLoader());
    }

    public static final Creator<DossierCard> CREATOR = new Creator<DossierCard>() {
        @Override
        public DossierCard createFromParcel(Parcel source) {
            return new DossierCard(source);
        }

        @Override
        public DossierCard[] newArray(int size) {
            return new DossierCard[size];
        }
    };
}
