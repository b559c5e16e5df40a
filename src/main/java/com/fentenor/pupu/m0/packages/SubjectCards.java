/*
 * AutoValue-style value type pairing a subject with its list of cards; typeAdapter supplies the
 * Gson adapter that reads and writes it as SubjectCardsValue instances.
 */
package com.fentenor.pupu.m0.packages;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.code.Subject;

import com.google.gson.Gson;

import java.util.List;

@AutoValue
public abstract class SubjectCards {

    @SerializedName("subject")
    public abstract Subject getSubject();

    @SerializedName("cards")
    public abstract List<BaseCard> getCards();

    public static com.google.gson.TypeAdapter<SubjectCards> typeAdapter(Gson gson) {
        return new SubjectCardsValue.SubjectCardsTypeAdapter(gson);
    }

}
