/*
 * Hosts the profile page of the home pager and passes everything through a presenter. onCreateView
 * builds the presenter with a navigator and a supplier of this fragment, then the profile view
 * with this fragment as its click listener. Each resume asks the presenter to load settings, and
 * the presenter answers through setEncourageVisible and render. Each click callback calls one
 * presenter method.
 */
package com.fentenor.pupu.ui.pack.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentenor.pupu.ui.base.BaseFragment;

/**
 * The "mine" page of the home pager: the user's own profile and the entries to the account
 * screens. Each clickable view goes to one presenter entry.
 */
public class HomeMineTabFragment extends BaseFragment
    implements MineContract.View, ProfileSelfContract.Listener {

  private ProfileSelfContract.ProfileSelfView view;
  private MineContract.Presenter presenter;

  public static HomeMineTabFragment newInstance() {
    return new HomeMineTabFragment();
  }

  @NonNull
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // A new presenter and view are made each time the view is created; the lambda hands the
    // presenter this fragment.
    presenter = PresenterFactory.create(this, PageNavigation.create(this), () -> this);
    view = ProfileSelfViewFactory.createView(inflater.getContext(), this);
    return view.getView();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, not only the first, so the page is reloaded after returning from any
    // screen it opened.
    presenter.loadSettings();
  }

  @Override
  public void setEncourageVisible(boolean visible) {
    view.setSectionVisible(visible);
  }

  @Override
  public void render() {
    view.bindProfile();
  }

  /**
   * The listener names do not match what they open; for example onSortClick opens the gift bag, so
   * follow the call, not the name.
   */
  @Override
  public void onToolbarClick() {
    presenter.openVip();
  }

  @Override
  public void onFooterClick() {
    presenter.openLastLogin();
  }

  @Override
  public void onInfoClick() {
    presenter.openUpdateProfile();
  }

  @Override
  public void onPriceClick() {
    presenter.openSubscriptions();
  }

  @Override
  public void onHeaderClick() {
    presenter.openProfileHome();
  }

  @Override
  public void onBottomClick() {
    presenter.openWormhole();
  }

  @Override
  public void onLikeClick() {
    presenter.openExplorePreference();
  }

  @Override
  public void onSortClick() {
    presenter.openGiftBag();
  }

  @Override
  public void onHeaderIncludeClick() {
    presenter.openCode();
  }

  @Override
  public void onTagClick() {
    presenter.openStone();
  }

  @Override
  public void onActionClick() {
    presenter.openMarket();
  }

  @Override
  public void onFilterClick() {
    presenter.openSettings();
  }

  @Override
  public void onReportClick() {
    presenter.openGuide();
  }

  @Override
  public void onCommentClick() {
    presenter.openFeedback();
  }

  @Override
  public void onShareClick() {
    // Unlike the other callbacks, this shows a prompt instead of opening a screen.
    presenter.showPrompt();
  }
}
