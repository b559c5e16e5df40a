/*
 * Holds one recruit question that is both an ActiveAndroid row in the question table and a Gson
 * target, and can be parceled for passing between components. Identity rests on the server id sid
 * alone, so equals and hashCode agree and two copies with different answers still count as one
 * question.
 */
package com.fentenor.pupu.model.card.recruit;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

@Table(name = "question")
public class Question extends Model implements Parcelable {

    private static final int REQUIRED = 1;

    @Column(name = "sid")
    @SerializedName("id")
    private int sid;

    /**
     * No serialized name is given, so Gson fills it, if at all, under the field's own name;
     * setCardCat sets it otherwise.
     */
    @Column(name = "card_cat")
    private int cardCat;

    @Column(name = "title")
    private String title;

    @Column(name = "required")
    @SerializedName("required")
    private int required;

    @Column(name = "answer")
    private String answer;

    public String getAnswer() {
        return answer;
    }

    public int getSid() {
        return sid;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRequired() {
        // Only the value 1 counts as required; 0, 2 or any other value reads as optional.
        return required == REQUIRED;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Question)) return false;
        return ((Question) o).getSid() == getSid();
    }

    @Override
    public int hashCode() {
        return sid;
    }

    public void setCardCat(int cardCat) {
        this.cardCat = cardCat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads sid, title, answer and required in this order; cardCat is
        // not written, so a rebuilt copy holds 0 there until setCardCat is called.
        dest.writeInt(this.sid);
        dest.writeString(this.title);
        dest.writeString(this.answer);
        dest.writeInt(this.required);
    }

    public Question() {
        super();
    }

    protected Question(Parcel in) {
        this.sid = in.readInt();
        this.title = in.readString();
        this.answer = in.readString();
        this.required = in.readInt();
    }

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
