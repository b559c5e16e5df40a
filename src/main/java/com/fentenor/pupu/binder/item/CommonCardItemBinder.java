/*
 * Binds a CommonCard into the small common layout. It fills the card info header with the given
 * options, draws the logo as an icon-font glyph, and sets the category, title and cover image. A
 * tap anywhere on the card layout posts an OnNormalCardClickEvent.
 */
package com.fentenor.pupu.binder.item;

import androidx.databinding.DataBindingUtil;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.fentenor.pupu.PUApplication;
import com.fentenor.pupu.R;
import com.fentenor.pupu.bus.BusProvider;
import com.fentenor.pupu.databinding.SmallCommonCardBinding;
import com.fentenor.pupu.event.card.OnNormalCardClickEvent;
import com.fentenor.pupu.model.card.common.CommonCard;
import com.fentenor.pupu.view.card.CardInfoView;

public class CommonCardItemBinder implements CardItemViewBinder<CommonCard> {


  @Override
  public int getLayoutId() {
    return R.layout.card_small_common_layout;
  }

  @Override
  public void bindView(View itemView, final CommonCard model,
      final CardInfoView.CardInfoOptions option) {
    final SmallCommonCardBinding binding = DataBindingUtil.bind(itemView);
    binding.cardBg.cardInfo.bind(model, option);
    binding.companyLogo.setTypeface(PUApplication.getInstance().getIconFont());
    // Html.fromHtml turns the character reference into one character, which the icon font set
    // above draws as the logo.
    binding.companyLogo.setText(Html.fromHtml("&#xe61f;"));
    // Both branches set visibility, so a view that was bound earlier with a hidden logo shows it
    // again.
    if(model.isLogoHidden()){
      binding.companyLogo.setVisibility(View.GONE);
    }else {
      binding.companyLogo.setVisibility(View.VISIBLE);
    }
    binding.category.setText(model.getCategory());
    binding.bookTitle.setText(model.getTitle());
    // Skipped for an empty URL, which leaves any earlier cover in place.
    if (!TextUtils.isEmpty(model.getImageUrl())) {
      binding.bookProfile.setImageWithNoAlpha(model.getImageUrl());
    }
    binding.cardLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BusProvider.getInstance().getBus().post(new OnNormalCardClickEvent(model));
      }
    });
  }
}
