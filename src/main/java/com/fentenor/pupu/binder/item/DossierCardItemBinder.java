/*
 * Binds a DossierCard into the small dossier layout. The header options are wrapped so the owner
 * is left out and the style is forced to 0. The title and question colors and the logo come from
 * the card type. Only the first question is shown, along with the owner's avatar and name. A tap
 * on the dossier layout posts an OnNormalCardClickEvent.
 */
package com.fentenor.pupu.binder.item;

import androidx.databinding.DataBindingUtil;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.bus.BusProvider;
import com.fentenor.pupu.databinding.SmallDossierCardBinding;
import com.fentenor.pupu.event.card.OnNormalCardClickEvent;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.recruit.DossierCard;
import com.fentenor.pupu.util.ColorUtils;
import com.fentenor.pupu.util.DimenUtils;
import com.fentenor.pupu.view.card.CardInfoView;

public class DossierCardItemBinder implements CardItemViewBinder<DossierCard> {

  @Override
  public int getLayoutId() {
    return R.layout.card_small_dossier_layout;
  }

  @Override
  public void bindView(View itemView, final DossierCard model,
                       final CardInfoView.CardInfoOptions option) {
    final SmallDossierCardBinding binding =
        DataBindingUtil.bind(itemView);

    // 发布者信息由本卡片自行显示
    binding.cardContainer.cardInfo.bind(model, new CardInfoView.CardInfoOptions() {

      @Override
      public boolean showOwner() {
        return false;
      }

      // Fixed to style 0 regardless of the caller's options, while time, likes and more still
      // follow the caller.
      @Override
      public int getStyle() {
        return 0;
      }

      @Override
      public boolean showTime() {
        return option.showTime();
      }

      @Override
      public boolean showLikes() {
        return option.showLikes();
      }

      @Override
      public boolean showMore() {
        return option.showMore();
      }
    });

    int type = model.getType();
    final BaseCard.Owner owner = model.getOwner();

    // The same type value picks the title color, the question color and the logo, so all three
    // stay consistent.
    binding.dossierTitle.setTextColor(ColorUtils.getTypeColor(type));
    binding.questionContainer.setColors(ColorUtils.getTypeColor(type),
        DimenUtils.getColor(R.color.gray_c7c7c7));
    binding.questionContainer.setMaxLine(2);
    // subList(0, 1) needs at least one question; an empty list throws IndexOutOfBoundsException.
    // Only that first question is passed on, and it is limited to two lines.
    binding.questionContainer.setData(model.getQuestions().subList(0, 1));
    binding.dossierLogo.setImage(ColorUtils.getTypeLogo(type));
    // owner must be non-null, because both the avatar and the name read from it.
    binding.avatar.setImageWithNoAlpha(owner.getAvatar());
    binding.publisherName.setText(owner.getName());
    binding.dossierLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BusProvider.getInstance().getBus().post(new OnNormalCardClickEvent(model));
      }
    });
  }
}
