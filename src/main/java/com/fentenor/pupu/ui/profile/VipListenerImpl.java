/*
 * Adapts three runnables to the VIP view listener. Each click method runs the runnable of the same
 * name, taken in constructor order: pay, guide, renew.
 */
package com.fentenor.pupu.ui.profile;

final class VipListenerImpl implements VipActivity.VipView.VipViewListener {
  final Runnable onPayClick;

  final Runnable onGuideClick;

  final Runnable onRenewClick;

  VipListenerImpl(Runnable onPayClick, Runnable onGuideClick,
      Runnable onRenewClick) {
    this.onPayClick = onPayClick;
    this.onGuideClick = onGuideClick;
    this.onRenewClick = onRenewClick;
  }

  @Override
  public void onRenewClick() {
    onRenewClick.run();
  }

  @Override
  public void onGuideClick() {
    onGuideClick.run();
  }

  @Override
  public void onPayClick() {
    onPayClick.run();
  }
}
