/*
 * Binds a poem card: title, vertical content text, owner avatar and name, a badge, and a colour
 * theme chosen by the card's theme index. The theme handler maps that index to background, title,
 * content and owner-name colours. These are applied after the fixed gray, so the theme colour is
 * the one that shows. The owner views open the package list, and a tap on the item posts the card
 * on the event bus.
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
import com.fentenor.pupu.databinding.CardVerticalTextBinding;
import com.fentenor.pupu.model.card.poem.TextPoemCard;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

public class TextPoemCardBinder implements ViewBinder<TextPoemCard> {
    @Override
    public void bind(View view, TextPoemCard element) {
        CardVerticalTextBinding binding = DataBindingUtil.bind(view);

        binding.label.setText(element.getTitle());


        binding.verticalText.setText(element.getContent());
        binding.profileInfo.image.setImage(element.getOwner().getAvatarUrl());
        binding.profileInfo.caption.setText(element.getOwner().getName());
        // This gray is overwritten a few steps later by the theme's user-name colour.
        binding.profileInfo.caption
                .setTextColor(UiUtils.getColorCompat(view.getContext(), R.color.gray_797979));

        // When hidden, the badge is set to GONE, so it takes no space.
        binding.text.setVisibility(element.isBadgeHidden() ? View.GONE : View.VISIBLE);

        // theme colors
        TextPoemCard.ThemeHandler handler = TextPoemCard.getThemeHandler();
        // The same index feeds all four colour lookups, so a card's colours always come from one
        // theme entry.
        int index = element.getThemeIndex();
        binding.card.setCardBackgroundColor(handler.getBackgroundColor(index));
        binding.label.setTextColor(handler.getTitleColor(index));
        binding.verticalText.setTextColor(handler.getContentColor(index));
        binding.profileInfo.caption.setTextColor(handler.getUserNameColor(index));

        // One listener serves the avatar and the name. It reads the owner id at tap time and opens
        // that owner's package list.
        View.OnClickListener onUserMarkClicked =
                (v) -> {
                    long pkgId = element.getOwner().getId();
                    Context context = v.getContext();
                    context.startActivity(PUPackageListActivity.createIntent(context, pkgId));
                };
        binding.profileInfo.image.setOnClickListener(onUserMarkClicked);
        binding.profileInfo.caption.setOnClickListener(onUserMarkClicked);

        // The root click posts CardSuppliers.of(element) on the event bus, leaving the next screen
        // to its handlers.
        view.setOnClickListener(v -> ServiceFacade.eventBus().post(CardSuppliers.of(element)));
    }

    @Override
    public int getType() {
        return R.layout.binder_text_poem_card_item;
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
