/*
 * Lists the users the current user follows, page by page, on top of BaseListActivity. The first
 * page is requested with 0, and each next page with the getSubsId of the adapter's last item. The
 * firstPage flag records which kind of request went out, so the SubListEvent handler knows whether
 * to replace the list or append to it. A failure hides the loading after the base class has
 * handled it.
 */
package com.fentenor.pupu.ui.profile;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.SubUserAdapter;
import com.fentenor.pupu.adapter.UserListAdapter;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.event.payload.SubListEvent;
import com.fentenor.pupu.model.SubUser;
import com.fentenor.pupu.ui.base.BaseListActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The users the current user follows, paged by the last user's getSubsId().
 */
public class SubscriptionListActivity extends BaseListActivity<SubUser> {

  /**
   * Each load call sets this flag and the next reply reads it, so it always describes the most
   * recent request.
   */
  private boolean firstPage;

  @Override
  protected UserListAdapter<SubUser> createAdapter() {
    return new SubUserAdapter(this);
  }

  @Override
  protected void loadFirstPage() {
    firstPage = true;
    ServiceFacade.getInstance().enqueueSubscribedPersons(0);
  }

  @Override
  protected void loadNextPage() {
    firstPage = false;
    // The cursor is the last loaded item's subscription id, so this relies on the adapter already
    // holding items.
    ServiceFacade.getInstance().enqueueSubscribedPersons(adapter.getLastItem().getSubsId());
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventFailed eventFailed) {
    super.onEvent(eventFailed);
    hideLoading();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(SubListEvent event) {
    hideLoading();
    // A new list is built each time: for a next page the current items come first, then the new
    // ones. For example, 20 shown plus 20 received gives 40.
    List<SubUser> users = new ArrayList<>();
    if (!firstPage) {
      users.addAll(adapter.getItems());
    }
    users.addAll(event.getSubUserList());
    // Load-more stays enabled only while the reply reports another page.
    adapter.setLoadMoreEnabled(event.isHasNext());
    adapter.setItems(users);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_subscription_list;
  }
}
