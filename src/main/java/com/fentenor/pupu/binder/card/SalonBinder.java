/*
 * Binds a salon tab entry. It loads a masked cover image, puts the subject title in the footer and
 * the section title in the title view, and shows up to two card previews in the same way as
 * PostBinder. The cover URL is read through getTabBinding, while the titles and cards are read
 * through getCardBinder. Tapping the divider posts a SalonSource wrapping the tab on the event
 * bus.
 */
package com.fentenor.pupu.binder.card;

import android.graphics.PorterDuff;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.BinderFactory;
import com.fentenor.pupu.adapter2.BinderRegistry;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.databinding.CardDetailBinding;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.ui.home.entrance.HomeEntranceFragment;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.util.transform.CompositeTransform;
import com.fentenor.pupu.util.transform.MaskOp;

import java.util.List;

public class SalonBinder implements ViewBinder<HomeEntranceFragment.TabBinderSource> {
    @Override
    public void bind(View view, HomeEntranceFragment.TabBinderSource data) {
        CardDetailBinding binding = DataBindingUtil.bind(view);
        ObjectUtil.requireNonNullValue(binding);
        // The cover is processed by a CompositeTransform holding one MaskOp. With PorterDuff
        // DST_IN, the image keeps its pixels only where the salon_portal_mask drawable is opaque,
        // and its alpha is scaled by the mask's alpha.
        binding.cover.loadImageWithProcessor(data.getTabBinding().getData().getSection().getCoverUrl(),
                                       CompositeTransform.ofOps(new MaskOp(
                                           view.getContext(),
                                           R.drawable.salon_portal_mask,
                                           PorterDuff.Mode.DST_IN)));
        binding.footerText.setText(data.getCardBinder().getSalon().getSubject().getSubjectTitle());
        binding.titleText.setText(data.getCardBinder().getSalon().getSection().getTitle());
        BinderFactory<BaseCard> selector = BinderRegistry.cardSelector();
        List<BaseCard> cards = data.getCardBinder().getCards();
        // With two or more cards, the subtitle is hidden, the title is limited to 2 lines, and
        // cards 0 and 1 fill the left and right previews. Any further cards are not shown.
        if (cards.size() > 1) {
            binding.subtitleText.setVisibility(View.GONE);
            binding.titleText.setMaxLines(2);
            BaseCard firstCard = cards.get(0);
            ViewBinder<BaseCard> viewBinder = selector.create(firstCard);
            View firstCardView = UiUtils.inflateLayout(view.getContext(), viewBinder.getType());
            viewBinder.bind(firstCardView, firstCard);
            // Each frame is cleared before adding, so binding again replaces the previous preview
            // rather than adding to it.
            binding.leftCard.frame.removeAllViews();
            binding.leftCard.frame.addView(firstCardView);
            binding.leftCard.getRoot().setVisibility(View.VISIBLE);
            BaseCard secondCard = cards.get(1);
            viewBinder = selector.create(secondCard);
            View secondCardView = UiUtils.inflateLayout(view.getContext(), viewBinder.getType());
            viewBinder.bind(secondCardView, secondCard);
            binding.rightCard.frame.removeAllViews();
            binding.rightCard.frame.addView(secondCardView);
            binding.rightCard.getRoot().setVisibility(View.VISIBLE);
            UiUtils.shrinkDescription(firstCardView);
            UiUtils.shrinkDescription(secondCardView);
        } else {
            // With zero or one card, the subtitle shows, the title may use up to 14 lines, and the
            // previews go INVISIBLE, so their space stays reserved.
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.titleText.setMaxLines(14);
            binding.leftCard.getRoot().setVisibility(View.INVISIBLE);
            binding.rightCard.getRoot().setVisibility(View.INVISIBLE);
        }
        // The divider view, not the whole card, carries the tap that posts the SalonSource.
        binding.divider.setOnClickListener(v -> {
            ServiceFacade.eventBus().post(SalonActionFactory.createSalonSource(data));
        });
    }

    @Override
    public ViewBinder withAction(PairConsumer onPop) {
        return ViewBinderExtensions.withListener(this, onPop);
    }

    @Override
    public ViewBinder withFilter(ValueConsumer onLongPress) {
        return ViewBinderExtensions.withLongClickListener(this, onLongPress);
    }

    @Override
    public int getType() {
        return R.layout.binder_salon;
    }

    /**
     * This is the event-bus payload built by SalonActionFactory, and getItem returns the bound tab
     * source.
     */
    public interface SalonSource {
        HomeEntranceFragment.TabBinderSource getItem();
    }
}
