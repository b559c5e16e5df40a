/*
 * Adds an onBindCommon hook that the rows in this package call from bind; in this class it does
 * nothing, so subclasses get no shared behaviour unless they override it.
 */
package com.fentenor.pupu.adapter.card.item;

import android.view.View;

import com.fentenor.pupu.model.card.BaseCard;

public abstract class SimpleCardItem extends CardItem {
    public SimpleCardItem(BaseCard card) {
        super(card);
    }

    protected void onBindCommon(View parent) {

    }
}
