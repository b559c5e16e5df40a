/*
 * Fills an image-only item with a card's cover URL and nothing else from the card. bind sets no
 * listeners, so click and long-press behaviour comes only from the two hook methods.
 */
package com.fentenor.pupu.binder.card;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.databinding.ImageOnlyLayoutBinding;
import com.fentenor.pupu.model.card.BubbleImageCard;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

public class BubbleImageCardBinder implements ViewBinder<BubbleImageCard> {
    @Override
    public void bind(View view, BubbleImageCard element) {
        ImageOnlyLayoutBinding binding = DataBindingUtil.bind(view);

        binding.imageView.setImage(element.getCoverUrl());
    }

    @Override
    public int getType() {
        return R.layout.binder_web_image_card_item;
    }

    /**
     * Both hooks hand this binder and the given listener to ViewBinderExtensions and return
     * whatever it builds. This stateless binder is not changed by them.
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
