/*
 * Declares the abstract Seal value: six JSON-named getters, a choice of drawable from the seal
 * string, and a factory for the Gson adapter that parses it.
 */
package com.fentenor.pupu.code;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.R;

@AutoValue
public abstract class Seal implements Parcelable {

  public int getSealDrawable() {
    int drawable;
    // Matching is exact and case-sensitive. "green" gives seal_green, while "Green" or "gold" fall
    // through to seal_yellow. getSeal() must not be null, because a switch on a null String throws
    // NullPointerException.
    switch (getSeal()) {
      case "red":
        drawable = R.drawable.seal_red;
        break;
      case "green":
        drawable = R.drawable.seal_green;
        break;
      case "blue":
        drawable = R.drawable.seal_blue;
        break;
      default:
        drawable = R.drawable.seal_yellow;
    }

    return drawable;
  }

  @SerializedName("id")
  public abstract int getId();

  @SerializedName("stars")
  public abstract int getStars();

  @SerializedName("name")
  public abstract String getName();

  @SerializedName("color")
  public abstract String getColor();

  @SerializedName("seal")
  public abstract String getSeal();

  @SerializedName("url")
  public abstract String getUrl();

  /**
   * Returns a new SealTypeAdapter, which reads into ParcelableSeal instances.
   */
  public static TypeAdapter<Seal> createAdapter(Gson gson) {
    return new AbstractSeal.SealTypeAdapter(gson);
  }
}
