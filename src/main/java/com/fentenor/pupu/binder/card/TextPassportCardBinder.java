/*
 * Binds a passport-style text card: title in the subtitle, short description in the text view, and
 * the owner's avatar and name in an included layout. The owner views open that owner's package
 * list. A tap on the item posts the card, wrapped by CardSuppliers, on the event bus.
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
import com.fentenor.pupu.databinding.IncludedTextBinding;
import com.fentenor.pupu.model.card.passport.TextPassportCard;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

public class TextPassportCardBinder implements ViewBinder<TextPassportCard> {
    @Override
    public void bind(View v, TextPassportCard element) {

        // Here the bound root is named v and each listener's argument is named view. The
        // package-list intent uses the tapped view's context.
        IncludedTextBinding binding = DataBindingUtil.bind(v);

        // The title goes to the subtitle view and the short description to textView.
        binding.subtitle.setText(element.getTitle());

        binding.textView.setText(element.getShortDes());

        binding.includedLayout.image.setImage(element.getOwner().getAvatarUrl());
        binding.includedLayout.caption.setText(element.getOwner().getName());
        // The owner name is always drawn in the fixed gray, whatever colour the layout declares.
        binding.includedLayout.caption
                .setTextColor(UiUtils.getColorCompat(v.getContext(), R.color.gray_797979));

        // The owner id is read when the listener fires, so the owner held by this element at that
        // moment is used.
        View.OnClickListener onUserMarkClicked =
                (view) -> {
                    long pkgId = element.getOwner().getId();
                    Context context = view.getContext();
                    context.startActivity(PUPackageListActivity.createIntent(context, pkgId));
                };
        binding.includedLayout.image.setOnClickListener(onUserMarkClicked);
        binding.includedLayout.caption.setOnClickListener(onUserMarkClicked);

        // The root click posts the card, wrapped by CardSuppliers.of, on ServiceFacade's event
        // bus.
        v.setOnClickListener(view -> ServiceFacade.eventBus().post(CardSuppliers.of(element)));
    }

    @Override
    public int getType() {
        return R.layout.binder_text_passport_card_item;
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
