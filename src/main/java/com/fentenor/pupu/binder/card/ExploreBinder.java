/*
 * Binds an ExploreCard. It shows the card's explore count as text. Tapping the frame layout posts
 * a new ExploreAction on the event bus, and tapping the list layout starts
 * PUExplorePreferenceActivity. withAction and withFilter wrap this binder through
 * ViewBinderExtensions with the given consumers.
 */
package com.fentenor.pupu.binder.card;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.binder.action.ExploreAction;
import com.fentenor.pupu.databinding.FrameListBinding;
import com.fentenor.pupu.model.card.custom.ExploreCard;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.ui.profile.PUExplorePreferenceActivity;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

public class ExploreBinder implements ViewBinder<ExploreCard> {
    @Override
    public int getType() {
        return R.layout.binder_explore;
    }

    @Override
    public void bind(View viewBinderContainer, ExploreCard card) {
        FrameListBinding binding = DataBindingUtil.bind(viewBinderContainer);
        // The count is converted with String.valueOf because setText with a raw int would be taken
        // as a string resource id.
        binding.emptyText.setText(String.valueOf(card.getExploreCount()));
        binding.frameLayout.setOnClickListener(v -> {
            ServiceFacade.eventBus().post(ExploreAction.create());
        });
        binding.listLayout.setOnClickListener(v -> {
            v.getContext().startActivity(IntentUtil.newIntent(v.getContext(), PUExplorePreferenceActivity.class));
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
}
