/*
 * Shows a recruit dossier card as its first question and answer, plus the owner's avatar and name.
 * Only the owner views get a listener, which opens that owner's package list. bind sets no
 * listener on the root view and posts nothing to the event bus.
 */
package com.fentenor.pupu.binder.card;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.databinding.OwnerInfoBinding;
import com.fentenor.pupu.model.card.recruit.DossierCard;
import com.fentenor.pupu.model.card.recruit.Question;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

public class DossierCardBinder implements ViewBinder<DossierCard> {
    @Override
    public void bind(View view, DossierCard element) {
        OwnerInfoBinding binding = DataBindingUtil.bind(view);

        // Only the first question is shown. The card must carry at least one, because get(0) on an
        // empty list throws IndexOutOfBoundsException.
        Question question = element.getQuestions().get(0);
        // The question title goes into timeText and its answer into nameText.
        binding.timeText.setText(question.getTitle());
        binding.nameText.setText(question.getAnswer());

        binding.ownerInfo.avatar.setImage(element.getOwner().getAvatarUrl());
        binding.ownerInfo.name.setText(element.getOwner().getName());
        binding.ownerInfo.name
                .setTextColor(UiUtils.getColorCompat(view.getContext(), R.color.gray_797979));

        // One listener serves the avatar and the name. It reads the owner id at tap time.
        View.OnClickListener onUserMarkClicked = (v) -> {
            Context context = v.getContext();
            context.startActivity(PUPackageListActivity.createIntent(context, element.getOwner().getId()));
        };
        binding.ownerInfo.avatar.setOnClickListener(onUserMarkClicked);
        binding.ownerInfo.name.setOnClickListener(onUserMarkClicked);
    }

    @Override
    public int getType() {
        return R.layout.binder_dossier_card_item;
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
