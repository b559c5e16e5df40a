/*
 * Tests the chat screen of one conversation against a local backend. setUp signs up the other
 * user, signs in as me and has the other user send "Hello there", keeping both ids and the
 * conversation id. Each test opens PUTalkingActivity through open, which keeps the controller so
 * tearDown can pause, stop and destroy the screen before the backend stops. Answers arrive
 * asynchronously, so tests poll with await and read row texts through the adapter's views. The
 * paging tests add 23 more messages; the last one uses Hold on the event bus to force the empty
 * older page to arrive right after the first page.
 */
package com.fentenor.pupu.ui.message;

import static com.fentenor.pupu.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.backend.Store;
import com.fentenor.pupu.response.conversation.ConversationMessagesResponse;
import com.fentenor.pupu.ui.profile.Chats;
import com.fentenor.pupu.ui.profile.SignedIn;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The chat of one conversation: the messages read from the server, one's own shown as sent, a reply
 * sent, and the older pages loaded at the top.
 */
@RunWith(RobolectricTestRunner.class)
public class PUTalkingActivityTest {

    private PupuBackend backend;
    private ActivityController<PUTalkingActivity> controller;
    /**
     * Server user ids, compared with Store.Message.senderId.
     */
    private long me;
    private long other;
    private long conversationId;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        Application app = RuntimeEnvironment.getApplication();
        other = AppTestSupport.signUp(backend, app, "13917000022");
        me = SignedIn.signIn(backend, app, "13917000021");
        conversationId = Chats.messageFrom(backend, app, "13917000022", me, "Hello there");
    }

    @After
    public void tearDown() {
        // controller is set only by open, which every test calls, so it is never null here.
        controller.pause().stop().destroy();
        backend.stop();
    }

    private PUTalkingActivity open(int blackStatus) {
        controller = Robolectric.buildActivity(PUTalkingActivity.class, PUTalkingActivity.createIntent(
                RuntimeEnvironment.getApplication(), conversationId, "other", blackStatus)).setup();
        return controller.get();
    }

    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.talkingInput)).setText(text);
        // The text is set before the click, since the send reads the input field.
        chat.findViewById(R.id.talking_send).performClick();
    }

    private long sentByMe() {
        // Counts messages in the backend store whose sender is me, so 0 means the server stored
        // nothing from me.
        return backend.store().messages.values().stream().filter(m -> m.senderId == me).count();
    }

    @Test
    public void readsTheMessagesAndSendsOne() {
        PUTalkingActivity chat = open(0);
        ListView list = chat.findViewById(R.id.message_list);
        // One row, the message sent in setUp.
        await("the received message", () -> list.getAdapter().getCount() == 1);
        assertEquals("Hello there", text(list, 0));

        send(chat, "A reply");
        await("the sent message", () -> list.getAdapter().getCount() == 2);
        Store.Message sent = backend.store().messages.values().stream()
                .filter(m -> m.senderId == me).findFirst().orElse(null);
        assertNotNull(sent);
        assertEquals("A reply", sent.text);
        assertEquals(conversationId, sent.convId);
        // A successful send clears the input field.
        assertEquals("", ((EditText) chat.findViewById(R.id.talkingInput)).getText().toString());
        // Received messages render as ReceivedMessageView, while one's own render as another view.
        assertTrue(list.getAdapter().getView(0, null, list) instanceof ReceivedMessageView);
        assertFalse(list.getAdapter().getView(1, null, list) instanceof ReceivedMessageView);
    }

    @Test
    public void scrollingToTheTopLoadsTheOlderMessages() throws Exception {
        // Adds "#2" to "#24", which with "Hello there" makes 24 messages.
        for (int i = 2; i <= 24; i++) {
            Chats.messageFrom(backend, RuntimeEnvironment.getApplication(), "13917000022", me, "#" + i);
        }
        PUTalkingActivity chat = open(0);
        ListView list = chat.findViewById(R.id.message_list);
        await("the newest page", () -> list.getAdapter().getCount() > 0
                && "#24".equals(text(list, list.getAdapter().getCount() - 1)));

        list.setSelection(0);
        // Selecting row 0 scrolls to the top, which loads the older page. With a first page of 20,
        // the remaining 4 make 24.
        await("the older page", () -> list.getAdapter().getCount() == 24);
        assertEquals("Hello there", text(list, 0));
        // Rows run "Hello there", "#2", "#3", "#4", "#5", so row 4 is "#5".
        assertEquals("#5", text(list, 4));
    }

    @Test
    public void anOlderPageAnsweredAfterTheFirstPageKeepsTheNewestMessageLast() throws Exception {
        for (int i = 2; i <= 24; i++) {
            Chats.messageFrom(backend, RuntimeEnvironment.getApplication(), "13917000022", me, "#" + i);
        }
        // The first visit reads the newest page, then the older one, which the cache keeps.
        ListView first = open(0).findViewById(R.id.message_list);
        // The top is selected only once the first page of 20 rows is in, so the older request
        // follows it. The loop then waits for all 24 rows.
        await("the older page", () -> {
            if (first.getAdapter().getCount() == 20) {
                first.setSelection(0);
            }
            return first.getAdapter().getCount() == 24;
        });
        controller.pause().stop().destroy();

        // Reopened, the cached page asks for the (empty) page before it, and that answer comes
        // right after the server's first page.
        Hold hold = new Hold();
        // Hold is registered before the reopen so that it sees both answers.
        ServiceFacade.eventBus().register(hold);
        ListView list = open(0).findViewById(R.id.message_list);
        // Advances the main looper 100 ms at a time, for at most 1000 rounds, until the empty
        // older page has reached Hold.before, so the main thread keeps processing while the test
        // waits.
        for (int i = 0; i < 1000 && !hold.olderAnswered.await(10, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Releasing lets the first page pass. Hold lets the empty page through only after the
        // first page has passed the screen's subscriber, and olderPassed then shows that both have
        // been handled.
        hold.release.countDown();
        hold.olderPassed.await(10, TimeUnit.SECONDS);
        ServiceFacade.eventBus().unregister(hold);
        await("the answers", () -> true);
        int count = list.getAdapter().getCount();
        assertTrue(count >= 20);
        // The late empty page must not push the newest message off the end.
        assertEquals("#24", text(list, count - 1));
    }

    /**
     * On the answering job's thread, before (priority 1) and after (-1) the screen's subscriber
     * queues an answer: holds the server's first page until released, and the empty older page
     * until the first page is queued, so the screen takes them in that order.
     */
    public static class Hold {
        /**
         * Counted down when the empty older page first reaches before.
         */
        final CountDownLatch olderAnswered = new CountDownLatch(1);
        /**
         * Counted down by the test to let the first page past before.
         */
        final CountDownLatch release = new CountDownLatch(1);
        /**
         * Counted down by after once the first page has been handled, which frees the held empty
         * page.
         */
        final CountDownLatch firstPassed = new CountDownLatch(1);
        /**
         * Counted down by after once the empty page has passed.
         */
        final CountDownLatch olderPassed = new CountDownLatch(1);

        private static boolean isFirstPage(ConversationMessagesResponse r) {
            // The first page is the one whose last message is "#24"; the older answer in this test
            // is empty.
            return !r.messages.isEmpty() && "#24".equals(r.messages.get(r.messages.size() - 1).text);
        }

        @Subscribe(priority = 1)
        public void before(ConversationMessagesResponse r) throws InterruptedException {
            if (r.messages.isEmpty()) {
                olderAnswered.countDown();
                // Each wait is capped at ten seconds, so a missed signal slows the test instead of
                // hanging it.
                firstPassed.await(10, TimeUnit.SECONDS);
            } else if (isFirstPage(r)) {
                release.await(10, TimeUnit.SECONDS);
            }
        }

        @Subscribe(priority = -1)
        public void after(ConversationMessagesResponse r) {
            if (r.messages.isEmpty()) {
                olderPassed.countDown();
            } else if (isFirstPage(r)) {
                firstPassed.countDown();
            }
        }
    }

    private static String text(ListView list, int position) {
        // getView is given a null convertView, so it builds a fresh row, and trim drops whitespace
        // around the row text.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.text))
                .getText().toString().trim();
    }

    @Test
    public void theServerRefusesAMessageToSomeoneWhoBlockedYou() {
        backend.store().users.get(other).blacklist.add(me);
        PUTalkingActivity chat = open(0);
        send(chat, "Still there?");
        await("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals(0, sentByMe());
        // After the refusal the text stays in the input.
        assertEquals("Still there?", ((EditText) chat.findViewById(R.id.talkingInput)).getText().toString());
    }
}
