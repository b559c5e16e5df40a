/*
 * Pages through the users who favorited a card; each page is requested through ServiceFacade and
 * arrives as a FavListEvent on the event bus. The first page and a refresh both ask with cursor 0,
 * and later pages use the last item's getBId as the cursor. A refresh that returns a page with
 * more after it immediately requests the next page.
 */
package com.fentenor.pupu.ui.card;

import android.content.Context;
import android.content.Intent;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.FavoriteUserAdapter;
import com.fentenor.pupu.adapter.UserListAdapter;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.event.card.FavListEvent;
import com.fentenor.pupu.model.FavUser;
import com.fentenor.pupu.ui.base.BaseListActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavListActivity extends BaseListActivity<FavUser> {

  private int cardId;
  private boolean refreshing;

  public static Intent createIntent(Context context, long cardId) {
    Intent intent = new Intent(context, FavListActivity.class);
    intent.putExtra("extraCardId", cardId);
    return intent;
  }

  @Override
  protected UserListAdapter<FavUser> createAdapter() {
    return new FavoriteUserAdapter(this);
  }

  @Override
  protected void loadFirstPage() {
    // The card id is read only here and reused by loadNextPage and refresh, so this must run
    // first.
    cardId = (int) getIntent().getLongExtra("extraCardId", 0);
    ServiceFacade.getInstance().enqueueCardPage(cardId, 0);
  }

  @Override
  protected void loadNextPage() {
    // The last loaded item's getBId is the cursor, so this needs at least one item in the adapter.
    FavUser favUser = adapter.getLastItem();
    ServiceFacade.getInstance().enqueueCardPage(cardId, favUser.getBId());
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventFailed eventFailed) {
    super.onEvent(eventFailed);
    hideLoading();
    refreshing = false;
  }

  @Override
  protected void refresh() {
    refreshing = true;
    ServiceFacade.getInstance().enqueueCardPage(cardId, 0);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(FavListEvent favListEvent) {
    hideLoading();
    // The refresh state is captured before it is cleared, so even an event with a null list still
    // resets it and hides loading.
    final boolean wasRefreshing = refreshing;
    refreshing = false;
    if (favListEvent.getUserList() == null) {
      return;
    }

    adapter.setLoadMoreEnabled(favListEvent.isHasNext());
    adapter.setItems(favListEvent.getUserList());

    // After a refresh, a page with more items behind it triggers an immediate request for the
    // following page.
    if(wasRefreshing && favListEvent.isHasNext()) {
      loadNextPage();
    }
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_subscription_list;
  }
}
