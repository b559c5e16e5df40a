/*
 * Binds a common passport card into the small card layout, choosing what to show from its related
 * status. Statuses 1 to 4 are empty states. Each puts the title in the footer and shows one hint,
 * taking text from a page or builder class when that Optional has a value and from a string
 * resource otherwise. Statuses 5 and 6 show the card itself, with title, description and a cover
 * that starts as an autoplaying loading animation. hideHints is also called by the two other
 * passport binders.
 */
package com.fentenor.pupu.binder.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.binder.detail.CardDetailViewBinder;
import com.fentenor.pupu.databinding.PackageItemBaseBinding;
import com.fentenor.pupu.databinding.PassportErrorMessageBinding;
import com.fentenor.pupu.model.card.passport.CommonPassportCard;
import com.fentenor.pupu.ui.passport.PassportActivity;
import com.fentenor.pupu.ui.passport.cards.EmptyMePage;
import com.fentenor.pupu.ui.passport.cards.EmptyMissCardBuilder;
import com.fentenor.pupu.ui.passport.cards.EmptyOtherCardBuilder;
import com.fentenor.pupu.ui.passport.cards.RelatedStatusPage;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.card.CardInfoView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;

public class CommonPassportCardItemBinder implements CardDetailViewBinder<CommonPassportCard> {

    /** Hides the four hints, so a reused row shows only the one its status asks for. */
    static void hideHints(PassportErrorMessageBinding hints) {
        hints.emptyOther.setVisibility(View.GONE);
        hints.containerEmptyMe.setVisibility(View.GONE);
        hints.statusMiss.setVisibility(View.GONE);
        hints.applyNotPass.setVisibility(View.GONE);
    }

    @Override
    public void bind(View itemView, CommonPassportCard card, CardInfoView.DashedLineChecker dashedLineChecker) {
        final Context context = itemView.getContext();
        PackageItemBaseBinding binding = DataBindingUtil.bind(itemView);

        binding.actionBar.cardInfo.bind(card, dashedLineChecker);
        // Placed before the switch, because no case below hides any hint but its own.
        hideHints(binding.headerInclude);

        // Any status other than 1 to 6 leaves just the card info bound and all hints hidden.
        switch (card.getRelatedStatus()) {
            // 空状态：他人
            case 1:
                binding.footer.setText(card.getTitle());
                binding.headerInclude.emptyOther.setText(
                    EmptyOtherCardBuilder.getRelatedStatus(context)
                        .orElse(itemView.getResources().getString(R.string.passport_empty_other_hint)));
                binding.headerInclude.emptyOther.setVisibility(View.VISIBLE);
                break;
            // 空状态：自己
            case 2:
                binding.footer.setText(card.getTitle());
                binding.headerInclude.emptyMe
                    .setText(EmptyMePage.loadStatusText(context)
                        .orElse(itemView.getResources().getString(R.string.passport_empty_me_hint)));
                // The container, not the emptyMe text view, is made visible.
                binding.headerInclude.containerEmptyMe.setVisibility(View.VISIBLE);
                // The answer button gets a listener only when a current user exists; the user id
                // is read once here and captured, so the click does not see a later change of
                // user.
                if (ServiceHolder.getChat().getCurrentUser() != null) {
                    final long userId = ServiceHolder.getChat().getCurrentUser().getId();
                    binding.headerInclude.actionAnswer.setOnClickListener(v -> {
                        // Opens the passport chapter for the current user, the card's origin
                        // chapter and its title; the last argument is always true here.
                        itemView.getContext().startActivity(
                            PassportActivity.intentForChapter(itemView.getContext(),
                                userId, card.getOriginChapterId(), card.getTitle(), true));
                    });
                }
                break;
            // 空状态：错过
            case 3:
                binding.footer.setText(card.getTitle());
                binding.headerInclude.statusMiss.setText(EmptyMissCardBuilder.getRelatedStatus(context)
                    .orElse(itemView.getResources().getString(R.string.passport_empty_miss_hint)));
                binding.headerInclude.statusMiss.setVisibility(View.VISIBLE);
                break;
            // 申请未通过
            case 4:
                binding.footer.setText(card.getTitle());
                binding.headerInclude.applyNotPass.setText(RelatedStatusPage.loadStatusText(context)
                    .orElse(itemView.getResources().getString(R.string.passport_empty_apply_not_pass)));
                binding.headerInclude.applyNotPass.setVisibility(View.VISIBLE);
                break;
            // 显示卡片内容
            case 5:
            case 6:
                binding.subtitle.setText(card.getTitle());
                // An empty or null description falls back to the short description.
                binding.title.setText(TextUtils.isEmpty(card.getDescription()) ? card.getShortDes() : card.getDescription());

                final Context resContext = itemView.getContext();
                // The cover first gets a controller built from the raw loading resource with
                // autoplay, so it shows an animated placeholder.
                final AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                    .setUri(FrescoImageView.resourceToUri(resContext, R.raw.loading));
                builder.setAutoPlayAnimations(true);
                final AbstractDraweeController controller = ((PipelineDraweeControllerBuilder) builder).build();
                binding.cover.setController(controller);
                // With no cover URL the loading animation stays in place; otherwise the URL is
                // loaded through setImageWithNoAlpha after the controller is set.
                if (!TextUtils.isEmpty(card.getCoverUrl())) {
                    binding.cover.setImageWithNoAlpha(card.getCoverUrl());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getViewType() {
        return R.layout.card_small_passport_common_layout;
    }
}
