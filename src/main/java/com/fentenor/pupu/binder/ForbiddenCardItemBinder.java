/*
 * Binds a ForbiddenCard into the layout that getViewType reports, switching between a locked
 * overlay and the cover photo on the banned flag of the card's data. It gets the view's data
 * binding first, then sets visibility, click targets and the image from the card.
 */
package com.fentenor.pupu.binder;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.annotationAdapter.CardBinder;
import com.fentenor.pupu.databinding.FrescoFrameBinding;
import com.fentenor.pupu.model.card.ForbiddenCard;
import com.fentenor.pupu.ui.account.PremiumGuideActivity;
import com.fentenor.pupu.ui.pack.edit.PremiumPayActivity;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.view.card.CardInfoView;

public class ForbiddenCardItemBinder implements CardBinder<ForbiddenCard, CardInfoView.DashedLineChecker> {

    @Override
    public void bind(View view, ForbiddenCard forbiddenCard, CardInfoView.DashedLineChecker dashedLineChecker) {
        FrescoFrameBinding binding = DataBindingUtil.bind(view);
        ObjectUtil.requireNonNullValue(binding);
        // A locked card hides the photo and shows the shadow overlay. The detail button opens the premium
        // guide and the buy text opens the pay screen.
        if (forbiddenCard.getData().isBanned()) {
            binding.shadowInclude.getRoot().setVisibility(View.VISIBLE);
            binding.photoImage.setVisibility(View.GONE);
            // The context comes from the bound view, and both click handlers use it to start their
            // activities.
            final Context context = view.getContext();
            binding.shadowInclude.button.setOnClickListener(
                    view12 -> context.startActivity(IntentUtil.newIntent(context, PremiumGuideActivity.class)));

            binding.shadowInclude.title.setOnClickListener(view1 -> context.startActivity(PremiumPayActivity.newIntent(context, true)));
        } else {
            // Each branch sets both visibilities, so the result never depends on what an earlier
            // bind of the same view left showing.
            binding.shadowInclude.getRoot().setVisibility(View.GONE);
            binding.photoImage.setVisibility(View.VISIBLE);
            binding.photoImage.setImage(forbiddenCard.getCoverUrl());
        }
    }

    @Override
    public int getViewType() {
        // The layout resource id serves as the view type, which ties the type to this layout.
        return R.layout.card_detail_forbiddance_layout;
    }
}
