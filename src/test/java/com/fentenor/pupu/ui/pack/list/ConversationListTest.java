/*
 * Covers the home screen's conversations tab with two users on an in-process backend. In setUp one
 * user signs up, the other signs in, and the signed-in user receives a message from the first; the
 * tests act on that one conversation. Long-pressing the first row opens a menu whose first entry
 * pins and whose second deletes. Tapping the row starts PUTalkingActivity with the conversation
 * id; the test then builds that activity to send a reply, or, when the sender is blacklisted, to
 * find the input disabled. Results are checked in the backend's stored conversation and messages,
 * and tearDown closes the chat and home controllers when they are set.
 */
package com.fentenor.pupu.ui.pack.list;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.backend.Store;
import com.fentenor.pupu.ui.home.PUHomeActivity;
import com.fentenor.pupu.ui.message.PUTalkingActivity;
import com.fentenor.pupu.ui.profile.Chats;
import com.fentenor.pupu.ui.profile.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The conversations tab of the home screen: list, pin, open (marks read, takes a reply; none to a blacked user) and delete. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    private PupuBackend backend;
    private ActivityController<PUHomeActivity> controller;
    private long me;
    private long conversationId;
    /**
     * The user who sent the opening message; the second test blacklists this id.
     */
    private long other;
    private ActivityController<PUTalkingActivity> chat;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        Application app = RuntimeEnvironment.getApplication();
        other = AppTestSupport.signUp(backend, app, "13917000012");
        // Signed in after the other user exists, so the message helper can send from that number
        // to this id.
        me = SignedIn.signIn(backend, app, "13917000011");
        // Id of the conversation the message created; openChat expects it in the started intent.
        conversationId = Chats.messageFrom(backend, app, "13917000012", me, "Hello there");
    }

    @After
    public void tearDown() {
        if (chat != null) {
            chat.pause().stop().destroy();
        }
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    /**
     * Long-presses the first row and taps the menu entry at index; the latest dialog is taken to
     * be that menu, so no other dialog may open in between.
     */
    private void menuItem(RecyclerView list, int index) {
        list.getChildAt(0).performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, index, index);
    }

    /** Home's conversations page, once its list shows a row. */
    private RecyclerView conversations() {
        controller = Robolectric.buildActivity(PUHomeActivity.class).setup();
        PUHomeActivity home = controller.get();
        home.findViewById(R.id.tab1).performClick();
        // One-element array so the lambda can store the list it finds.
        RecyclerView[] list = new RecyclerView[1];
        await("the conversation row", () -> {
            // The fragment and its view are looked up again on every poll rather than once, so a
            // view created later is still found.
            ConversationListFragment fragment = (ConversationListFragment) ((HomePagerAdapter)
                    ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.pager)).getAdapter()).getItem(0);
            android.view.ViewGroup refresh = (android.view.ViewGroup) fragment.requireView();
            // Scans the fragment root's direct children and keeps the last RecyclerView among
            // them.
            for (int i = 0; i < refresh.getChildCount(); i++) {
                if (refresh.getChildAt(i) instanceof RecyclerView) {
                    list[0] = (RecyclerView) refresh.getChildAt(i);
                }
            }
            return list[0].getChildCount() > 0;
        });
        return list[0];
    }

    /** The chat that a tap on the list's first row opens. */
    private PUTalkingActivity openChat(RecyclerView list) {
        list.getChildAt(0).performClick();
        Intent talk = nextStarted(controller.get());
        assertEquals(PUTalkingActivity.class.getName(), talk.getComponent().getClassName());
        // The intent must carry this conversation's id under target_id; getLongExtra returns 0
        // when the extra is missing.
        assertEquals(conversationId, talk.getLongExtra("target_id", 0));
        chat = Robolectric.buildActivity(PUTalkingActivity.class, talk).setup();
        return chat.get();
    }

    @Test
    public void listsPinsOpensAndDeletesAConversation() {
        RecyclerView[] list = {conversations()};
        View row = list[0].getChildAt(0);
        assertEquals("Hello there", ((TextView) row.findViewById(R.id.content)).getText().toString());
        Store.Conversation conversation = backend.store().conversations.get(conversationId);

        // Entry 0 of the row menu pins the conversation for this user.
        menuItem(list[0], 0);
        await("the pin", () -> conversation.pinnedBy.contains(me));

        // The list is filled again after the pin, so a row is awaited before it is tapped.
        await("the list again", () -> list[0].getChildCount() > 0);
        PUTalkingActivity talk = openChat(list[0]);
        // Opening the chat moves this user's read mark above 0; a missing entry counts as 0.
        await("the conversation read", () -> conversation.readUpTo.getOrDefault(me, 0L) > 0);
        assertTrue(talk.findViewById(R.id.talking_send).isEnabled());
        ((EditText) talk.findViewById(R.id.talkingInput)).setText("A reply");
        talk.findViewById(R.id.talking_send).performClick();
        await("the reply stored", () -> backend.store().messages.values().stream()
                .anyMatch(m -> m.senderId == me && "A reply".equals(m.text)));

        // Entry 1 deletes the conversation; the home list is used again while the chat stays open.
        menuItem(list[0], 1);
        await("the delete", () -> conversation.deletedBy.contains(me));
        await("the empty list", () -> list[0].getChildCount() == 0);
        // The backend's request log must include a messages/delete path.
        assertTrue(backend.requests().toString().contains("messages/delete"));
    }

    @Test
    public void theChatWithABlackedUserTakesNoMessage() {
        synchronized (backend.store()) {
            // Blacklisted directly in the store, under its lock, before home or the chat loads.
            backend.store().users.get(me).blacklist.add(other);
        }
        PUTalkingActivity talk = openChat(conversations());
        assertFalse(talk.findViewById(R.id.talkingInput).isEnabled());
        assertFalse(talk.findViewById(R.id.talking_send).isEnabled());
    }
}
