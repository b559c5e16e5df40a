/*
 * Shows one chat-log row: the sender's avatar and name, the amount sent, an optional message and
 * an optional divider. The row's layout is supplied to InflatingFrameLayout through getContentId,
 * and bind fills the child views found by id. Tapping the avatar or name opens that user's package
 * list, while tapping anywhere else on the item posts the user id on the app event bus.
 */
package com.fentenor.pupu.view.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.event.LongValueHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.PUStarLog;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.InflatingFrameLayout;

/**
 * <br> ClassName: com.fentenor.pupu.view.card.TalkLogView
 * <br> Description: 聊天记录Item
 */
public class TalkLogView extends InflatingFrameLayout {

    public TalkLogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentId() {
        return R.layout.card_talk;
    }

    public void bind(final PUStarLog talkLog, boolean showLine) {
        FrescoImageView userImage = findViewById(R.id.user_image);
        TextView userName = findViewById(R.id.user_name);
        TextView eggNumber = findViewById(R.id.egg_number);
        TextView contentText = findViewById(R.id.log_content);
        View line = findViewById(R.id.line);
        View itemLayout = findViewById(R.id.item_layout);

        // An empty avatar URL falls back to the bundled default image.
        if (TextUtils.isEmpty(talkLog.getAvatar())) {
            userImage.setImageWithNoAlpha(R.drawable.user_default);
        } else {
            userImage.setImageWithNoAlpha(talkLog.getAvatar());
        }
        userName.setText(talkLog.getName());

        OnClickListener openOnClickListener = v -> v.getContext()
                .startActivity(PUPackageListActivity.createIntent(v.getContext(), talkLog.getUserId()));

        userImage.setOnClickListener(openOnClickListener);
        userName.setOnClickListener(openOnClickListener);

        // The user id is also stored as each view's tag.
        userImage.setTag(talkLog.getUserId());
        userName.setTag(talkLog.getUserId());

        // Wraps the user id in a LongValueHolder so subscribers on the event bus can react to the
        // tapped row.
        itemLayout.setOnClickListener((v) -> ServiceFacade.eventBus().post(new LongValueHolder(talkLog.getUserId())));

        eggNumber.setText(String.format(getResources().getString(R.string.sent_egg_number), talkLog.getAmount()));

        // Visibility is set in both branches, so a reused row whose message was hidden shows again
        // when a message is present.
        if (TextUtils.isEmpty(talkLog.getMessage())) {
            contentText.setVisibility(GONE);
        } else {
            contentText.setVisibility(VISIBLE);
            contentText.setText(talkLog.getMessage());
        }
        // The caller decides which rows get the divider line.
        if (showLine) {
            line.setVisibility(VISIBLE);
        } else {
            line.setVisibility(GONE);
        }
    }
}
