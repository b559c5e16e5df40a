/*
 * Shows the user's conversations in a swipe-refresh list, loading them through AccountApiManager
 * and getting results as main-thread events. Requests set the shared loading flag, and a
 * conversation response or a failed ApiJob clears it and hides both spinners. Tapping a row marks
 * it read and opens PUTalkingActivity, and a swipe reveals a delete action that removes the row
 * locally and asks the server to delete it.
 */
package com.fentenor.pupu.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.fentenor.pupu.PUApplication;
import com.fentenor.pupu.R;
import com.fentenor.pupu.api.message.PUConversationResponse;
import com.fentenor.pupu.manager.AccountApiManager;
import com.fentenor.pupu.manager.job.ApiJob;
import com.fentenor.pupu.event.PUEventFailed;
import com.fentenor.pupu.event.message.PUReceivedMessageEvent;
import com.fentenor.pupu.model.PUConversation;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.ui.base.BaseFragment;
import com.fentenor.pupu.ui.base.PUBaseActivity;
import com.fentenor.pupu.ui.message.PUTalkingActivity;
import com.fentenor.pupu.util.PUPushReceiver;

import java.util.ArrayList;

public class PUMessagesFragment extends BaseFragment {

  /**
   * Backing list for the adapter. Each response replaces its contents, and a delete shrinks it in
   * place.
   */
  ArrayList<PUConversation> conversations = new ArrayList<PUConversation>();

  @InjectView(R.id.message_swipe) SwipeRefreshLayout messageSwipe;
  @InjectView(R.id.message_list) SwipeMenuListView messageList;

  BaseAdapter adapter;
  /**
   * True from a refresh or onStart request until its response or failure event, which blocks a
   * second such request.
   */
  boolean loading;

  private boolean started = false;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.f_messages, container, false);
    ButterKnife.inject(this, root);

    messageSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        // A pull during an outstanding load starts nothing, and the spinner stops when that load's
        // response or failure arrives.
        if (!loading) {
          loading = true;
          AccountApiManager.getInstance().loadConversations(0);
        }
      }
    });

    adapter = new BaseAdapter() {
      @Override public int getCount() {
        return conversations.size();
      }

      @Override public Object getItem(int position) {
        return conversations.get(position);
      }

      @Override public long getItemId(int position) {
        return conversations.get(position).sid;
      }

      @Override public View getView(int position, View convertView, ViewGroup parent) {
        PUMessageListItemView convert = (PUMessageListItemView) convertView;
        if (convert == null) {
          convert = new PUMessageListItemView(getActivity());
        }
        convert.bind(conversations.get(position));
        return convert;
      }
    };

    messageList.setAdapter(adapter);
    messageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        PUConversation item = conversations.get(position);
        AccountApiManager.getInstance().markConversationRead(item.sid);
        
        Intent intent = new Intent(getActivity(), PUTalkingActivity.class);
        intent.putExtra("target_id", item.userId);
        intent.putExtra("black_status", item.status);
        intent.putExtra("target_name", item.name);
        // The activity launches this with request code 1. started is reset only if a result code
        // of 101 reaches this fragment's onActivityResult.
        getActivity().startActivityForResult(intent, 1);
      }
    });

    messageList.setMenuCreator(new SwipeMenuCreator() {
      @Override public void create(SwipeMenu menu) {
        SwipeMenuItem item = new SwipeMenuItem(getActivity());
        item.setBackground(2131361903);
        item.setWidth(PUBaseActivity.dpToPx(70));
        item.setTitle(R.string.delete);
        item.setTitleColor(getResources().getColor(android.R.color.white));
        item.setTitleSize(18);
        menu.addMenuItem(item);
      }
    });
    messageList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
      @Override public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // The row is removed and the list redrawn before the delete request is made.
        PUConversation item = conversations.remove(position);
        adapter.notifyDataSetChanged();
        AccountApiManager.getInstance().deleteConversation(item.sid);

        return false;
      }
    });

    messageList.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
      @Override public void onSwipeStart(int position) {
        // Pull-to-refresh is turned off while a row is swiped so the two gestures do not compete,
        // and turned back on when the swipe ends.
        messageSwipe.setEnabled(false);
      }

      @Override public void onSwipeEnd(int position) {
        messageSwipe.setEnabled(true);
      }
    });

    return root;
  }

  @Override
  public void onStart() {
    super.onStart();

    PUProfileActivity activity = (PUProfileActivity) getActivity();
    // The full-screen loading indicator shows only on the first start or after a 101 result.
    if (!started) {
      activity.showLoading(null);
    }

    if (!loading) {
      loading = true;
      // When idle, a first start requests mode 2 and later starts request mode 1. While a load is
      // pending, a flagged new message instead triggers an extra mode-0 load and clears the flag.
      // Example: the first start with nothing pending calls loadConversations(2) and sets loading,
      // and started becomes true at the end.
      AccountApiManager.getInstance().loadConversations(started ? 1 : 2);
    } else if (PUApplication.getInstance().hasNewMessage()) {
      PUApplication.getInstance().setHasNewMessage(false);
      AccountApiManager.getInstance().loadConversations(0);
    }
    
    // the message list is on screen, so the pushed messages count as seen
    PUPushReceiver.unreadCount = 0;

    started = true;
  }

  @Override public void onEventMainThread(PUEventFailed event) {
    super.onEventMainThread(event);

    // Only failures of ApiJob jobs reset the loading state, and other failed jobs leave the
    // spinners unchanged.
    if (event.getJob() instanceof ApiJob) {
      loading = false;
      if (messageSwipe.isRefreshing()) {
        messageSwipe.setRefreshing(false);
      }
      ((BaseActivity) getActivity()).hideLoading();
    }
  }

  public void onEventMainThread(PUConversationResponse response) {
    loading = false;
    ((BaseActivity) getActivity()).hideLoading();
    if (messageSwipe.isRefreshing()) {
      messageSwipe.setRefreshing(false);
    }

    // The list is cleared even when the response has no conversations, so a null list shows as
    // empty.
    conversations.clear();
    if (response.conversations != null) {
      conversations.addAll(response.conversations);
    }
    adapter.notifyDataSetChanged();
  }

  public void onEventMainThread(PUReceivedMessageEvent event) {
    if (event != null) {
      // Unlike onStart, an incoming message reloads with mode 0 without checking or setting
      // loading.
      PUPushReceiver.unreadCount = 0;
      AccountApiManager.getInstance().loadConversations(0);
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Result code 101 makes the next onStart act like a first start, so the loading indicator
    // shows again and mode 2 is requested.
    if (resultCode == 101) {
      started = false;
    }
  }
}
