package com.fentenor.pupu.ui.pack.list;

import androidx.fragment.app.Fragment;

import com.fentenor.pupu.util.CacheCleaner;
import com.fentenor.pupu.util.PreferenceHelper;
import com.fentenor.pupu.util.function.ValueSupplier;

/**
 * Calls `presenterProvider` each time it needs the view, so it always works with the current view.
 */
final class MinePresenter implements MineContract.Presenter {

  final ValueSupplier<MineContract.View> presenterProvider;
  final Fragment fragment;
  final MineContract.Navigator navigator;

  MinePresenter(ValueSupplier<MineContract.View> presenterProvider, Fragment fragment,
      MineContract.Navigator navigator) {
    this.presenterProvider = presenterProvider;
    this.fragment = fragment;
    this.navigator = navigator;
  }

  @Override
  public void openCode() {
    navigator.openCode();
  }

  @Override
  public void loadSettings() {
    // "keyConfigEncourage" counts as true until a value is stored. The visibility is set before
    // render so the first render already shows it.
    presenterProvider.get()
        .setEncourageVisible(PreferenceHelper.getDefaultPreferences(fragment.requireContext())
            .getBoolean("keyConfigEncourage", true));
    presenterProvider.get().render();
  }

  @Override
  public void openStone() {
    navigator.openExplorePreference();
  }

  @Override
  public void openLastLogin() {
    navigator.openSubscriptions();
  }

  @Override
  public void openWormhole() {
    navigator.openVip();
  }

  @Override
  public void openSettings() {
    navigator.openUpdateProfile();
  }

  @Override
  public void openUpdateProfile() {
    navigator.openGuide();
  }

  @Override
  public void openMarket() {
    navigator.openStone();
  }

  @Override
  public void showPrompt() {
    CacheCleaner.clearAllUserData(fragment.requireContext());
  }


  @Override
  public void openGiftBag() {
    navigator.openLastLogin();
  }

  @Override
  public void openExplorePreference() {
    navigator.openWormhole();
  }

  @Override
  public void openFeedback() {
    navigator.openGiftBag();
  }

  @Override
  public void openGuide() {
    navigator.openBlackList();
  }

  @Override
  public void openSubscriptions() {
    navigator.openFeedback();
  }

  @Override
  public void openVip() {
    navigator.openSettings();
  }

  @Override
  public void openProfileHome() {
    navigator.openMarket();
  }
}
