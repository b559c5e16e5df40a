package com.fentenor.pupu.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * Prices are integers in hundredths of a yuan.
 */
@AutoValue
public abstract class PriceItem implements Parcelable {

  @SerializedName("item_id")
  public abstract long getItemId();

  @SerializedName("item_name")
  public abstract String getItemName();

  @SerializedName("item_price")
  public abstract int getItemPrice();

  @SerializedName("brief") @Nullable
  public abstract String getBrief();

  public final String getPriceText() {
    // Integer division drops the remainder: 1999 shows as "￥19", and 50 shows as "￥0".
    return String.format(Locale.CHINA, "%s ￥%d", getItemName(), getItemPrice() / 100);
  }

  public static TypeAdapter<PriceItem> typeAdapter(Gson gson) {
    return new $AutoValue_PriceItem.GsonTypeAdapter(gson);
  }
}
