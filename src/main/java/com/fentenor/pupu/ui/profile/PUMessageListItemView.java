/*
 * Draws one row of the conversation list. bind records the conversation id, loads the cover image
 * or a default avatar and fills in the title, last message and time. It shows a reminder ring only
 * while the conversation has unread messages.
 */
package com.fentenor.pupu.ui.profile;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.model.PUConversation;
import com.makeramen.RoundedImageView;
import com.squareup.picasso.Picasso;

public class PUMessageListItemView extends FrameLayout {

  @InjectView(R.id.avatar) RoundedImageView avatar;
  @InjectView(R.id.ring) ImageView ring;
  @InjectView(R.id.time) TextView time;
  @InjectView(R.id.name) TextView name;
  @InjectView(2131427635) TextView content;

  long conversationId;

  public PUMessageListItemView(Context context) {
    super(context);

    initView();
  }

  private void initView() {
    inflate(getContext(), R.layout.v_message_list, this);
    ButterKnife.inject(this, this);
  }

  public void bind(PUConversation conversation) {
    conversationId = conversation.sid;

    // A null or blank cover URL loads the default drawable directly. Otherwise the same drawable
    // is the placeholder while the URL loads.
    if (conversation.coverUrl != null && !conversation.coverUrl.trim().isEmpty()) {
      Picasso.with(getContext())
          .load(conversation.coverUrl)
          .placeholder(R.drawable.avatar_default)
          .into(avatar);
    } else {
      Picasso.with(getContext())
          .load(R.drawable.avatar_default)
          .into(avatar);
    }

    name.setText(conversation.getTitle());
    content.setText(conversation.lastMessage);
    time.setText(conversation.presentedTime);

    if (conversation.unreadMessages > 0) {
      ring.setImageResource(R.drawable.ring_remind);
      ring.setVisibility(VISIBLE);
    } else {
      // The image is cleared as well as hidden because the fragment's adapter rebinds reused rows
      // to other conversations.
      ring.setImageResource(0);
      ring.setVisibility(GONE);
    }
  }
}
