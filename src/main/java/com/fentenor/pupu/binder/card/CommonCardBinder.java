/*
 * Fills a common card item with its cover, title, short description, owner avatar and name, and a
 * badge whose visibility follows the card. Tapping the avatar or name opens the owner's package
 * list. Tapping the item itself posts a supplier of the card on the shared event bus. The
 * listeners read the card's owner when tapped, not when bound.
 */
package com.fentenor.pupu.binder.card;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.binder2.CardSuppliers;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.ItemHeaderBinding;
import com.fentenor.pupu.model.card.common.CommonCard;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

public class CommonCardBinder implements ViewBinder<CommonCard> {
    @Override
    public void bind(View view, CommonCard element) {

        ItemHeaderBinding binding = DataBindingUtil.bind(view);

        ObjectUtil.requireNonNullValue(binding);

        binding.coverImage.setImage(element.getCoverUrl());
        // countText carries the card's title here, while titleText below is used only as the
        // badge.
        binding.countText.setText(element.getTitle());

        binding.descText.setText(element.getShortDes());
        binding.profileInfo.image.setImage(element.getOwner().getAvatarUrl());
        binding.profileInfo.caption.setText(element.getOwner().getName());
        binding.profileInfo.caption
                .setTextColor(UiUtils.getColorCompat(view.getContext(), R.color.gray_797979));

        // When hidden, the badge is set to GONE rather than INVISIBLE, so it gives up its space in
        // the layout.
        binding.titleText.setVisibility(element.isBadgeHidden()
                ? View.GONE
                : View.VISIBLE);

        // One listener serves both the avatar and the name. It reads the owner's id at tap time
        // and starts PUPackageListActivity with it.
        View.OnClickListener onUserMarkClicked =
                (v) -> {
                    long pkgId = element.getOwner().getId();
                    Context context = v.getContext();
                    context.startActivity(PUPackageListActivity.createIntent(context, pkgId));
                };
        binding.profileInfo.image.setOnClickListener(onUserMarkClicked);
        binding.profileInfo.caption.setOnClickListener(onUserMarkClicked);

        // The root click only wraps the card with CardSuppliers.of and posts it on ServiceFacade's
        // bus. What opens next is left to whatever handles that event.
        view.setOnClickListener(v -> ServiceFacade.eventBus().post(CardSuppliers.of(element)));
    }

    @Override
    public int getType() {
        return R.layout.binder_common_card_item;
    }

    @Override
    public ViewBinder withAction(PairConsumer clickListener) {
        return ViewBinderExtensions.withListener(this, clickListener);
    }

    @Override
    public ViewBinder withFilter(ValueConsumer longPressListener) {
        return ViewBinderExtensions.withLongClickListener(this, longPressListener);
    }
}
