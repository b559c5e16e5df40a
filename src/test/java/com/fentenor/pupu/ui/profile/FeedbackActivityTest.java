/*
 * Each test builds a fresh FeedbackActivity through send, which types the text and taps save. The
 * sign-in state is set before send, and it decides whether the contact field is shown: gone when
 * signed in, visible when signed out. Sent feedback lands in the backend's feedback list as a map
 * holding action and text. The negative cases run two seconds of the main looper, then check that
 * the screen is still open and nothing was stored.
 */
package com.fentenor.pupu.ui.profile;

import static com.fentenor.pupu.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import com.fentenor.pupu.R;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.backend.PupuBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Map;

/** Feedback: written and sent by a signed-in user; an empty text or, signed out, no contact sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private PupuBackend backend;
    /**
     * Set by send, so each test must call send before tearDown closes it.
     */
    private ActivityController<FeedbackActivity> controller;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        backend.stop();
    }

    /**
     * The token is set or cleared before calling, since the screen is built here and the tests
     * read its contact field afterwards.
     */
    private FeedbackActivity send(String text) {
        controller = Robolectric.buildActivity(FeedbackActivity.class, FeedbackActivity.newIntent(app)).setup();
        FeedbackActivity screen = controller.get();
        ((EditText) screen.findViewById(R.id.feedback_content)).setText(text);
        shadowOf(screen).clickMenuItem(R.id.action_save);
        return screen;
    }

    private void idle() {
        // Two seconds of queued main-thread work run first, so a send that never happened is not
        // mistaken for one that is merely late.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void sendsTheFeedbackOfASignedInUser() throws Exception {
        SignedIn.signIn(backend, app, "13917000041");
        FeedbackActivity screen = send("The list scrolls slowly");
        // Signed in, the contact field is hidden because the account already identifies the
        // sender.
        assertEquals(View.GONE, screen.findViewById(R.id.contact).getVisibility());
        await("the screen closed", screen::isFinishing);
        // Exactly one entry, whose action is "opinion" and whose text is the string typed.
        assertEquals(1, backend.store().feedback.size());
        Map<String, String> sent = backend.store().feedback.get(0);
        assertEquals("opinion", sent.get("action"));
        assertEquals("The list scrolls slowly", sent.get("text"));
    }

    @Test
    public void anEmptyTextIsNotSent() throws Exception {
        SignedIn.signIn(backend, app, "13917000042");
        FeedbackActivity screen = send("");
        idle();
        assertFalse(screen.isFinishing());
        assertTrue(backend.store().feedback.isEmpty());
    }

    @Test
    public void signedOutItNeedsAContact() {
        // Clearing the token before send leaves the screen signed out.
        TokenStore.clearToken(app);
        FeedbackActivity screen = send("No way to reach me");
        // No contact is typed into the now-visible field, so save sends nothing.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.contact).getVisibility());
        idle();
        assertFalse(screen.isFinishing());
        assertTrue(backend.store().feedback.isEmpty());
    }
}
