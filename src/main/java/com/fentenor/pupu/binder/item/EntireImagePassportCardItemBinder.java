/*
 * Binds a full-image passport card into the entire-image small layout, choosing content by related
 * status in the same way as CommonPassportCardItemBinder and reusing its hideHints. Statuses 1 to
 * 4 put the title in the content view and show one empty-state hint. The hint text comes from a
 * page or builder Optional, with a string resource as fallback. Statuses 5 and 6 show title and
 * description over the cover and pick text colour and shadow from the card's light-text flag. When
 * a theme colour is set, they also tint the content area and a transparent-to-colour gradient
 * background.
 */
package com.fentenor.pupu.binder.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.binder.detail.CardDetailViewBinder;
import com.fentenor.pupu.databinding.PassportCardBinding3;
import com.fentenor.pupu.model.card.passport.EntireImagePassportCard;
import com.fentenor.pupu.ui.passport.PassportActivity;
import com.fentenor.pupu.ui.passport.cards.EmptyMePage;
import com.fentenor.pupu.ui.passport.cards.EmptyMissCardBuilder;
import com.fentenor.pupu.ui.passport.cards.EmptyOtherCardBuilder;
import com.fentenor.pupu.ui.passport.cards.RelatedStatusPage;
import com.fentenor.pupu.util.ColorUtils;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.card.CardInfoView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;

public class EntireImagePassportCardItemBinder implements CardDetailViewBinder<EntireImagePassportCard> {

    @Override
    public void bind(View itemView, EntireImagePassportCard card, CardInfoView.DashedLineChecker dashedLineChecker) {
        final Context context = itemView.getContext();
        PassportCardBinding3 binding = DataBindingUtil.bind(itemView);

        binding.cardInfo.cardInfo.bind(card, dashedLineChecker);
        // Runs before the switch, since each case below turns on only its own hint.
        CommonPassportCardItemBinder.hideHints(binding.errorMessage);

        // Statuses outside 1 to 6 bind only the card info.
        switch (card.getRelatedStatus()) {
            // 空状态：他人
            case 1:
                binding.content.setText(card.getTitle());
                binding.errorMessage.emptyOther
                    .setText(EmptyOtherCardBuilder.getRelatedStatus(context)
                         .orElse(itemView.getResources().getString(R.string.passport_empty_other_hint)));
                binding.errorMessage.emptyOther.setVisibility(View.VISIBLE);
                break;
            // 空状态：自己
            case 2:
                binding.content.setText(card.getTitle());
                binding.errorMessage.emptyMe
                    .setText(EmptyMePage.loadStatusText(context)
                        .orElse(itemView.getResources().getString(R.string.passport_empty_me_hint)));
                // The container is shown, not the emptyMe text view itself.
                binding.errorMessage.containerEmptyMe.setVisibility(View.VISIBLE);
                // No listener is attached without a current user; the id is captured at bind time,
                // not read at click time.
                if (ServiceHolder.getChat().getCurrentUser() != null) {
                    final long userId = ServiceHolder.getChat().getCurrentUser().getId();
                    binding.errorMessage.actionAnswer.setOnClickListener(v -> {
                        itemView.getContext().startActivity(
                            PassportActivity.intentForChapter(itemView.getContext(),
                                userId, card.getOriginChapterId(), card.getTitle(), true));
                    });
                }
                break;
            // 空状态：错过
            case 3:
                binding.content.setText(card.getTitle());
                binding.errorMessage.statusMiss
                    .setText(EmptyMissCardBuilder.getRelatedStatus(context)
                        .orElse(itemView.getResources().getString(R.string.passport_empty_miss_hint)));
                binding.errorMessage.statusMiss.setVisibility(View.VISIBLE);
                break;
            // 申请未通过
            case 4:
                binding.content.setText(card.getTitle());
                binding.errorMessage.applyNotPass
                    .setText(RelatedStatusPage.loadStatusText(context)
                        .orElse(itemView.getResources().getString(R.string.passport_empty_apply_not_pass)));
                binding.errorMessage.applyNotPass.setVisibility(View.VISIBLE);
                break;
            // 显示卡片内容
            case 5:
            case 6:
                binding.titleText.setText(card.getTitle());
                binding.title.setText(TextUtils.isEmpty(card.getDescription()) ? card.getShortDes() : card.getDescription());

                // Light text is white; otherwise it uses black_BB000000 from resources. One colour
                // is applied to both text views.
                final int color = card.isLightText() ?
                    Color.WHITE : UiUtils.getColorCompat(itemView.getContext(), R.color.black_BB000000);
                binding.titleText.setTextColor(color);
                binding.title.setTextColor(color);
                final Context resContext = itemView.getContext();
                // One value serves as both blur radius and offsets: with light text and a
                // divider_height of 2 px, the shadow is offset 2 px right and down and blurred by
                // 2. Dark text gets 0, and a zero radius removes the shadow layer.
                final int radius = card.isLightText() ?
                    resContext.getResources().getDimensionPixelSize(R.dimen.divider_height) :
                    0;
                binding.titleText.setShadowLayer(radius, radius, radius,
                    UiUtils.getColorCompat(itemView.getContext(), R.color.black_55000000));
                binding.title.setShadowLayer(radius, radius, radius,
                    UiUtils.getColorCompat(itemView.getContext(), R.color.black_55000000));
                // The image first gets an autoplaying animation from the raw loading resource as
                // its controller.
                final AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                    .setUri(FrescoImageView.resourceToUri(resContext, R.raw.loading));
                builder.setAutoPlayAnimations(true);
                final AbstractDraweeController controller = ((PipelineDraweeControllerBuilder) builder).build();
                binding.image.setController(controller);
                // An empty or null cover URL leaves that loading animation showing.
                if (!TextUtils.isEmpty(card.getCoverUrl())) {
                    binding.image.setImageWithNoAlpha(card.getCoverUrl());
                }
                // Returning here skips the theme background entirely, leaving contentLayout and
                // background as they were; the effect matches the break, since nothing follows the
                // switch.
                if (TextUtils.isEmpty(card.getThemeColor())) {
                    return;
                }
                final int bgColor = ColorUtils.parseColor(card.getThemeColor());
                binding.contentLayout.setBackgroundColor(bgColor);
                // The gradient runs from 0, fully transparent, at the top to the theme colour at
                // the bottom.
                final GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{0, bgColor});
                // setBackground exists only from API 16 (Jelly Bean); older devices use the
                // deprecated setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    binding.background.setBackground(gradientDrawable);
                } else {
                    binding.background.setBackgroundDrawable(gradientDrawable);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getViewType() {
        return R.layout.card_small_passport_entire_layout;
    }
}
