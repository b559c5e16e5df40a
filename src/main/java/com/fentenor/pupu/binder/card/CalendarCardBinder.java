/*
 * Binds a calendar item from a calendar model looked up for the view, not from the card element,
 * which bind never reads. The divider, cover and three texts are filled only when that model is
 * emitted. The click listener that opens the calendar screen is set straight away, whether or not
 * the load succeeds.
 */
package com.fentenor.pupu.binder.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.databinding.CardBinding;
import com.fentenor.pupu.model.CalendarUtils;
import com.fentenor.pupu.model.card.common.CalendarCard;
import com.fentenor.pupu.ui.card.CalendarActivity;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

public class CalendarCardBinder implements ViewBinder<CalendarCard> {
    @Override
    public void bind(View view, CalendarCard element) {
        CardBinding binding = DataBindingUtil.bind(view);
        // Checked before the callback below captures the binding and touches its views.
        ObjectUtil.requireNonNullValue(binding);

        // The views are filled inside the doOnNext callback, which only runs once subscribe()
        // starts the load.
        CalendarUtils.getCalendarModel(view).doOnNext(model -> {
            // A new rounded shape is built for each emission, filled with the model colour and
            // rounded by the card_item_corner dimension.
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(model.getColor());
            shape.setCornerRadius(view.getResources().getDimension(R.dimen.card_item_corner));
            binding.dividerView.setBackground(shape);
            binding.coverImage.setImage(model.getCoverUrl());
            binding.countText.setText(model.getTitle());
            binding.subtitleText.setText(model.getSubtitle());
            // Only the first character of the label is shown, e.g. "Monday" gives "M". An empty
            // label makes substring throw inside the callback.
            binding.titleText.setText(model.getLabel().substring(0, 1));
        }).subscribe(model -> { }, error -> { });

        // setup click
        view.setOnClickListener(v -> {
            // The intent is built and launched with the tapped view's context. The card element
            // plays no part in it.
            Context context = v.getContext();
            Intent intent = CalendarActivity.createIntent(context);
            context.startActivity(intent);
        });
    }

    @Override
    public int getType() {
        return R.layout.binder_calendar_card_item;
    }

    /**
     * Both hooks delegate to ViewBinderExtensions with this binder and return its result.
     */
    @Override
    public ViewBinder withAction(PairConsumer clickListener) {
        return ViewBinderExtensions.withListener(this, clickListener);
    }

    @Override
    public ViewBinder withFilter(ValueConsumer longPressListener) {
        return ViewBinderExtensions.withLongClickListener(this, longPressListener);
    }
}
