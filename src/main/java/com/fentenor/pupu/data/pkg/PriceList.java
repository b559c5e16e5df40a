/*
 * Holds a list of price items and returns the same list reference it was given.
 */
package com.fentenor.pupu.data.pkg;

import com.fentenor.pupu.model.PriceItem;

import java.util.List;

public class PriceList {

  private List<PriceItem> prices;

  public PriceList(List<PriceItem> prices) {
    this.prices = prices;
  }

  public List<PriceItem> getPrices() {
    return prices;
  }
}
