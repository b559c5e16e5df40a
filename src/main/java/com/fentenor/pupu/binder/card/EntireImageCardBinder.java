/*
 * Binds a full-image card: cover, aligned title and subtitle, owner avatar and name, badge, text
 * colour with an optional shadow, and a theme colour parsed from hex that tints the card and a
 * fading divider. A missing or unparsable theme colour is reported through MobclickAgent and
 * replaced by a fallback. Any colour outside 0..0xFFFFFF leaves the card white and the divider
 * background untouched. The owner views open the owner's package list, and a tap on the item posts
 * the card on the event bus.
 */
package com.fentenor.pupu.binder.card;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.binder2.CardSuppliers;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.CardItemBinding;
import com.fentenor.pupu.model.card.common.EntireImageCard;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

import com.umeng.analytics.MobclickAgent;

public class EntireImageCardBinder implements ViewBinder<EntireImageCard> {
    @Override
    public void bind(View view, EntireImageCard element) {

        CardItemBinding binding = DataBindingUtil.bind(view);

        binding.coverImage.setImage(element.getCoverUrl());
        // bind title
        String title = element.getTitle();
        binding.footerText.setText(title);
        // Align code 1 means START. Any other value, including 0 or an unknown code, centres the
        // title.
        binding.footerText.setGravity(element.getTitleAlign() == 1 ? Gravity.START :
                Gravity.CENTER_HORIZONTAL);

        // bind subtitle
        String shortDes = element.getShortDes();
        binding.subtitleText.setText(shortDes);
        binding.subtitleText.setGravity(element.getDescriptionAlign() == 1 ? Gravity.START :
                Gravity.CENTER_HORIZONTAL);


        binding.itemContentBinding.image.setImage(element.getOwner().getAvatarUrl());
        binding.itemContentBinding.caption.setText(element.getOwner().getName());

        // One colour, resolved with the view's context, is shared by the title, subtitle and
        // caption so all three match.
        int textColor = element.getTextColor(view.getContext());
        binding.footerText.setTextColor(textColor);
        binding.subtitleText.setTextColor(textColor);
        binding.itemContentBinding.caption.setTextColor(textColor);
        // Inverted text gets a 1-pixel-radius shadow in translucent black, offset by shadow_size
        // on both axes. The else branch passes radius 0, which removes any shadow layer set on
        // these views before.
        if (element.isTextColorInverted()) {
            float shadowSize = view.getResources().getDimension(R.dimen.shadow_size);
            int shadowColor = UiUtils.getColorCompat(view.getContext(), R.color.black_33000000);
            binding.footerText.setShadowLayer(1, shadowSize, shadowSize, shadowColor);
            binding.subtitleText.setShadowLayer(1, shadowSize, shadowSize, shadowColor);
            binding.itemContentBinding.caption.setShadowLayer(1, shadowSize, shadowSize,
                    shadowColor);
        } else {
            int bg = UiUtils.getColorCompat(view.getContext(), R.color.black_BB000000);
            binding.footerText.setShadowLayer(0, 0, 0, bg);
            binding.subtitleText.setShadowLayer(0, 0, 0, bg);
            binding.itemContentBinding.caption.setShadowLayer(0, 0, 0, bg);
        }

        binding.titleText.setVisibility(element.isBadgeHidden() ? View.GONE : View.VISIBLE);

        // bind theme
        int color;
        // The theme colour is parsed as plain hex without alpha, e.g. "FF8800" gives 0xFF8800.
        // Eight digits such as "FFFF8800" exceed the int range, so parseInt throws and the catch
        // sets the fallback. Only a missing value is also logged as a warning.
        try {
            if (!TextUtils.isEmpty(element.getThemeColor())) {
                color = Integer.parseInt(element.getThemeColor(), 16);
            } else {
                String message = "themeColor is miss";
                Log.w("CardEntireImage", message);
                MobclickAgent.reportError(view.getContext().getApplicationContext(), message);
                // 0xFFFFFFFF is -1 as an int, so the fallback always fails the range check below
                // and ends in the white branch.
                color = 0xFFFFFFFF;
            }
        } catch (NumberFormatException e) {
            MobclickAgent.reportError(view.getContext().getApplicationContext(), e);
            color = 0xFFFFFFFF;
        }
        // Only a 24-bit RGB value passes. "-1" or "7FFF8800" parse fine but fall outside the
        // range, giving a white card.
        if (0 <= color && color <= 0xFFFFFF) {
            // Alpha is forced to opaque, so 0xFF8800 paints 0xFFFF8800.
            binding.card.setCardBackgroundColor(0xFF000000 | color);

            // ORing the colour into each alpha mask gives transparent, 0xBB-alpha and opaque
            // versions of it, e.g. 0x00FF8800, 0xBBFF8800 and 0xFFFF8800. These fade in from top
            // to bottom.
            int[] colors = {0x00000000, 0xBB000000, 0xFF000000};
            for (int i = 0; i < 3; i++) {
                colors[i] |= color;
            }
            GradientDrawable background = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, colors);
            int radius = view.getResources().getDimensionPixelOffset(R.dimen.corners);
            // Radii come in pairs for top-left, top-right, bottom-right and bottom-left. So the
            // top corners stay square and only the bottom corners are rounded by the corners
            // dimension.
            background.setCornerRadii(
                    new float[] {0, 0, 0, 0, radius, radius, radius, radius});
            background.setShape(GradientDrawable.RECTANGLE);
            background.setGradientCenter(0f,
                    view.getResources().getDimensionPixelOffset(
                            R.dimen.card_small_entire_cover_height));
            background.setGradientRadius(90f);
            background.setGradientType(GradientDrawable.LINEAR_GRADIENT);

            // setBackground exists only from API 16. Earlier versions take the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                binding.divider.setBackground(background.mutate());
            } else {
                binding.divider.setBackgroundDrawable(background.mutate());
            }
        } else {
            // This path sets no divider background, only a white card.
            binding.card.setCardBackgroundColor(0xFFFFFFFF);
        }

        // One listener serves the avatar and the caption. It reads the owner id at tap time and
        // opens that owner's package list.
        View.OnClickListener onUserMarkClicked =
                (v) -> {
                    long pkgId = element.getOwner().getId();
                    Context context = v.getContext();
                    context.startActivity(PUPackageListActivity.createIntent(context, pkgId));
                };
        binding.itemContentBinding.image.setOnClickListener(onUserMarkClicked);
        binding.itemContentBinding.caption.setOnClickListener(onUserMarkClicked);

        // dispatch to event
        view.setOnClickListener(v -> ServiceFacade.eventBus().post(CardSuppliers.of(element)));
    }

    @Override
    public int getType() {
        return R.layout.binder_entire_image_card_item;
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
