package com.fentenor.pupu.ui.pack;

/**
 * 交互实现
 */
final class SalonPgActionsImpl implements SalonPgActivity.SalonPgView.SalonPgActions {

  final Runnable backAction;
  final Runnable catalogAction;
  final Runnable shareAction;
  final Runnable addCardAction;

  /**
   * Each callback runs its runnable directly. The runnables are not null-checked, so a null one
   * fails only on click.
   */
  SalonPgActionsImpl(Runnable backAction, Runnable catalogAction,
      Runnable shareAction, Runnable addCardAction) {
    this.backAction = backAction;
    this.catalogAction = catalogAction;
    this.shareAction = shareAction;
    this.addCardAction = addCardAction;
  }

  @Override
  public void onBack() {
    backAction.run();
  }

  @Override
  public void onCatalog() {
    catalogAction.run();
  }

  @Override
  public void onAddCard() {
    addCardAction.run();
  }

  @Override
  public void onShare() {
    shareAction.run();
  }
}
