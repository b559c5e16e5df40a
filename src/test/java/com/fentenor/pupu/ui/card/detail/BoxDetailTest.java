/*
 * Runs the treasure-box screen against a local fake backend that acts as the app's server. setUp
 * signs one user up, publishes two cards, turns the second private directly in the backend's
 * store, and then signs a second user in, so the box is opened by a reader. Each test builds the
 * screen through open(). tearDown winds that screen down before stopping the backend.
 */
package com.fentenor.pupu.ui.card.detail;

import static com.fentenor.pupu.AppTestSupport.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.backend.Call;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.ui.card.CardTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The treasure box: it asks the server for a random card and shows it. */
@RunWith(RobolectricTestRunner.class)
public class BoxDetailTest {

    private PupuBackend backend;
    private Application app;
    private ActivityController<BoxDetailActivity> controller;
    private long publicCard;

    @Before
    public void setUp() throws Exception {
        // The tests read backend.requests() for what the screen asked for, so the app's calls must
        // land on this backend.
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.signUp(backend, app, "13912000301");
        publicCard = CardTestSupport.publish("public");
        long privateCard = CardTestSupport.publish("private");
        // Writes to the store go under its lock, the same lock every test takes to read it;
        // publicStatus 0 is what the detail shows as Private.
        synchronized (backend.store()) {
            backend.store().cards.get(privateCard).publicStatus = 0;
        }
        // From here on requests carry the second user's token, so neither card belongs to the one
        // opening the box.
        CardTestSupport.signIn(backend, app, "13912000302");
    }

    @After
    public void tearDown() {
        // controller stays null if a test fails before open(); otherwise the screen is paused,
        // stopped and destroyed in lifecycle order.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    private BoxDetailActivity open() {
        // setup() takes the activity through create, start and resume, so its random-card request
        // goes out here.
        controller = Robolectric.buildActivity(BoxDetailActivity.class,
                new Intent(app, BoxDetailActivity.class)).setup();
        return controller.get();
    }

    @Test
    public void openingTheBoxShowsARandomPublicCard() {
        CardDetailView pager = (CardDetailView) open().getSupportFragmentManager()
                .findFragmentById(R.id.cardDetailPagerFragment);
        // The card arrives asynchronously, so await polls; the id must be the public card's, not
        // the private one published beside it.
        await("the random card shown", () -> pager.getCurrentCard() != null
                && pager.getCurrentCard().getSid() == publicCard);
        assertTrue(backend.requests().stream().anyMatch(p -> p.endsWith("cards/randomCard")));
    }

    @Test
    public void aFailedRequestHidesTheLoading() {
        // Every random-card call now fails with status 500 and the message "down", which the
        // screen shows as a toast.
        backend.route("/api/1/cards/randomCard", c -> {
            throw new Call.Fail(500, "down");
        });
        open();
        // Taken right after setup and before the failure is answered, so this is the loading
        // dialog the request opened.
        Dialog loading = ShadowDialog.getLatestDialog();
        await("the failure shown", () -> ShadowToast.showedToast("down"));
        assertFalse(loading.isShowing());
    }
}
