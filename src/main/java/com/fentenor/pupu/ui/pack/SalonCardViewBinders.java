/*
 * Builds catalog items for cards and subjects, and binds each one into the shared
 * binder_salon_card_catalog label layout. Card rows show the card title in gray and open the
 * card's detail screen when tapped. Subject rows show the subject title in the default yellow.
 */
package com.fentenor.pupu.ui.pack;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.code.Subject;
import com.fentenor.pupu.databinding.LabelBinding;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.ui.card.detail.CommonCardSingleDetailActivity;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

public final class SalonCardViewBinders {

    public static SalonCatalogActivity.CatalogItem createCardItem(BaseCard card) {
        return new CardCatalogItem(card);
    }

    public static SalonCatalogActivity.CatalogItem createSalonCardItem(Subject subject) {
        return new PgCatalogItem(subject);
    }

    public static int getItemLayout(SalonCatalogActivity.CatalogItem item) {
        // Ignores the item, so cards and subjects always share the same row layout.
        return R.layout.binder_salon_card_catalog;
    }

    public static void bindCardItem(BaseCard card, View root) {
        LabelBinding binding = DataBindingUtil.bind(root);
        // Stops early if the row view has no LabelBinding.
        ObjectUtil.requireNonNullValue(binding);
        binding.label.setTextColor(UiUtils.getColorCompat(root.getContext(), R.color.gray_9b9b9b));
        binding.label.setText(card.getTitle());
        // The tap starts CommonCardSingleDetailActivity from the clicked view's context, passing
        // the card's sid and card category.
        root.setOnClickListener(v ->
                v.getContext().startActivity(CommonCardSingleDetailActivity.createIntent(
                        v.getContext(), card.getSid(), card.getCardCat()))
        );
    }

    public static void bindSalonCardItem(Subject subject, View root) {
        LabelBinding binding = DataBindingUtil.bind(root);
        ObjectUtil.requireNonNullValue(binding);
        // Same label view as card rows; only the color and the title source differ.
        binding.label.setTextColor(UiUtils.getColorCompat(root.getContext(), R.color.default_yellow));
        binding.label.setText(subject.getSubjectTitle());
        root.setOnClickListener(v -> {
        });
    }
}
