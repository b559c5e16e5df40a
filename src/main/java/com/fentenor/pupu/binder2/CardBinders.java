/*
 * Chooses a ViewBinder for a card by its category. forCard casts the card to the class that goes
 * with its category, hands it to the matching per-type method, then widens the result to
 * ViewBinder<BaseCard> through Binders.castBinder. Each per-type method ignores its card argument
 * and returns a new binder on every call, so no binder is shared between cards.
 */
package com.fentenor.pupu.binder2;

import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.binder.card.CommonCardBinder;
import com.fentenor.pupu.binder.card.CommonPassportCardBinder;
import com.fentenor.pupu.binder.card.EntireImageCardBinder;
import com.fentenor.pupu.binder.card.EntireImagePassportCardBinder;
import com.fentenor.pupu.binder.card.ImagePoemCardBinder;
import com.fentenor.pupu.binder.card.RecruitCardBinder;
import com.fentenor.pupu.binder.card.TextCardBinder;
import com.fentenor.pupu.binder.card.TextPassportCardBinder;
import com.fentenor.pupu.binder.card.TextPoemCardBinder;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.common.CommonCard;
import com.fentenor.pupu.model.card.common.EntireImageCard;
import com.fentenor.pupu.model.card.common.TextCard;
import com.fentenor.pupu.model.card.passport.CommonPassportCard;
import com.fentenor.pupu.model.card.passport.EntireImagePassportCard;
import com.fentenor.pupu.model.card.passport.TextPassportCard;
import com.fentenor.pupu.model.card.poem.ImagePoemCard;
import com.fentenor.pupu.model.card.poem.TextPoemCard;
import com.fentenor.pupu.model.card.recruit.RecruitCard;

public final class CardBinders {

  public static ViewBinder<BaseCard> forCard(BaseCard card) {
    // A null card fails here with a NullPointerException. If category and class disagree, the cast
    // in that case throws ClassCastException; for example a card whose category is CARD_CAT_TEXT
    // but which is not a TextCard fails before any binder is made.
    switch (card.getCardCat()) {
      case BaseCard.CARD_CAT_TEXT:
        // castBinder only retypes the binder; at bind time it still expects a TextCard.
        return Binders.castBinder(textCardBinder((TextCard) card));
      case BaseCard.CARD_CAT_COMMON:
        return Binders.castBinder(commonCardBinder((CommonCard) card));
      case BaseCard.CARD_CAT_ENTIRE_IMAGE:
        return Binders.castBinder(entireImageCardBinder((EntireImageCard) card));

      case BaseCard.CARD_CAT_POEM_IMAGE:
        return Binders.castBinder(imagePoemBinder((ImagePoemCard) card));
      case BaseCard.CARD_CAT_POEM_TEXT:
        return Binders.castBinder(textPoemBinder((TextPoemCard) card));

      case BaseCard.CARD_CAT_PASSPORT_TEXT:
        return Binders.castBinder(textPassportBinder((TextPassportCard) card));
      case BaseCard.CARD_CAT_PASSPORT_COMMON:
        return Binders.castBinder(commonPassportBinder((CommonPassportCard) card));
      case BaseCard.CARD_CAT_PASSPORT_ENTIRE:
        return Binders.castBinder(entireImagePassportBinder((EntireImagePassportCard) card));

      case BaseCard.CARD_CAT_RECRUIT_CARD:
        return Binders.castBinder(recruitCardBinder((RecruitCard) card));

      // A new category needs both a case here and a per-type method; otherwise cards of it reach
      // this throw.
      default:
        throw new IllegalArgumentException("unknown card type: " + card);
    }
  }

  /**
   * The card parameter is unused and only fixes the binder's type, so passing null makes no
   * difference here.
   */
  public static ViewBinder<CommonCard> commonCardBinder(CommonCard card) {
    return new CommonCardBinder();
  }

  public static ViewBinder<EntireImageCard> entireImageCardBinder(EntireImageCard card) {
    return new EntireImageCardBinder();
  }

  public static ViewBinder<TextCard> textCardBinder(TextCard card) {
    return new TextCardBinder();
  }

  public static ViewBinder<CommonPassportCard> commonPassportBinder(CommonPassportCard card) {
    return new CommonPassportCardBinder();
  }

  public static ViewBinder<EntireImagePassportCard> entireImagePassportBinder(
      EntireImagePassportCard card) {
    return new EntireImagePassportCardBinder();
  }

  public static ViewBinder<TextPassportCard> textPassportBinder(TextPassportCard card) {
    return new TextPassportCardBinder();
  }

  public static ViewBinder<ImagePoemCard> imagePoemBinder(ImagePoemCard card) {
    return new ImagePoemCardBinder();
  }

  public static ViewBinder<TextPoemCard> textPoemBinder(TextPoemCard card) {
    return new TextPoemCardBinder();
  }

  public static ViewBinder<RecruitCard> recruitCardBinder(RecruitCard card) {
    return new RecruitCardBinder();
  }
}
