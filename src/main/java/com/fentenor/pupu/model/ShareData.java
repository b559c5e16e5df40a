/*
 * AutoValue share value that adds a preview URL read from "preview_url"; instances come only from
 * its Gson adapter.
 */
package com.fentenor.pupu.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ShareData implements AbsShare, Parcelable {

  @SerializedName("preview_url")
  public abstract String getPreviewUrl();

  public static TypeAdapter<ShareData> typeAdapter(Gson gson) {
    return new $AutoValue_ShareData.GsonTypeAdapter(gson);
  }
}
