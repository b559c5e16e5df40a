/*
 * Binds an EntireImagePassportCard to its view. It fills in the cover, the two text lines and the
 * owner's avatar and name, and gives all three texts one color, with a drop shadow only when the
 * card reports light text. The card's hex theme color sets an opaque container background and a
 * three-stop gradient on the divider. A missing or unparsable theme color is reported through
 * MobclickAgent, and the container falls back to white. Tapping the avatar or name opens the
 * owner's package list, and tapping the whole card posts a CardSuppliers wrapper on the event bus.
 */
package com.fentenor.pupu.binder.card;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.binder2.CardSuppliers;
import com.fentenor.pupu.databinding.CardBaseBinding;
import com.fentenor.pupu.model.card.passport.EntireImagePassportCard;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

import com.umeng.analytics.MobclickAgent;

public class EntireImagePassportCardBinder implements ViewBinder<EntireImagePassportCard> {

    @Override
    public int getType() {
        return R.layout.binder_entire_image_passport_card_item;
    }

    @Override
    public void bind(View view, EntireImagePassportCard data) {
        CardBaseBinding binding = DataBindingUtil.bind(view);
        binding.coverImage.setImage(data.getCoverUrl());
        binding.desText.setText(data.getTitle());
        binding.titleText.setText(data.getShortDes());
        binding.avatarInfo.avatar.setImage(data.getOwner().getAvatarUrl());
        binding.avatarInfo.name.setText(data.getOwner().getName());
        // The color comes from the card and depends on the context, and the same value goes to all
        // three text views so they always match.
        int titleColor = data.getTextColor(view.getContext());
        binding.desText.setTextColor(titleColor);
        binding.titleText.setTextColor(titleColor);
        binding.avatarInfo.name.setTextColor(titleColor);
        // Light text gets a shadow with radius 1, offset by the shadow_size dimension both right
        // and down. Otherwise the radius is 0, which removes the shadow layer, so every bind sets
        // the shadow state explicitly.
        if (data.isLightText()) {
            float dimensionPixelSize = view.getResources().getDimension(R.dimen.shadow_size);
            int shadowColor = UiUtils.getColorCompat(view.getContext(), R.color.black_33000000);
            binding.desText.setShadowLayer(1, dimensionPixelSize, dimensionPixelSize, shadowColor);
            binding.titleText.setShadowLayer(1, dimensionPixelSize, dimensionPixelSize, shadowColor);
            binding.avatarInfo.name.setShadowLayer(1, dimensionPixelSize, dimensionPixelSize, shadowColor);
        } else {
            int shadowColor = UiUtils.getColorCompat(view.getContext(), R.color.black_BB000000);
            binding.desText.setShadowLayer(0, 0, 0, shadowColor);
            binding.titleText.setShadowLayer(0, 0, 0, shadowColor);
            binding.avatarInfo.name.setShadowLayer(0, 0, 0, shadowColor);
        }

        // The theme color is parsed as hex with no alpha, so "3A7BD5" gives 0x3A7BD5. An
        // eight-digit value such as "FF3A7BD5" is larger than Integer.MAX_VALUE and throws, so it
        // ends up as the -1 sentinel like a missing value.
        int color;
        try {
            if (!TextUtils.isEmpty(data.getThemeColor())) {
                color = Integer.parseInt(data.getThemeColor(), 16);
            } else {
                String errMsg = "themeColor is miss";
                Log.w("CardEntireImage", errMsg);
                MobclickAgent.reportError(view.getContext().getApplicationContext(), errMsg);
                color = -1;
            }
        } catch (NumberFormatException e) {
            MobclickAgent.reportError(view.getContext().getApplicationContext(), e);
            color = -1;
        }

        // Only a 24-bit RGB value passes. The -1 sentinel and any negative parse such as "-5" fail
        // the check and take the white branch.
        if (color >= 0 && color <= 0xffffff) {
            int midColor = 0xBB000000;
            int bottomColor = 0xFF000000;
            // The stops run from transparent, to alpha 0xBB, to opaque, and all have zero RGB
            // bits. OR-ing them with the color keeps each alpha and adds the RGB, so 0x3A7BD5
            // gives 0x003A7BD5, 0xBB3A7BD5 and 0xFF3A7BD5.
            int[] gradientColor = new int[] {
                (0x00000000),
                (midColor),
                (bottomColor)
            };
            // Forcing full alpha makes the container an opaque version of the theme color.
            binding.container.setBackgroundColor(0xff000000 | color);
            for (int i = 0; i < gradientColor.length; i++) {
                gradientColor[i] |= color;
            }

            GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColor);
            int corner = view.getResources().getDimensionPixelOffset(R.dimen.corners);
            // The radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left,
            // so only the bottom corners are rounded.
            bg.setCornerRadii(new float[]{0, 0, 0, 0,  corner, corner,  corner, corner});
            bg.setShape(GradientDrawable.RECTANGLE);
            bg.setGradientCenter(0,
                view.getResources().getDimensionPixelOffset(R.dimen.card_small_entire_cover_height)
            );
            bg.setGradientRadius(90);
            bg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // setBackground exists only from API 16. Older devices use the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                binding.divider.setBackground(bg.mutate());
            } else {
                binding.divider.setBackgroundDrawable(bg.mutate());
            }
        } else {
            binding.container.setBackgroundColor(0xFFFFFFFF);
        }

        // The owner id is read when the tap happens, not when the view is bound.
        View.OnClickListener clickListener = listener -> {
            long uid = data.getOwner().getId();
            listener.getContext().startActivity(PUPackageListActivity.createIntent(listener.getContext(), uid));
        };
        binding.avatarInfo.avatar.setOnClickListener(clickListener);
        binding.avatarInfo.name.setOnClickListener(clickListener);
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
