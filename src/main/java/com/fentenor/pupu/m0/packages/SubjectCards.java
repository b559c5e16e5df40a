package com.fentenor.pupu.m0.packages;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.code.Subject;

import d.b.b.f_2;

import java.util.List;

/**
 * Every instance read through typeAdapter is a SubjectCardsValue with non-null subject and cards.
 */
@AutoValue
public abstract class SubjectCards {

    @SerializedName("subject")
    public abstract Subject getSubject();

    @SerializedName("cards")
    public abstract List<BaseCard> getCards();

    public static d.b.b.v<SubjectCards> typeAdapter(f_2 gson) {
        return new SubjectCardsValue.SubjectCardsTypeAdapter(gson);
    }

}
