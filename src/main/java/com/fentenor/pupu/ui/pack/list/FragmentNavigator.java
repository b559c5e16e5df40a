/*
 * Adapts a single Fragment to the MineContract.Navigator interface. Each open method passes this
 * navigator to the matching static PageNavigation method. That method asks getView for the
 * fragment wrapped in NullableValue and launches from it only when it is present. The fragment is
 * fixed at construction, and no other state is held.
 */
package com.fentenor.pupu.ui.pack.list;

import androidx.fragment.app.Fragment;

import com.fentenor.pupu.util.NullableValue;

public final class FragmentNavigator implements MineContract.Navigator {

  /**
   * Public and final; getView wraps it again on each call instead of keeping the wrapper.
   */
  public final Fragment fragment;

  public FragmentNavigator(Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public NullableValue<Fragment> getView() {
    return PageNavigation.wrap(fragment);
  }

  @Override
  public void openCode() {
    PageNavigation.openCode(this);
  }

  @Override
  public void openGuide() {
    PageNavigation.openGuide(this);
  }

  @Override
  public void openStone() {
    PageNavigation.openStone(this);
  }

  @Override
  public void openWormhole() {
    PageNavigation.openWormhole(this);
  }

  @Override
  public void openGiftBag() {
    PageNavigation.openGiftBag(this);
  }

  @Override
  public void openLastLogin() {
    PageNavigation.openLastLogin(this);
  }

  @Override
  public void openBlackList() {
    // This is also where MinePresenter.openProfileHome ends up, so both actions open the same
    // page.
    PageNavigation.openBlackList(this);
  }

  @Override
  public void openSubscriptions() {
    PageNavigation.openSubscriptions(this);
  }

  @Override
  public void openUpdateProfile() {
    PageNavigation.openUpdateProfile(this);
  }

  @Override
  public void openExplorePreference() {
    PageNavigation.openExplorePreference(this);
  }

  @Override
  public void openFeedback() {
    PageNavigation.openFeedback(this);
  }

  @Override
  public void openSettings() {
    PageNavigation.openSettings(this);
  }

  @Override
  public void openVip() {
    PageNavigation.openVip(this);
  }

  @Override
  public void openMarket() {
    PageNavigation.openMarket(this);
  }
}
