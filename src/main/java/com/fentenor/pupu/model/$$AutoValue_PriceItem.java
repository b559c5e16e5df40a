/*
 * Immutable value class for PriceItem holding a long id, a required name, an int price and an
 * optional brief. Unlike the other fields, brief may be null, and equals and hashCode handle that
 * case explicitly.
 */
package com.fentenor.pupu.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_PriceItem extends PriceItem {

  private final long id;
  private final String name;
  private final int price;
  private final String brief;

  $$AutoValue_PriceItem(
      long id,
      String name,
      int price,
      @Nullable String brief) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.price = price;
    this.brief = brief;
  }

  @SerializedName("brief")
  @Nullable
  @Override
  public String getBrief() {
    return brief;
  }

  /**
   * The field id is serialized as item_id, name as item_name and price as item_price.
   */
  @SerializedName("item_id")
  @Override
  public long getItemId() {
    return id;
  }

  @SerializedName("item_name")
  @Override
  public String getItemName() {
    return name;
  }

  @SerializedName("item_price")
  @Override
  public int getItemPrice() {
    return price;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PriceItem) {
      PriceItem that = (PriceItem) o;
      // Two null briefs count as equal, and a null brief never equals a non-null one.
      return (this.id == that.getItemId())
          && (this.name.equals(that.getItemName()))
          && (this.price == that.getItemPrice())
          && ((this.brief == null) ? (that.getBrief() == null) : this.brief.equals(that.getBrief()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= (this.id >>> 32) ^ this.id;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.price;
    h *= 1000003;
    // A null brief contributes 0, so it hashes like a brief whose own hashCode is 0.
    h ^= (brief == null) ? 0 : this.brief.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "PriceItem{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "price=" + price + ", "
        + "brief=" + brief
        + "}";
  }

}
