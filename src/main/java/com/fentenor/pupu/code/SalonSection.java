/*
 * Immutable Section value with a numeric id and five required strings: title, preface, theme
 * colour, cover URL and photo URL. The constructor rejects nulls, so equals and hashCode compare
 * all six fields against any Section through its getters without null checks. toString lists every
 * field. The @SerializedName keys on the getters name the JSON properties, such as section_title.
 */
package com.fentenor.pupu.code;

import com.google.gson.annotations.SerializedName;

abstract class SalonSection extends Section {
    private final long sectionId;
    private final String sectionTitle;
    private final String sectionPreface;
    private final String sectionThemeColor;
    private final String sectionCoverUrl;
    private final String sectionPhotoUrl;

    SalonSection(long sectionId, String sectionTitle, String sectionPreface, String sectionThemeColor,
            String sectionCoverUrl, String sectionPhotoUrl) {
        // The id is stored without a range check; zero and negative values are accepted.
        this.sectionId = sectionId;
        // The null checks run in parameter order, so the first null argument found is the one
        // named in the exception.
        if (sectionTitle == null) {
            throw new NullPointerException("Null sectionTitle");
        }
        this.sectionTitle = sectionTitle;
        if (sectionPreface == null) {
            throw new NullPointerException("Null sectionPreface");
        }
        this.sectionPreface = sectionPreface;
        if (sectionThemeColor == null) {
            throw new NullPointerException("Null sectionThemeColor");
        }
        this.sectionThemeColor = sectionThemeColor;
        if (sectionCoverUrl == null) {
            throw new NullPointerException("Null sectionCoverUrl");
        }
        this.sectionCoverUrl = sectionCoverUrl;
        if (sectionPhotoUrl == null) {
            throw new NullPointerException("Null sectionPhotoUrl");
        }
        this.sectionPhotoUrl = sectionPhotoUrl;
    }

    @SerializedName("section_cover_url")
    @Override
    public String getCoverUrl() {
        return sectionCoverUrl;
    }

    @SerializedName("section_id")
    @Override
    public long getSectionId() {
        return sectionId;
    }

    @SerializedName("section_photo_url")
    @Override
    public String getPhotoUrl() {
        return sectionPhotoUrl;
    }

    @SerializedName("section_preface")
    @Override
    public String getPreface() {
        return sectionPreface;
    }

    @SerializedName("section_theme_color")
    @Override
    public String getThemeColor() {
        return sectionThemeColor;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Works against any Section implementation through its getters, so two classes holding the
        // same six values compare equal.
        if (o instanceof Section) {
            Section that = (Section) o;
            return sectionId == that.getSectionId()
                    && sectionTitle.equals(that.getTitle())
                    && sectionPreface.equals(that.getPreface())
                    && sectionThemeColor.equals(that.getThemeColor())
                    && sectionCoverUrl.equals(that.getCoverUrl())
                    && sectionPhotoUrl.equals(that.getPhotoUrl());
        }
        return false;
    }

    @SerializedName("section_title")
    @Override
    public String getTitle() {
        return sectionTitle;
    }

    @Override
    public int hashCode() {
        // The long id is folded to an int by XORing its high and low halves; for example
        // 0x100000001 gives 1 ^ 1 = 0, so it hashes like id 0 before the strings are mixed in.
        // Each later field is XORed in after multiplying by the prime 1000003.
        int h = ((((((int) (sectionId ^ sectionId >>> 32) ^ 0xf4243) * 1000003 ^ sectionTitle.hashCode()) * 1000003
                ^ sectionPreface.hashCode()) * 1000003 ^ sectionThemeColor.hashCode()) * 1000003
                ^ sectionCoverUrl.hashCode()) * 1000003;
        // The photo URL hash is XORed in last without a further multiplication, which matches
        // equals since all six fields take part.
        return sectionPhotoUrl.hashCode() ^ h;
    }

    @Override
    public String toString() {
        return "SalonSection{sectionId=" + sectionId + ", sectionTitle=" + sectionTitle + ", sectionPreface="
                + sectionPreface + ", sectionThemeColor=" + sectionThemeColor + ", sectionCoverUrl=" + sectionCoverUrl
                + ", sectionPhotoUrl=" + sectionPhotoUrl + "}";
    }
}
