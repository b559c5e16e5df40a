/*
 * Lists conversations in pages through LoadMoreRecyclerActivity. It asks
 * ActionProcessor.loadConversations for data and applies each PUConversationEvent to the adapter.
 * The first argument is 2 on the first load and on refresh, 1 on restart, on activity results and
 * after top or delete events, and 0 when paging from the last item's sid. pendingReload links a
 * refresh to its reply: if the refreshed page reports more, loadMore starts at once.
 */
package com.fentenor.pupu.ui.profile;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.ConversationAdapter;
import com.fentenor.pupu.adapter.LoadMoreAdapter;
import com.fentenor.pupu.core.ActionProcessor;
import com.fentenor.pupu.event.PUEventFailed;
import com.fentenor.pupu.event.account.PUConversationEvent;
import com.fentenor.pupu.event.message.PUDeleteConversationEvent;
import com.fentenor.pupu.event.message.PUReceivedMessageEvent;
import com.fentenor.pupu.event.message.TopConversationEvent;
import com.fentenor.pupu.model.PUConversation;
import com.fentenor.pupu.ui.base.LoadMoreRecyclerActivity;
import com.fentenor.pupu.util.PUPushReceiver;
import com.fentenor.pupu.util.CardUtils;

public class ConversationActivity extends LoadMoreRecyclerActivity<PUConversation> {

  /**
   * Set by refreshData and cleared by the next conversation event or failure, whichever comes
   * first.
   */
  private boolean pendingReload;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setBackEnabled(true);
    super.onCreate(savedInstanceState);
  }

  @Override protected void onResume() {
    super.onResume();
    findView(R.id.new_setting_hint).setVisibility(CardUtils.hasNewSetting() ? View.VISIBLE : View.GONE);
    NotificationManager notificationManager = (NotificationManager) getSystemService(
        Context.NOTIFICATION_SERVICE);
    // cancelAll removes every notification this app has posted, not only message ones.
    notificationManager.cancelAll();
  }

  @Override
  protected void initViews() {
    appBarShadow = findViewById(R.id.app_bar_shadow);
    ActionProcessor.getInstance().loadConversations(2, 0);
  }

  @Override protected void refreshData() {
    ActionProcessor.getInstance().loadConversations(2, 0);
    pendingReload = true;
  }

  @Override protected void loadMore() {
    // Pages from the sid of the last item, cast to int. With an empty adapter, getLastItem gives
    // null and no request is sent.
    PUConversation last = adapter.getLastItem();
    if (last != null) {
      ActionProcessor.getInstance().loadConversations(0, (int) last.sid);
    }
  }

  @Override protected LoadMoreAdapter<PUConversation> createAdapter() {
    return new ConversationAdapter(this);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_conversation;
  }

  @Override protected void onRestart() {
    super.onRestart();
    // Also called directly from onActivityResult, so a result triggers the same reload as coming
    // back to the screen.
    ActionProcessor.getInstance().loadConversations(1, 0);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.activity_conversation, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_profile:
        startActivity(new Intent(this, ProfileSelfActivity.class));
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onEventMainThread(PUEventFailed event) {
    super.onEventMainThread(event);
    // Ends the loading state and drops any pending refresh follow-up, so a failed refresh never
    // chains into loadMore.
    onLoadFinished();
    pendingReload = false;
  }

  public void onEventMainThread(PUConversationEvent event) {
    // onLoadFinished runs before any checks, so both empty and filled replies stop the loading
    // state.
    onLoadFinished();
    PUPushReceiver.unreadCount = 0;
    // The flag is read and cleared before the null and size checks, so an empty reply also ends
    // the pending reload.
    boolean fetchAll = pendingReload;
    pendingReload = false;
    if (event.mConversationList == null) {
      showEmptyView();
    } else if (event.mConversationList.size() == 0) {
      showEmptyView();
    } else {
      PUPushReceiver.unreadCount = 0;
      ((ConversationCountListener) adapter).setUnreadCount(event.getTopSize());
      // Cached replies leave hasMore as it was; only fresh replies set it.
      if (!event.mCache) {
        adapter.setHasMore(event.isHasNext());
      }
      adapter.update(event.mConversationList);
      // Only the first reply after a refresh can chain. loadMore pages from the last item of the
      // list just applied.
      if (fetchAll && event.isHasNext()) {
        loadMore();
      }
    }
  }

  public void onEventMainThread(PUReceivedMessageEvent event) {
    if (event != null) PUPushReceiver.unreadCount = 0;
  }

  public void onEventMainThread(TopConversationEvent event) {
    ActionProcessor.getInstance().loadConversations(1, 0);
  }

  public void onEventMainThread(PUDeleteConversationEvent event) {
    ActionProcessor.getInstance().loadConversations(1, 0);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any RESULT_OK, whatever the request code, reloads once the adapter exists.
    if (resultCode == RESULT_OK && adapter != null) {
      onRestart();
    }
  }

  public interface ConversationCountListener {

    void setUnreadCount(int count);
  }
}
