package com.fentenor.pupu.binder.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.binder.detail.CardDetailViewBinder;
import com.fentenor.pupu.databinding.PackageItemBaseBinding;
import com.fentenor.pupu.model.card.passport.CommonPassportCard;
import com.fentenor.pupu.ui.passport.PassportActivity;
import com.fentenor.pupu.ui.passport.cards.EmptyMePage;
import com.fentenor.pupu.ui.passport.cards.EmptyMissCardBuilder;
import com.fentenor.pupu.ui.passport.cards.EmptyOtherCardBuilder;
import com.fentenor.pupu.ui.passport.cards.RelatedStatusPage;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.card.CardInfoView;

import d.a.g.b.a.c_2;
import d.a.g.b.a.e_2;
import d.a.g.d.a_2;
import d.a.g.d.b_2;

/**
 * Binds a small common passport card. The related status chooses one of four hint states or the
 * card content.
 */
public class CommonPassportCardItemBinder implements CardDetailViewBinder<CommonPassportCard> {

    @Override
    public void bind(View itemView, CommonPassportCard card, CardInfoView.DashedLineChecker dashedLineChecker) {
        final Context context = itemView.getContext();
        PackageItemBaseBinding binding = DataBindingUtil.bind(itemView);

        binding.actionBar.cardInfo.bind(card, dashedLineChecker);

        // Statuses 1 to 4 put the title in the footer and show one hint. Statuses 5 and 6 show the
        // content. Any other value binds only the card info.
        switch (card.getRelatedStatus()) {
            // 空状态：他人
            case 1:
                binding.footer.setText(card.getTitle());
                binding.headerInclude.otherHint.setText(
                    EmptyOtherCardBuilder.getRelatedStatus(context)
                        .withHint(itemView.getResources().getString(R.string.passport_empty_other_hint)));
                binding.headerInclude.otherHint.setVisibility(View.VISIBLE);
                break;
            // 空状态：自己
            case 2:
                binding.footer.setText(card.getTitle());
                binding.headerInclude.meHint
                    .setText(EmptyMePage.loadStatusText(context)
                        .withHint(itemView.getResources().getString(R.string.passport_empty_me_hint)));
                binding.headerInclude.meContainer.setVisibility(View.VISIBLE);
                // The button gets a listener only when a current user exists. The user id is read
                // at bind time, not at click time.
                if (ServiceHolder.getChat().getCurrentUser() != null) {
                    final long userId = ServiceHolder.getChat().getCurrentUser().getId();
                    binding.headerInclude.meButton.setOnClickListener(v -> {
                        itemView.getContext().startActivity(
                            PassportActivity.intentForChapter(itemView.getContext(),
                                userId, card.getOriginChapterId(), card.getTitle(), true));
                    });
                }
                break;
            // 空状态：错过
            case 3:
                binding.footer.setText(card.getTitle());
                binding.headerInclude.missHint.setText(EmptyMissCardBuilder.getRelatedStatus(context)
                    .withHint(itemView.getResources().getString(R.string.passport_empty_miss_hint)));
                binding.headerInclude.missHint.setVisibility(View.VISIBLE);
                break;
            // 申请未通过
            case 4:
                binding.footer.setText(card.getTitle());
                binding.headerInclude.notPassHint.setText(RelatedStatusPage.loadStatusText(context)
                    .withHint(itemView.getResources().getString(R.string.passport_empty_apply_not_pass)));
                binding.headerInclude.notPassHint.setVisibility(View.VISIBLE);
                break;
            // 显示卡片内容
            case 5:
            case 6:
                binding.subtitle.setText(card.getTitle());
                // Uses the description, or the short description when the description is null or
                // empty.
                binding.title.setText(TextUtils.isEmpty(card.getDescription()) ? card.getShortDes() : card.getDescription());

                final Context resContext = itemView.getContext();
                // The controller built from the raw loading resource is set before the cover URL.
                // A card with an empty cover URL keeps whatever that controller shows.
                final b_2 builder = c_2.e()
                    .b(FrescoImageView.resourceToUri(resContext, R.raw.loading));
                builder.z(true);
                final a_2 controller = ((e_2) builder).a();
                binding.cover.setController(controller);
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
