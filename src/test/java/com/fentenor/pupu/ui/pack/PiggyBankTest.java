/*
 * Drives the piggy bank screen against an in-process backend that serves as the app's server. A
 * signed-in user types an egg count into the input field and taps panelTwo to send it. The tests
 * check two places: the backend's stored user, for its stars and its "piggy" addon entry, and the
 * screen's title and subtitle texts. setUp waits until the piggy has been fetched and shown, so
 * each test starts from a loaded screen. tearDown closes the activity and then stops the backend.
 */
package com.fentenor.pupu.ui.pack;

import static com.fentenor.pupu.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.fentenor.pupu.R;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The piggy bank: eggs sent leave the user's stars for the piggy; a bad count sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class PiggyBankTest {

    private PupuBackend backend;
    private Application app;
    private ActivityController<PiggyBankActivity> controller;
    /**
     * The backend's own record for the signed-in user, read directly so the tests see server-side
     * stars and addon values without another request.
     */
    private Store.User me;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        // Only the id from the shared sign-in helper is kept; it is used to look up the stored
        // record on the next line.
        long id = PackTestSupport.signIn(backend, app, "13914000041").getId();
        me = backend.store().users.get(id);
        controller = Robolectric.buildActivity(PiggyBankActivity.class, PiggyBankActivity.createIntent(app)).setup();
        // Both conditions are needed: the logged request shows the piggy was fetched, and the
        // visible info layout shows the reply reached the screen, so the title assertions cannot
        // run before the load.
        await("the piggy", () -> backend.requests().contains("/api/1/piggy/get")
                && controller.get().binding.infoLayout.getVisibility() == android.view.View.VISIBLE);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        backend.stop();
    }

    /**
     * Puts the count in as text and taps panelTwo, the send control; the count is not checked
     * here, so the second test sees how the screen and server handle 0 and too many.
     */
    private void send(String eggs) {
        controller.get().binding.inputField.setText(eggs);
        controller.get().binding.panelTwo.performClick();
    }

    private String subtitle() {
        return controller.get().binding.subtitleText.getText().toString();
    }

    @Test
    public void sendsEggsToThePiggy() {
        // A new user, with all the stars, is asked to give eggs; the empty piggy says so.
        assertEquals(android.view.View.VISIBLE, controller.get().binding.subtitleText.getVisibility());
        assertEquals("The piggy holds 0 eggs", controller.get().binding.titleText.getText().toString());
        send("3");
        await("the eggs given", () -> {
            // The addon is polled while holding the store's lock, as the other reads of shared
            // store data in these tests do.
            synchronized (backend.store()) {
                return "3".equals(me.addon.get("piggy"));
            }
        });
        // The three eggs come out of the new user's starting stars one for one.
        assertEquals(Store.NEW_USER_STARS - 3, me.stars);
        // The subtitle changes to the sent-eggs string only after the reply, so it is awaited
        // rather than asserted.
        await("the piggy's reaction", () -> subtitle().equals(app.getString(R.string.piggy_egg_send)));
        assertEquals("The piggy holds 3 eggs", controller.get().binding.titleText.getText().toString());
    }

    @Test
    public void aCountOfNoneOrMoreThanTheStarsSendsNothing() {
        // A count of 0 is stopped before any send request is made.
        send("0");
        assertFalse(backend.requests().contains("/api/1/piggy/send"));

        // One more than the stars the user holds does reach the server, and the screen still shows
        // the sent-eggs subtitle afterwards.
        send(String.valueOf(Store.NEW_USER_STARS + 1));
        await("the refusal", () -> backend.requests().contains("/api/1/piggy/send")
                && subtitle().equals(app.getString(R.string.piggy_egg_send)));
        // The refused send leaves the stars at their starting value.
        assertEquals(Store.NEW_USER_STARS, me.stars);
    }
}
