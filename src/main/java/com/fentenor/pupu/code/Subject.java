/*
 * AutoValue-annotated subject model whose abstract getters map JSON keys such as subject_title and
 * background_url. It adds one derived value, a display preface, that prefers the subject's own
 * preface. A static factory supplies the Gson adapter.
 */
package com.fentenor.pupu.code;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Subject {
    public static TypeAdapter<Subject> typeAdapter(Gson gson) {
        return new AutoValueSubject.SubjectTypeAdapter(gson);
    }

    /**
     * 获取个人文社头注
     * 如果 own_subject_preface 为空，将使用 preface 代替
     *
     * @return 个人文社头注
     */
    public String getDisplayPreface() {
        // TextUtils.isEmpty treats both null and "" as empty. An own preface of "" returns
        // getSubjectPreface, while "abc" returns "abc".
        return TextUtils.isEmpty(getOwnSubjectPreface()) ? getSubjectPreface() : getOwnSubjectPreface();
    }

    @SerializedName("subject_title")
    public abstract String getSubjectTitle();

    @SerializedName("subject_id")
    public abstract long getSubjectId();

    @SerializedName("subject_preface")
    public abstract String getSubjectPreface();

    @Nullable
    @SerializedName("own_subject_preface")
    public abstract String getOwnSubjectPreface();

    @SerializedName("text_align")
    public abstract int getTextAlign();

    @Nullable
    @SerializedName("background_url")
    public abstract String getBackgroundUrl();
}
