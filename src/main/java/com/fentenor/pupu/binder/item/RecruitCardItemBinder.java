/*
 * Binds a RecruitCard into the small recruit layout. It fills the card info header with the given
 * options and shows the icon, title, team name color, first solution and entry button colors from
 * the model's data. Only the entry button posts an OnNormalCardClickEvent.
 */
package com.fentenor.pupu.binder.item;

import androidx.databinding.DataBindingUtil;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.view.View;

import com.fentenor.pupu.PUApplication;
import com.fentenor.pupu.R;
import com.fentenor.pupu.bus.BusProvider;
import com.fentenor.pupu.databinding.SmallRecruitCardBinding;
import com.fentenor.pupu.event.card.OnNormalCardClickEvent;
import com.fentenor.pupu.model.card.recruit.RecruitCard;
import com.fentenor.pupu.view.card.CardInfoView;

public class RecruitCardItemBinder implements CardItemViewBinder<RecruitCard> {

  @Override
  public int getLayoutId() {
    return R.layout.card_small_recruit_layout;
  }

  @Override
  public void bindView(View itemView, final RecruitCard model,
      final CardInfoView.CardInfoOptions option) {
    SmallRecruitCardBinding binding =
        DataBindingUtil.bind(itemView);

    binding.container.cardInfo.bind(model, option);

    // data must be non-null, because every field below reads from it.
    RecruitCard.Data data = model.getData();

    binding.icon.setImage(data.getIconUrl());
    binding.title.setText(data.getTitle());
    binding.teamName.setTextColor(data.getTextColor());
    // The solution text uses white plus the while_ccffffff color resource; neither color depends
    // on the model.
    binding.solutionLayout.setColors(Color.WHITE,
        ContextCompat.getColor(PUApplication.getInstance(), R.color.while_ccffffff));
    binding.solutionLayout.setMaxLine(2);
    // subList(0, 1) requires at least one solution, because an empty list throws
    // IndexOutOfBoundsException. Only the first solution is shown, capped at two lines.
    binding.solutionLayout.setData(data.getSolutions().subList(0, 1));
    binding.entryButton.setCardBackgroundColor(data.getButtonColor());
    // The rest of the card is not a tap target here; only this button posts the event.
    binding.entryButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BusProvider.getInstance().getBus().post(new OnNormalCardClickEvent(model));
      }
    });
  }

}
