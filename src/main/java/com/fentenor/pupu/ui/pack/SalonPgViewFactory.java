/*
 * Builds the package screen's view. It inflates activity_salon_pg, binds it, sets up a card list
 * keyed by sid and fed by a BehaviorSubject, and configures a list controller on the same
 * RecyclerView. It then hides the catalog button and hands the pieces to SalonPgViewImpl.
 */
package com.fentenor.pupu.ui.pack;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.BinderRegistry;
import com.fentenor.pupu.adapter2.CardListBuilder;
import com.fentenor.pupu.code.SalonCard;
import com.fentenor.pupu.databinding.EmptyStateLayoutBinding;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.re.cardList.CardListController;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * 界面构建类
 */

public final class SalonPgViewFactory {

  public static SalonPgActivity.SalonPgView create(AmuletDetailScreen activity) {
    View view = UiUtils.inflateLayout(activity, R.layout.activity_salon_pg);
    EmptyStateLayoutBinding binding = DataBindingUtil.bind(view);
    // The binding is required to be non-null before its fields are read below.
    ObjectUtil.requireNonNullValue(binding);
    // The subject is the list's data source: SalonPgViewImpl.setCards pushes each new card list
    // into it. The list built below keys its items by each card's sid.
    BehaviorSubject adapter = BehaviorSubject.create();
    CardListBuilder.CardListController<BaseCard> cardLayout = CardListBuilder.buildCardListByKey(
        binding.itemList,
        SalonCard.getInstance(),
        BinderRegistry.cardSelector(),
        adapter,
        BaseCard::getSid
    );
    CardListController controller = new CardListController(activity,
        binding.itemList,
        binding.emptyImage,
        binding.itemList::smoothScrollToPosition
    );
    controller.setup(0);
    // The catalog button starts hidden; setActionsVisible later shows or hides it together with
    // the share and add-card buttons.
    binding.actionBarNavigation.catalogButton.setVisibility(View.GONE);
    return new SalonPgViewImpl(view, binding, adapter, cardLayout);
  }
}
