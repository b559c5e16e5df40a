/*
 * Binds an ImageCard by loading its cover URL into the single image view of
 * binder_web_image_card_item. It sets no listeners of its own. withAction and withFilter wrap it
 * through ViewBinderExtensions to attach the given consumers.
 */
package com.fentenor.pupu.binder.card;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.databinding.ImageOnlyLayoutBinding;
import com.fentenor.pupu.model.card.ImageCard;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

public class ImageCardBinder implements ViewBinder<ImageCard> {

    @Override
    public int getType() {
        return R.layout.binder_web_image_card_item;
    }

    @Override
    public void bind(View viewBinderContainer, ImageCard data) {
        ImageOnlyLayoutBinding binding = DataBindingUtil.bind(viewBinderContainer);
        binding.imageView.setImage(data.getCoverUrl());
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
