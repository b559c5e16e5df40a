/*
 * Binds a RecruitCard. The card background and the name text color come from the data's parsed
 * colors, and the photo, data name, first question's title and answer, and owner avatar and name
 * are filled in. The owner's name always uses a fixed color resource rather than the parsed text
 * color. Tapping the avatar or name opens the owner's package list, and tapping the card posts
 * CardSuppliers.of(card) on the event bus.
 */
package com.fentenor.pupu.binder.card;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.binder2.CardSuppliers;
import com.fentenor.pupu.databinding.PostCardLayoutBinding;
import com.fentenor.pupu.model.card.recruit.Question;
import com.fentenor.pupu.model.card.recruit.RecruitCard;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

public class RecruitCardBinder implements ViewBinder<RecruitCard> {

    @Override
    public int getType() {
        return R.layout.binder_recruit_card_item;
    }

    @Override
    public void bind(View view, RecruitCard card) {
        PostCardLayoutBinding binding = DataBindingUtil.bind(view);
        RecruitCard.Data data = card.getData();
        binding.cardView.setCardBackgroundColor(
            data.getParsedBackgroundColor()
        );
        binding.postImage.setImage(
            data.getPhotoUrl()
        );
        binding.nameText.setTextColor(
            data.getParsedTextColor()
        );
        binding.timeText.setText(
            data.getName()
        );
        // Only the first question is shown. The questions list must be non-empty, or get(0) throws
        // IndexOutOfBoundsException.
        Question question = data.getQuestions().get(0);
        binding.likeText.setText(
            question.getTitle()
        );
        binding.contentText.setText(
            question.getAnswer()
        );
        binding.authorInfo.avatar.setImage(card.getOwner().getAvatarUrl());
        binding.authorInfo.name.setText(card.getOwner().getName());
        // The author name color comes from a color resource, independent of the card's parsed text
        // color.
        binding.authorInfo.name.setTextColor(UiUtils.getColorCompat(view.getContext(), R.color.while_ccffffff));
        // The owner id is read from the card at tap time, not captured when the view is bound.
        View.OnClickListener clickListener = listener -> {
            long uid = card.getOwner().getId();
            listener.getContext().startActivity(PUPackageListActivity.createIntent(listener.getContext(), uid));
        };
        binding.authorInfo.avatar.setOnClickListener(clickListener);
        binding.authorInfo.name.setOnClickListener(clickListener);
        view.setOnClickListener(v -> {
            ServiceFacade.eventBus().post(CardSuppliers.of(card));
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
