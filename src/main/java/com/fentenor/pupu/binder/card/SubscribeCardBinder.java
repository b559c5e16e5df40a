/*
 * Binds a small subscription item whose text view, when tapped, asks ServiceFacade to enqueue a
 * follow of the card's target user. No card data is displayed, and only the text view gets a
 * listener.
 */
package com.fentenor.pupu.binder.card;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.LinearTextBinding;
import com.fentenor.pupu.model.card.custom.SubscribeCard;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

public class SubscribeCardBinder implements ViewBinder<SubscribeCard> {
    @Override
    public void bind(View view, SubscribeCard element) {
        LinearTextBinding binding = DataBindingUtil.bind(view);
        // The target user id is read at tap time. Each tap calls enqueueFollowUser again, since
        // nothing here disables the view after the first tap.
        binding.textView.setOnClickListener(
                v -> ServiceFacade.getInstance().enqueueFollowUser(element.getTargetUserId())
        );
    }

    @Override
    public int getType() {
        return R.layout.card_small_subscription_layout;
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
