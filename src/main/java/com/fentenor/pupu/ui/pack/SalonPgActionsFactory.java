package com.fentenor.pupu.ui.pack;

/**
 * 交互生成
 */

public final class SalonPgActionsFactory {

  /**
   * Arguments are, in order, back, catalog, share and add-card.
   */
  public static SalonPgActivity.SalonPgView.SalonPgActions create(Runnable onBack,
      Runnable onCatalog, Runnable onShare, Runnable onAddCard) {
    return new SalonPgActionsImpl(onBack, onCatalog, onShare, onAddCard);
  }
}
