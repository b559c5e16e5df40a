/*
 * Binds the tail item shown for an empty subscription list: it displays the card's explore count
 * and wires two actions. Tapping the frame posts a refresh action on the event bus. Tapping the
 * list area opens the explore-preference screen. Neither action reads the card, so only the count
 * depends on it.
 */
package com.fentenor.pupu.binder.card;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.adapter2.action.RefreshAction;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.CardTailHolderBinding;
import com.fentenor.pupu.model.card.custom.SubscribeCardListEmptyCard;
import com.fentenor.pupu.ui.profile.PUExplorePreferenceActivity;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

public class SubscribeListEmptyCardBinder implements ViewBinder<SubscribeCardListEmptyCard> {
    @Override
    public void bind(View view, SubscribeCardListEmptyCard element) {
        CardTailHolderBinding binding = DataBindingUtil.bind(view);

        // The count is turned into text with String.valueOf, e.g. 12 shows "12". A count of 0
        // still shows "0" rather than hiding the view.
        binding.tailBinding.emptyText.setText(String.valueOf(element.getExploreCount()));

        // A new RefreshAction is created for each tap. The reload itself is left to whatever
        // listens on the bus.
        binding.tailBinding.frameLayout.setOnClickListener(v -> ServiceFacade.eventBus()
                .post(RefreshAction.create())
        );

        // The intent is built and launched with the tapped view's context.
        binding.tailBinding.listLayout.setOnClickListener(v -> {
            v.getContext()
                    .startActivity(
                            IntentUtil.newIntent(
                                    v.getContext(), PUExplorePreferenceActivity.class)
                    );
        });
    }

    @Override
    public int getType() {
        return R.layout.binder_subscribe_list_empty_card_item;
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
