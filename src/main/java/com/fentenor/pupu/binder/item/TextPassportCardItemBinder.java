/*
 * Binds a text-only passport card into the small text layout, choosing content by related status
 * like the other passport binders and reusing CommonPassportCardItemBinder.hideHints. Statuses 1
 * to 4 put the title in the summary and show one empty-state hint, with text from a page or
 * builder Optional or a string resource as fallback. Statuses 5 and 6 fill info and title, with no
 * image.
 */
package com.fentenor.pupu.binder.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.binder.detail.CardDetailViewBinder;
import com.fentenor.pupu.databinding.CardListItemBinding;
import com.fentenor.pupu.model.card.passport.TextPassportCard;
import com.fentenor.pupu.ui.passport.PassportActivity;
import com.fentenor.pupu.ui.passport.cards.EmptyMePage;
import com.fentenor.pupu.ui.passport.cards.EmptyMissCardBuilder;
import com.fentenor.pupu.ui.passport.cards.EmptyOtherCardBuilder;
import com.fentenor.pupu.ui.passport.cards.RelatedStatusPage;
import com.fentenor.pupu.view.card.CardInfoView;

public class TextPassportCardItemBinder implements CardDetailViewBinder<TextPassportCard> {

    @Override
    public void bind(View itemView, TextPassportCard card, CardInfoView.DashedLineChecker dashedLineChecker) {
        final Context context = itemView.getContext();
        CardListItemBinding binding = DataBindingUtil.bind(itemView);

        binding.cardFooter.cardInfo.bind(card, dashedLineChecker);
        // Runs before the switch, so only the hint for the current status can end up visible on a
        // reused row.
        CommonPassportCardItemBinder.hideHints(binding.bottomBar);

        // Statuses outside 1 to 6 bind only the card footer's info.
        switch (card.getRelatedStatus()) {
            // 空状态：他人
            case 1:
                binding.summary.setText(card.getTitle());
                // The builder's text is used when its Optional holds a value; otherwise the
                // passport_empty_other_hint resource is used.
                binding.bottomBar.emptyOther.setText(
                    EmptyOtherCardBuilder.getRelatedStatus(context)
                        .orElse(itemView.getResources().getString(R.string.passport_empty_other_hint))
                );
                binding.bottomBar.emptyOther.setVisibility(View.VISIBLE);
                break;
            // 空状态：自己
            case 2:
                binding.summary.setText(card.getTitle());
                binding.bottomBar.emptyMe
                    .setText(EmptyMePage.loadStatusText(context)
                        .orElse(itemView.getResources().getString(R.string.passport_empty_me_hint)));
                // The container, not the emptyMe text view, becomes visible.
                binding.bottomBar.containerEmptyMe.setVisibility(View.VISIBLE);
                // Without a current user no click listener is set here. With one, its id is
                // captured now, and the button opens that user's passport chapter for this card's
                // origin chapter and title.
                if (ServiceHolder.getChat().getCurrentUser() != null) {
                    final long userId = ServiceHolder.getChat().getCurrentUser().getId();
                    binding.bottomBar.actionAnswer.setOnClickListener(v -> {
                        itemView.getContext().startActivity(
                            PassportActivity.intentForChapter(itemView.getContext(),
                                userId, card.getOriginChapterId(), card.getTitle(), true));
                    });
                }
                break;
            // 空状态：错过
            case 3:
                binding.summary.setText(card.getTitle());
                binding.bottomBar.statusMiss
                    .setText(EmptyMissCardBuilder.getRelatedStatus(context)
                        .orElse(itemView.getResources().getString(R.string.passport_empty_miss_hint)));
                binding.bottomBar.statusMiss.setVisibility(View.VISIBLE);
                break;
            // 申请未通过
            case 4:
                binding.summary.setText(card.getTitle());
                binding.bottomBar.applyNotPass
                    .setText(RelatedStatusPage.loadStatusText(context)
                        .orElse(itemView.getResources().getString(R.string.passport_empty_apply_not_pass)));
                binding.bottomBar.applyNotPass.setVisibility(View.VISIBLE);
                break;
            // 显示卡片内容
            case 5:
            case 6:
                // The title goes in info here, whereas the empty states put it in summary.
                binding.info.setText(card.getTitle());
                // An empty or null description falls back to the short description.
                binding.title.setText(TextUtils.isEmpty(card.getDescription()) ? card.getShortDes() : card.getDescription());
                break;
            default:
                break;
        }
    }

    @Override
    public int getViewType() {
        return R.layout.card_small_passport_text_layout;
    }
}
