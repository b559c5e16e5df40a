/*
 * Inflates the salon event layout and wires its card list. A BehaviorSubject serves as the card
 * stream that CardListBuilder renders, keyed by each card's sid, and a CardListController starts
 * on position 0. The returned view keeps the same subject, so calling setCards on it pushes new
 * lists into the list on screen.
 */
package com.fentenor.pupu.ui.pack;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.BinderRegistry;
import com.fentenor.pupu.adapter2.CardListBuilder;
import com.fentenor.pupu.code.SalonCard;
import com.fentenor.pupu.databinding.ImageListBinding;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.re.cardList.CardListController;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class SalonEventBinder {

  public static SalonEventActivity.SalonEventView bind(AmuletDetailScreen activity) {
    View rootView = UiUtils.inflateLayout(activity, R.layout.activity_salon_event);
    ImageListBinding b = DataBindingUtil.bind(rootView);
    ObjectUtil.requireNonNullValue(b);
    // A BehaviorSubject replays its latest value to new subscribers, so cards pushed before the
    // list subscribes still reach it.
    BehaviorSubject adapter = BehaviorSubject.create();
    CardListBuilder.buildCardListByKey(b.itemList, SalonCard.getInstance(), BinderRegistry.cardSelector(), adapter, BaseCard::getSid);
    CardListController cardListController = new CardListController(activity, b.itemList, b.avatarImage, b.itemList::smoothScrollToPosition);
    cardListController.selectPosition(0);
    // The header action view is hidden for this screen.
    b.header.actionView.setVisibility(View.GONE);
    return new SalonEventViewImpl(rootView, b, adapter);
  }
}
