package com.fentenor.pupu.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.fentenor.pupu.KeyValueStore;
import com.fentenor.pupu.R;
import com.fentenor.pupu.TalkingStores;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.controller.message.ConversationMessagesLoadJob.PageDirection;
import com.fentenor.pupu.data.coverage.CoverageRecord;
import com.fentenor.pupu.model.PUMessage;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.response.conversation.ConversationMessagesResponse;
import com.fentenor.pupu.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat with one conversation: its messages, oldest first, and an input to send a new one. The
 * cached messages show first and the server's replace them; a pushed message for this conversation
 * loads the list again. Scrolled to its top, the list asks for the page older than its first
 * message and puts it before the shown ones. The unsent text is kept per conversation in the
 * "Talking" store. Sending returns RESULT_OK, so the conversation list reloads.
 */
public class PUTalkingActivity extends BaseActivity {

  private static final String EXTRA_TARGET_ID = "target_id";
  private static final String EXTRA_TARGET_NAME = "target_name";
  private static final String EXTRA_BLACK_STATUS = "black_status";

  private final List<PUMessage> messages = new ArrayList<>();

  private long targetId;
  private long currentUserId;
  /** The first message's id the older page was last asked for, so each is asked once. */
  private long olderAskedFor;
  private EditText input;
  private ListView messageList;
  private KeyValueStore draftStore;
  private MessageAdapter adapter;

  public static Intent createIntent(Context context, long targetId, String targetName,
      int blackStatus) {
    Intent intent = new Intent(context, PUTalkingActivity.class);
    intent.putExtra(EXTRA_TARGET_ID, targetId);
    intent.putExtra(EXTRA_TARGET_NAME, targetName);
    intent.putExtra(EXTRA_BLACK_STATUS, blackStatus);
    return intent;
  }

  @Override
  protected boolean isFullScreen() {
    return false;
  }

  @Override
  protected boolean isNavigationHidden() {
    return false;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_talking);
    targetId = getIntent().getLongExtra(EXTRA_TARGET_ID, 0);
    String targetName = getIntent().getStringExtra(EXTRA_TARGET_NAME);
    if (!TextUtils.isEmpty(targetName)) {
      setTitle(targetName);
    }
    PUUser user = getCurrentUser();
    currentUserId = user == null ? 0 : user.getSid();

    messageList = findView(R.id.message_list);
    adapter = new MessageAdapter();
    messageList.setAdapter(adapter);
    messageList.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
          int totalItemCount) {
        if (firstVisibleItem == 0 && totalItemCount > 0
            && messages.get(0).messageId != olderAskedFor) {
          olderAskedFor = messages.get(0).messageId;
          ServiceFacade.getInstance().enqueueConversationMessages(0, targetId, olderAskedFor,
              PageDirection.OLDER);
        }
      }
    });

    input = findView(R.id.talkingInput);
    View send = findView(R.id.talking_send);
    draftStore = TalkingStores.talkingStore(this);
    // A blacked conversation (status 2) can be read but takes no new message.
    if (getIntent().getIntExtra(EXTRA_BLACK_STATUS, 0) == 2) {
      input.setEnabled(false);
      input.setHint(R.string.talking_blocked);
      send.setEnabled(false);
    } else {
      String draft = draftStore.get(targetId);
      if (draft != null) {
        input.setText(draft);
        input.setSelection(draft.length());
      }
    }
    send.setOnClickListener(v -> sendMessage());

    // Priority 2: the cached messages first, then the server's.
    ServiceFacade.getInstance().enqueueConversationMessages(2, targetId, 0, PageDirection.FIRST_PAGE);
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (input.isEnabled()) {
      String text = input.getText().toString();
      if (TextUtils.isEmpty(text)) {
        draftStore.remove(targetId);
      } else {
        draftStore.put(targetId, text);
      }
    }
  }

  private void sendMessage() {
    String text = input.getText().toString().trim();
    if (TextUtils.isEmpty(text)) {
      return;
    }
    PUMessage message = new PUMessage();
    message.text = text;
    message.time = System.currentTimeMillis() / 1000;
    message.userId = currentUserId;
    showLoading();
    ServiceFacade.getInstance().enqueueMessageSend(targetId, message);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ConversationMessagesResponse response) {
    if (response.to != targetId) {
      return;
    }
    List<PUMessage> page = response.messages == null ? new ArrayList<>() : response.messages;
    // An older page goes before the shown messages, and keeps the first of them in place, when it
    // was asked for that first message (one asked for an earlier first is dropped); a first page
    // replaces them.
    if (response.olderThan != 0) {
      if (!messages.isEmpty() && response.olderThan == messages.get(0).messageId) {
        messages.addAll(0, page);
        adapter.notifyDataSetChanged();
        messageList.setSelection(page.size());
      }
      return;
    }
    messages.clear();
    messages.addAll(page);
    adapter.notifyDataSetChanged();
    messageList.setSelection(adapter.getCount() - 1);
  }

  /**
   * The message the server stored for a send from this screen.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PUMessage message) {
    hideLoading();
    input.setText(null);
    draftStore.remove(targetId);
    setResult(RESULT_OK);
    messages.add(message);
    adapter.notifyDataSetChanged();
    messageList.setSelection(adapter.getCount() - 1);
  }

  /**
   * A pushed message: one for this conversation loads the server's messages again.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CoverageRecord record) {
    if (record.coverageId == targetId) {
      ServiceFacade.getInstance().enqueueConversationMessages(0, targetId, 0, PageDirection.FIRST_PAGE);
    }
  }

  /**
   * Rows are SentMessageView for the current user's messages and ReceivedMessageView for the
   * others'.
   */
  private class MessageAdapter extends BaseAdapter {

    @Override
    public int getCount() {
      return messages.size();
    }

    @Override
    public PUMessage getItem(int position) {
      return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public int getViewTypeCount() {
      return 2;
    }

    @Override
    public int getItemViewType(int position) {
      return getItem(position).userId == currentUserId ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      SentMessageView view = (SentMessageView) convertView;
      if (view == null) {
        view = getItemViewType(position) == 0
            ? new SentMessageView(PUTalkingActivity.this)
            : new ReceivedMessageView(PUTalkingActivity.this);
      }
      view.bind(getItem(position), currentUserId);
      return view;
    }
  }
}
