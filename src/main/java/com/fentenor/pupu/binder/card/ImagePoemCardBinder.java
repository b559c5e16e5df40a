/*
 * Binds an ImagePoemCard. It shows the image and poem content, puts the owner's avatar and name in
 * the header, and shows the textFont view only for non-public cards. Header taps open the owner's
 * package list, and a tap anywhere else on the card posts CardSuppliers.of(data) on the event bus.
 */
package com.fentenor.pupu.binder.card;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.binder2.CardSuppliers;
import com.fentenor.pupu.databinding.IncludeImageBinding;
import com.fentenor.pupu.model.card.poem.ImagePoemCard;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

public class ImagePoemCardBinder implements ViewBinder<ImagePoemCard> {

    @Override
    public int getType() {
        return R.layout.binder_image_poem_card_item;
    }

    @Override
    public void bind(View view, ImagePoemCard data) {
        IncludeImageBinding binding = DataBindingUtil.bind(view);
        binding.image.setImage(data.getImageUrl());
        binding.label.setText(data.getContent());

        binding.header.image.setImage(data.getOwner().getAvatarUrl());
        binding.header.caption.setText(data.getOwner().getName());
        // The caption is always set to opaque white, whatever the card data says.
        binding.header.caption.setTextColor(0xFFFFFFFF);
        // textFont is hidden (GONE) for public cards and visible otherwise.
        binding.textFont.setVisibility(data.isStatusPublic() ? View.GONE : View.VISIBLE);

        // One listener serves both the avatar and the caption, and it reads the owner id at tap
        // time.
        View.OnClickListener clickListener = listener -> {
            long uid = data.getOwner().getId();
            listener.getContext().startActivity(PUPackageListActivity.createIntent(listener.getContext(), uid));
        };
        binding.header.image.setOnClickListener(clickListener);
        binding.header.caption.setOnClickListener(clickListener);
        view.setOnClickListener(v -> {
            ServiceFacade.eventBus().post(CardSuppliers.of(data));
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
