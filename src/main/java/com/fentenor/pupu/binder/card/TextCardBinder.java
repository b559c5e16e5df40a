/*
 * Binds a text card: title as caption, description as label with its own alignment, the short
 * description through setTextHtml, owner avatar and name, and a badge. The owner views open that
 * owner's package list, and a tap on the item posts the card on the event bus. The listeners read
 * the card's owner when tapped, not when bound.
 */
package com.fentenor.pupu.binder.card;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.binder2.CardSuppliers;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.IncludeTextBinding;
import com.fentenor.pupu.model.card.common.TextCard;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

public class TextCardBinder implements ViewBinder<TextCard> {
    @Override
    public void bind(View view, TextCard element) {

        IncludeTextBinding binding = DataBindingUtil.bind(view);

        binding.caption.setText(element.getTitle());
        binding.label.setText(element.getDescription());
        // Align code 1 means START. Every other value centres the description.
        binding.label.setGravity(
                element.getDescriptionAlign() == 1 ? Gravity.START : Gravity.CENTER_HORIZONTAL);
        binding.header.image.setImage(element.getOwner().getAvatarUrl());
        binding.header.caption.setText(element.getOwner().getName());
        // The owner name is always drawn in the fixed gray, whatever colour the layout declares.
        binding.header
                .caption
                .setTextColor(UiUtils.getColorCompat(view.getContext(), R.color.gray_797979));
        binding.captionFont.setTextHtml(element.getShortDes());

        // When hidden, the badge is set to GONE, so the layout closes the gap it leaves.
        binding.textFont.setVisibility(element.isBadgeHidden()
                ? View.GONE
                : View.VISIBLE);

        // One listener serves the header image and caption. It reads the owner's id at tap time
        // and starts PUPackageListActivity with it.
        View.OnClickListener onUserMarkClicked =
                (v) -> {
                    long pkgId = element.getOwner().getId();
                    Context context = v.getContext();
                    context.startActivity(PUPackageListActivity.createIntent(context, pkgId));
                };
        binding.header.image.setOnClickListener(onUserMarkClicked);
        binding.header.caption.setOnClickListener(onUserMarkClicked);

        // The card is wrapped by CardSuppliers.of before posting. What the click leads to is
        // decided by handlers of that event.
        view.setOnClickListener(v -> ServiceFacade.eventBus().post(CardSuppliers.of(element)));

    }

    @Override
    public int getType() {
        return R.layout.binder_text_card_item;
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
