/*
 * Opens the conversation screen with the conversation's sid, title and status. It starts the
 * screen for a result so that the list fragment can reload when the screen returns OK.
 */
package com.fentenor.pupu.ui.pack.list;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.fentenor.pupu.model.PUConversation;
import com.fentenor.pupu.ui.message.PUTalkingActivity;

public final class ConversationNavigator {

    public static void open(Fragment sourceFragment, PUConversation conversation) {
        Intent intent = PUTalkingActivity
                .createIntent(sourceFragment.getActivity(), conversation.sid, conversation.getTitle(), conversation.status);
        // request code 1 triggers a reload in ConversationListFragment
        sourceFragment.startActivityForResult(intent, 1);
    }
}
