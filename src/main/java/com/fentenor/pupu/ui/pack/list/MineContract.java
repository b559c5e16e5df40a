/*
 * Groups the three roles of the mine tab. The presenter drives the view and opens screens through
 * the navigator. Their sets differ: the presenter also loads settings, shows a prompt and opens
 * the profile home, while only the navigator has openBlackList.
 */
package com.fentenor.pupu.ui.pack.list;

import androidx.fragment.app.Fragment;

import com.fentenor.pupu.util.NullableValue;

/**
 * The mine tab: its view, the presenter behind its entries and the navigator that opens the
 * screens.
 */
public interface MineContract {

  /**
   * Called back by the presenter after loading settings.
   */
  interface View {

    void setEncourageVisible(boolean visible);

    void render();
  }

  interface Presenter {

    void loadSettings();

    void showPrompt();

    void openCode();

    void openStone();

    void openLastLogin();

    void openWormhole();

    void openSettings();

    void openUpdateProfile();

    void openMarket();

    void openGiftBag();

    void openExplorePreference();

    void openFeedback();

    void openGuide();

    void openSubscriptions();

    void openVip();

    void openProfileHome();
  }

  interface Navigator {

    /**
     * The fragment comes wrapped in NullableValue, so callers must handle it being absent.
     */
    NullableValue<Fragment> getView();

    void openCode();

    void openGuide();

    void openStone();

    void openWormhole();

    void openGiftBag();

    void openLastLogin();

    void openBlackList();

    void openSubscriptions();

    void openUpdateProfile();

    void openExplorePreference();

    void openFeedback();

    void openSettings();

    void openVip();

    void openMarket();
  }
}
