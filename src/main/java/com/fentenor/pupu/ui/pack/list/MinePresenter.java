/*
 * Presenter for the mine page. The open actions forward to the Navigator, loadSettings pushes a
 * preference into the view, and showPrompt clears stored user data. The view is fetched through
 * the supplier on each use rather than held, so it can be set after construction. The fragment
 * supplies the Context for preferences and data clearing, so those calls need it attached.
 */
package com.fentenor.pupu.ui.pack.list;

import androidx.fragment.app.Fragment;

import com.fentenor.pupu.util.CacheCleaner;
import com.fentenor.pupu.util.PreferenceHelper;
import com.fentenor.pupu.util.function.ValueSupplier;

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
    // Reads keyConfigEncourage from the default preferences, true when unset. render follows so
    // the view redraws with the new flag.
    presenterProvider.get()
        .setEncourageVisible(PreferenceHelper.getDefaultPreferences(fragment.requireContext())
            .getBoolean("keyConfigEncourage", true));
    presenterProvider.get().render();
  }

  @Override
  public void openStone() {
    navigator.openStone();
  }

  @Override
  public void openLastLogin() {
    navigator.openLastLogin();
  }

  @Override
  public void openWormhole() {
    navigator.openWormhole();
  }

  @Override
  public void openSettings() {
    navigator.openSettings();
  }

  @Override
  public void openUpdateProfile() {
    navigator.openUpdateProfile();
  }

  @Override
  public void openMarket() {
    navigator.openMarket();
  }

  @Override
  public void showPrompt() {
    // Delegates to CacheCleaner.clearAllUserData with the fragment's context; requireContext
    // throws if the fragment is not attached.
    CacheCleaner.clearAllUserData(fragment.requireContext());
  }


  @Override
  public void openGiftBag() {
    navigator.openGiftBag();
  }

  @Override
  public void openExplorePreference() {
    navigator.openExplorePreference();
  }

  @Override
  public void openFeedback() {
    navigator.openFeedback();
  }

  @Override
  public void openGuide() {
    navigator.openGuide();
  }

  @Override
  public void openSubscriptions() {
    navigator.openSubscriptions();
  }

  @Override
  public void openVip() {
    navigator.openVip();
  }

  @Override
  public void openProfileHome() {
    // Forwards to openBlackList, so this action reaches BlackListActivity through PageNavigation.
    navigator.openBlackList();
  }
}
