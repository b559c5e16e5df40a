/*
 * Response body carrying the guide texts, a list of card photos and packages grouped in lists.
 * HomeAccessors reads these package-private fields directly.
 */
package com.fentenor.pupu.m0.texts;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.List;

public class GuideResponse extends BaseResponse {

    @SerializedName("texts")
    TagGroup mTexts;
    @SerializedName("cards")
    List<TagList> mCards;
    @SerializedName("packages")
    List<List<PUPackage>> mPgs;

}
