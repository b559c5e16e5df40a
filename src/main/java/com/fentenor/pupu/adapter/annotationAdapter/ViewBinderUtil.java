/*
 * Maps each concrete card class to a single binder instance and gives callers a typed wrapper
 * around the matching binder. The lookup uses the card's exact runtime class, so a subclass not
 * listed in the map finds nothing.
 */
package com.fentenor.pupu.adapter.annotationAdapter;

import android.view.View;

import com.fentenor.pupu.binder.ForbiddenCardItemBinder;
import com.fentenor.pupu.binder.StatusCardItemBinder;
import com.fentenor.pupu.binder.detail.BubbleImageCardDetailBinder;
import com.fentenor.pupu.binder.detail.CommonCardDetailBinder;
import com.fentenor.pupu.binder.detail.DossierCardDetailBinder;
import com.fentenor.pupu.binder.detail.EntireImageCardDetailBinder;
import com.fentenor.pupu.binder.detail.ImageCardDetailBinder;
import com.fentenor.pupu.binder.detail.ImagePoemCardDetailBinder;
import com.fentenor.pupu.binder.detail.RecruitCardDetailBinder;
import com.fentenor.pupu.binder.detail.SoundCardDetailBinder;
import com.fentenor.pupu.binder.detail.TextCardDetailBinder;
import com.fentenor.pupu.binder.detail.TextPoemCardDetailBinder;
import com.fentenor.pupu.binder.item.CommonPassportCardItemBinder;
import com.fentenor.pupu.binder.item.EntireImagePassportCardItemBinder;
import com.fentenor.pupu.binder.item.TextPassportCardItemBinder;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.BubbleImageCard;
import com.fentenor.pupu.model.card.ForbiddenCard;
import com.fentenor.pupu.model.card.ImageCard;
import com.fentenor.pupu.model.card.SoundCard;
import com.fentenor.pupu.model.card.common.CommonCard;
import com.fentenor.pupu.model.card.common.EntireImageCard;
import com.fentenor.pupu.model.card.common.TextCard;
import com.fentenor.pupu.model.card.custom.StatusCard;
import com.fentenor.pupu.model.card.passport.CommonPassportCard;
import com.fentenor.pupu.model.card.passport.EntireImagePassportCard;
import com.fentenor.pupu.model.card.passport.TextPassportCard;
import com.fentenor.pupu.model.card.poem.ImagePoemCard;
import com.fentenor.pupu.model.card.poem.TextPoemCard;
import com.fentenor.pupu.model.card.recruit.DossierCard;
import com.fentenor.pupu.model.card.recruit.RecruitCard;
import com.fentenor.pupu.view.card.CardInfoView;

import java.util.HashMap;
import java.util.Map;

public final class ViewBinderUtil {

  /**
   * The double-brace initializer builds the map once, when the class loads. Every getBinder call
   * for the same card class then shares the same binder object.
   */
  private static final Map<Class<?>, CardBinder> binders = new HashMap<Class<?>, CardBinder>() {
    {
      put(BubbleImageCard.class, new BubbleImageCardDetailBinder());
      put(CommonCard.class, new CommonCardDetailBinder());
      put(CommonPassportCard.class, new CommonPassportCardItemBinder());
      put(DossierCard.class, new DossierCardDetailBinder());
      put(EntireImageCard.class, new EntireImageCardDetailBinder());
      put(EntireImagePassportCard.class, new EntireImagePassportCardItemBinder());
      put(ForbiddenCard.class, new ForbiddenCardItemBinder());
      put(ImageCard.class, new ImageCardDetailBinder());
      put(ImagePoemCard.class, new ImagePoemCardDetailBinder());
      put(RecruitCard.class, new RecruitCardDetailBinder());
      put(StatusCard.class, new StatusCardItemBinder());
      put(TextCard.class, new TextCardDetailBinder());
      put(TextPassportCard.class, new TextPassportCardItemBinder());
      put(TextPoemCard.class, new TextPoemCardDetailBinder());
      put(SoundCard.class, new SoundCardDetailBinder());
    }
  };

  /**
   * If the card's exact class has no entry, binder is null, yet a wrapper is still returned. The
   * NullPointerException only appears later, when getViewType or bind is called on it.
   */
  public static CardBinder<BaseCard, CardInfoView.DashedLineChecker> getBinder(BaseCard card) {
    final CardBinder binder = binders.get(card.getClass());
    // Adapts the raw CardBinder to the BaseCard and DashedLineChecker type arguments. The
    // arguments are passed on unchecked to the stored binder.
    return new CardBinder<BaseCard, CardInfoView.DashedLineChecker>() {
      @Override
      public int getViewType() {
        return binder.getViewType();
      }

      @Override
      public void bind(View view, BaseCard model,
          CardInfoView.DashedLineChecker dashedLineChecker) {
        binder.bind(view, model, dashedLineChecker);
      }
    };
  }
}
