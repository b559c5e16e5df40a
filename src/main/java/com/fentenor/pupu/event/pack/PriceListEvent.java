/*
 * Wraps a list of PriceItem given at construction. getPriceList returns that same list, not a
 * copy.
 */
package com.fentenor.pupu.event.pack;

import com.fentenor.pupu.model.PriceItem;

import java.util.List;

public class PriceListEvent {
    private List<PriceItem> mPriceList;

    public PriceListEvent(List<PriceItem> priceList) {
        mPriceList = priceList;
    }

    public List<PriceItem> getPriceList() {
        return mPriceList;
    }
}
