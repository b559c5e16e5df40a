/*
 * Binds a sound card into a list item: a theme-coloured background, a cover cropped to a circle,
 * the title, the owner's avatar and name in white, and a price label shown only for non-public
 * cards. Tapping the avatar opens the owner's package list. The item's type is its layout id, and
 * the two with-methods wrap this binder with extra listeners through ViewBinderExtensions.
 */
package com.fentenor.pupu.binder.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.databinding.CardLayoutBinding3;
import com.fentenor.pupu.model.card.SoundCard;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.util.transform.CompositeTransform;
import com.fentenor.pupu.util.transform.TransformUtil;

import com.facebook.imagepipeline.request.Postprocessor;

public class SoundCardItemBinder implements ViewBinder<SoundCard> {

    @Override
    public void bind(View itemView, SoundCard data) {
        CardLayoutBinding3 binding = DataBindingUtil.bind(itemView);

        binding.cardLayout
            .setBackground(SoundCard.createLightDrawable(itemView.getResources(),
                data.getThemeColor()));

        binding.photoImage.loadImageWithProcessor(data.getCoverUrl(), createCircleEffect());
        binding.captionText.setText(data.getTitle());

        binding.statusInclude.image.setImage(data.getOwner().getAvatarUrl());
        binding.statusInclude.caption.setText(data.getOwner().getName());
        binding.statusInclude.caption.setTextColor(
            UiUtils.getColorCompat(itemView.getContext(), R.color.white)
        );

        // 点击头像进入 package list
        binding.statusInclude.image.setOnClickListener(v -> {
            // The owner id is read at click time from the card captured in the lambda, and the
            // context comes from the clicked view.
            Context context = v.getContext();
            context.startActivity(PUPackageListActivity.createIntent(context,
                data.getOwner().getId()));
        });

        // The price text is visible when isStatusPublic() is false, and gone, not just hidden,
        // when it is true.
        UiUtils.setVisibleOrGone(binding.priceText, !data.isStatusPublic());
    }

    private static Postprocessor createCircleEffect() {
        return CompositeTransform.of(
            new CompositeTransform.Transform() {
                @Override
                public void overlay(Bitmap input, Bitmap overlay) {
                    final Path path = ObjectUtil.also(new Path(), it -> {
                        // Circle centre and radius come from the overlay's width and height in
                        // integer division; a 101x80 overlay gives centre (50, 40) and radius 50,
                        // so on a non-square bitmap the radius follows width alone.
                        it.addCircle(overlay.getWidth() / 2,
                            overlay.getHeight() / 2,
                            overlay.getWidth() / 2,
                            Path.Direction.CW);
                    });
                    ObjectUtil.also(new Canvas(input), it -> {
                        // Clipping before the draw means only overlay pixels inside the circle are
                        // written; input outside it keeps its prior content.
                        it.clipPath(path);
                        it.drawBitmap(overlay, 0, 0, null);
                    });
                }

                @Override
                public int[] computeSize(int width, int height) {
                    // Keeps the size unchanged.
                    return new int[]{width, height};
                }

                @Override
                public String getName() {
                    return TransformUtil.getTransformName(this);
                }
            },
            TextCardCanvasEffect.INSTANCE
        );
    }

    @Override
    public int getType() {
        return R.layout.binder_sound_card_item;
    }

    @Override
    public ViewBinder<SoundCard> withAction(PairConsumer<View, SoundCard> clickListener) {
        return ViewBinderExtensions.withListener(this, clickListener);
    }

    @Override
    public ViewBinder<SoundCard> withFilter(ValueConsumer<SoundCard> longPressListener) {
        // withFilter attaches longPressListener as a long-click listener, the same way withAction
        // attaches a click listener.
        return ViewBinderExtensions.withLongClickListener(this, longPressListener);
    }

}
