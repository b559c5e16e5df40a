/*
 * Immutable Subject value with an id, required title and preface, an optional own preface, an
 * integer text alignment and an optional background URL. The constructor enforces non-null only
 * for the title and preface. equals and hashCode treat the two optional fields as null-aware and
 * compare against any Subject through its getters.
 */
package com.fentenor.pupu.code;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class SalonSubject extends Subject {
    private final long subjectId;
    private final String subjectTitle;
    private final String subjectPreface;
    private final String ownSubjectPreface;
    private final int textAlign;
    private final String bgUrl;

    SalonSubject(long subjectId, String subjectTitle, String subjectPreface, @Nullable String ownSubjectPreface,
            int textAlign, @Nullable String bgUrl) {
        // The id and textAlign are stored unchecked; no range of alignment values is enforced
        // here.
        this.subjectId = subjectId;
        // Only title and preface are required; ownSubjectPreface and bgUrl may be null and are
        // stored as given.
        if (subjectTitle == null) {
            throw new NullPointerException("Null subjectTitle");
        }
        this.subjectTitle = subjectTitle;
        if (subjectPreface == null) {
            throw new NullPointerException("Null subjectPreface");
        }
        this.subjectPreface = subjectPreface;
        this.ownSubjectPreface = ownSubjectPreface;
        this.textAlign = textAlign;
        this.bgUrl = bgUrl;
    }

    @Nullable
    @SerializedName("background_url")
    @Override
    public String getBackgroundUrl() {
        return bgUrl;
    }

    @Nullable
    @SerializedName("own_subject_preface")
    @Override
    public String getOwnSubjectPreface() {
        return ownSubjectPreface;
    }

    @SerializedName("subject_id")
    @Override
    public long getSubjectId() {
        return subjectId;
    }

    @SerializedName("subject_preface")
    @Override
    public String getSubjectPreface() {
        return subjectPreface;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Subject) {
            Subject that = (Subject) o;
            // The nullable fields use a null-aware comparison: two subjects that both lack a
            // background URL match on that field, while null against "" does not.
            return subjectId == that.getSubjectId()
                    && subjectTitle.equals(that.getSubjectTitle())
                    && subjectPreface.equals(that.getSubjectPreface())
                    && (ownSubjectPreface == null ? that.getOwnSubjectPreface() == null
                            : ownSubjectPreface.equals(that.getOwnSubjectPreface()))
                    && textAlign == that.getTextAlign()
                    && (bgUrl == null ? that.getBackgroundUrl() == null : bgUrl.equals(that.getBackgroundUrl()));
        }
        return false;
    }

    @SerializedName("subject_title")
    @Override
    public String getSubjectTitle() {
        return subjectTitle;
    }

    @SerializedName("text_align")
    @Override
    public int getTextAlign() {
        return textAlign;
    }

    @Override
    public int hashCode() {
        // The long id is folded to an int by XORing its halves, then the title and preface hashes
        // are mixed in, each step multiplied by the prime 1000003.
        int h = ((((int) (subjectId ^ subjectId >>> 32) ^ 0xf4243) * 1000003 ^ subjectTitle.hashCode()) * 1000003
                ^ subjectPreface.hashCode()) * 1000003;
        // A null ownSubjectPreface contributes 0, which keeps the hash consistent with the
        // null-aware equals.
        h = ((h ^ (ownSubjectPreface == null ? 0 : ownSubjectPreface.hashCode())) * 1000003 ^ textAlign) * 1000003;
        // A null background URL also contributes 0, so subjects that differ only in having a null
        // URL rather than an empty-hash one can collide, which equals still separates.
        return h ^ (bgUrl != null ? bgUrl.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SalonSubject{subjectId=" + subjectId + ", subjectTitle=" + subjectTitle + ", subjectPreface="
                + subjectPreface + ", ownSubjectPreface=" + ownSubjectPreface + ", textAlign=" + textAlign
                + ", bgUrl=" + bgUrl + "}";
    }
}
