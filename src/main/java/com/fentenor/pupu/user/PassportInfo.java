package com.fentenor.pupu.user;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The passport's sale details, from the account record's "passport_info" object.
 */
public final class PassportInfo {
  @SerializedName("price_text") private String priceText;

  /** The price to show on a passport's buy label; null or empty when none is offered. */
  public String getPriceText() {
    return priceText;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PassportInfo && Objects.equals(((PassportInfo) o).priceText, priceText);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(priceText);
  }

  @Override
  public String toString() {
    return "PassportInfo{priceText=" + priceText + "}";
  }
}
