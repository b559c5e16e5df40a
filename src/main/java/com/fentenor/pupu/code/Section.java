/*
 * AutoValue model of a section with an id, a title, a theme color and cover, photo and preface
 * strings, each under a section_ prefixed JSON key. typeAdapter supplies its Gson adapter, and
 * AppTypeAdapterFactory calls it.
 */
package com.fentenor.pupu.code;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Section  {

  @SerializedName("section_id")
  public abstract long getSectionId();

  @SerializedName("section_title")
  public abstract String getTitle();

  @SerializedName("section_theme_color")
  public abstract String getThemeColor();

  @SerializedName("section_cover_url")
  public abstract String getCoverUrl();

  @SerializedName("section_photo_url")
  public abstract String getPhotoUrl();

  @SerializedName("section_preface")
  public abstract String getPreface();

  public static TypeAdapter<Section> typeAdapter(Gson gson) {
    return new AutoValueSection.SectionTypeAdapter(gson);
  }

}
