/*
 * AutoValue price entry read through Gson and Parcelable, with the price held as an integer in
 * hundredths and turned into a labelled display string by getPriceText.
 */
package com.fentenor.pupu.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

@AutoValue
public abstract class PriceItem implements Parcelable {

  @SerializedName("item_id")
  public abstract long getItemId();

  @SerializedName("item_name")
  public abstract String getItemName();

  @SerializedName("item_price")
  public abstract int getItemPrice();

  /**
   * Brief may be absent in the JSON, so callers must allow null.
   */
  @SerializedName("brief") @Nullable
  public abstract String getBrief();

  public final String getPriceText() {
    // Whole yuan show without decimals (1200 shows as "￥12"); others show two: 1999 as
    // "￥19.99", 50 as "￥0.50".
    int price = getItemPrice();
    if (price % 100 == 0) {
      // The item name comes first, then a space and the price, formatted with the Chinese locale.
      return String.format(Locale.CHINA, "%s ￥%d", getItemName(), price / 100);
    }
    return String.format(Locale.CHINA, "%s ￥%.2f", getItemName(), price / 100.0);
  }

  public static TypeAdapter<PriceItem> typeAdapter(Gson gson) {
    return new $AutoValue_PriceItem.GsonTypeAdapter(gson);
  }
}
