package com.fentenor.pupu.code;

/**
 * An entry of a content tab: a package, a solar term, a badge or a plain item, told apart by its
 * business.
 */
public interface ContentItem {

    int getId();

    String getName();

    String getBusiness();

    String getPhotoUrl();

    String getPhotoPreviewUrl();
}
