/*
 * Binds a passport-style common card into a profile-header layout. The cover goes to the header
 * avatar, the title and short description to the header texts, and the owner's avatar and name to
 * the toolbar. The owner views open that owner's package list, and a tap on the item posts the
 * card, wrapped by CardSuppliers, on the event bus.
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
import com.fentenor.pupu.databinding.ProfileHeaderBinding;
import com.fentenor.pupu.model.card.passport.CommonPassportCard;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

public class CommonPassportCardBinder implements ViewBinder<CommonPassportCard> {
    @Override
    public void bind(View view, CommonPassportCard element) {
        ProfileHeaderBinding binding = DataBindingUtil.bind(view);

        binding.ivHeaderAvatar.setImage(element.getCoverUrl());

        // The title goes to the subtitle view and the short description to the title view, crossed
        // against the view names.
        binding.tvHeaderSubtitle.setText(element.getTitle());
        binding.tvHeaderTitle.setText(element.getShortDes());

        binding.toolbar.avatar.setImage(element.getOwner().getAvatarUrl());
        binding.toolbar.name.setText(element.getOwner().getName());
        // The owner name is always drawn in the fixed gray, whatever colour the layout declares.
        binding.toolbar.name
                .setTextColor(UiUtils.getColorCompat(view.getContext(), R.color.gray_797979));

        // The owner id is read when the listener fires, then passed to
        // PUPackageListActivity.createIntent with the tapped view's context.
        View.OnClickListener onUserMarkClicked =
                (v) -> {
                    long pkgId = element.getOwner().getId();
                    Context context = v.getContext();
                    context.startActivity(PUPackageListActivity.createIntent(context, pkgId));
                };
        binding.toolbar.avatar.setOnClickListener(onUserMarkClicked);
        binding.toolbar.name.setOnClickListener(onUserMarkClicked);

        // The posted event carries the card through CardSuppliers.of. This binder does not choose
        // the screen that follows.
        view.setOnClickListener(v -> ServiceFacade.eventBus().post(CardSuppliers.of(element)));
    }

    @Override
    public int getType() {
        return R.layout.binder_common_passport_card_item;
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
