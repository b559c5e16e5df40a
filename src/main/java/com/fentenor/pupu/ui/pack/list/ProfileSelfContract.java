package com.fentenor.pupu.ui.pack.list;

import android.view.View;

/**
 * The self-profile page shown in the mine tab.
 */
public interface ProfileSelfContract {

  interface ProfileSelfView {

    View getView();

    void setSectionVisible(boolean visible);

    void setBadgeVisible(boolean visible);

    void bindProfile();
  }

  /**
   * One method for each clickable view of the page.
   */
  interface Listener {

    void onToolbarClick();

    void onFooterClick();

    void onInfoClick();

    void onPriceClick();

    void onHeaderClick();

    void onBottomClick();

    void onLikeClick();

    void onSortClick();

    void onHeaderIncludeClick();

    void onTagClick();

    void onActionClick();

    void onFilterClick();

    void onReportClick();

    void onCommentClick();

    void onShareClick();
  }
}
