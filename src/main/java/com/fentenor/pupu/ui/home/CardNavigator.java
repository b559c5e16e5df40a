/*
 * Starts the card detail screen for a card, using its sid and category. It also starts the event
 * card list for a package, using the package's sid. A null card or package throws
 * NullPointerException.
 */
package com.fentenor.pupu.ui.home;

import android.content.Context;

import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.re.cardList.event.EventCardListActivity;
import com.fentenor.pupu.ui.card.detail.CommonCardSingleDetailActivity;

public final class CardNavigator {

    public static void openCardDetail(Context context, BaseCard card) {
        context.startActivity(CommonCardSingleDetailActivity
                .createIntent(context, card.getSid(), card.getCardCat()));
    }

    public static void openEventCardList(Context context, PUPackage pup) {
        context.startActivity(
                EventCardListActivity.createIntent(context, EventCardListActivity.IntentParams.of(pup.sid)));
    }
}
