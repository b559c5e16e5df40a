/*
 * Binds a ContentItem to its view. It looks up the view's data binding, loads the picture from the
 * item's photo URL and shows the item's name as the label. Click and long-press handling come only
 * from the binders returned by withAction and withFilter.
 */
package com.fentenor.pupu.binder.card;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.code.ContentItem;
import com.fentenor.pupu.databinding.ImageLabelBinding;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

/**
 * An item of the exhibition and funfair tabs: its picture with its name. No click listeners are
 * set here.
 */
public class ContentItemBinder implements ViewBinder<ContentItem> {

    @Override
    public int getType() {
        return R.layout.exhibition_preview;
    }

    @Override
    public void bind(View viewBinderContainer, ContentItem data) {
        ImageLabelBinding binding = DataBindingUtil.bind(viewBinderContainer);
        binding.imageView.setImage(data.getPhotoUrl());
        binding.labelText.setText(data.getName());
    }

    /**
     * Delegates to ViewBinderExtensions.withListener with this binder and onPop, and returns the
     * binder it gives back.
     */
    @Override
    public ViewBinder withAction(PairConsumer onPop) {
        return ViewBinderExtensions.withListener(this, onPop);
    }

    /**
     * Delegates to ViewBinderExtensions.withLongClickListener with this binder and onLongPress.
     */
    @Override
    public ViewBinder withFilter(ValueConsumer onLongPress) {
        return ViewBinderExtensions.withLongClickListener(this, onLongPress);
    }
}
