/*
 * Checks that paying stones for an item in StonePayActivity makes the backend take the stones and
 * record the item. setUp signs up a user and keeps that user's live Store.User record.
 * payForSoundCard opens the screen for one of item 11, checks the label and presses pay. Each test
 * then reads the outcome from the screen and from that record.
 */
package com.fentenor.pupu.ui.account;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.AppTestSupport.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

/** Spending stones on an item: the server takes the stones and gives the item. */
@RunWith(RobolectricTestRunner.class)
public class StonePayActivityTest {

    private PupuBackend backend;
    private ActivityController<StonePayActivity> controller;
    private Application app;
    /**
     * This is the backend's own record, so its fields show the backend's changes without a reload.
     * Reads that need a consistent view take the store's lock.
     */
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        // signUp's return value is used as the key into the users map.
        user = backend.store().users.get(signUp(backend, app, "13918000003"));
    }

    @After
    public void tearDown() {
        // controller is set only in payForSoundCard, which both tests call.
        controller.pause().stop().destroy();
        backend.stop();
    }

    private StonePayActivity payForSoundCard() {
        // Item 11 with a count of 1 is expected to be labelled with the sound-card type followed
        // by the count, " 1".
        Intent intent = new Intent(app, StonePayActivity.class)
                .putExtra("EXTRA_ITEM_ID", 11).putExtra("EXTRA_COUNT", 1);
        controller = Robolectric.buildActivity(StonePayActivity.class, intent).setup();
        StonePayActivity activity = controller.get();
        assertEquals(app.getString(R.string.card_edit_bottom_card_type_sound) + " 1",
                ((TextView) activity.findViewById(R.id.text)).getText().toString());
        activity.findViewById(R.id.button).performClick();
        return activity;
    }

    @Test
    public void stonesBuyTheItemAndTheScreenReturnsOk() {
        int stones = user.stars;
        StonePayActivity activity = payForSoundCard();
        await("the screen closes", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        synchronized (backend.store()) {
            // One of item 11 costs 30 stones in this test. Under the key item:11 the addon map
            // records the count bought, "1".
            assertEquals(stones - 30, user.stars);
            assertEquals("1", user.addon.get("item:11"));
        }
    }

    @Test
    public void tooFewStonesAreRefused() {
        synchronized (backend.store()) {
            // Ten stones is below the price of 30, so the purchase must be refused.
            user.stars = 10;
        }
        StonePayActivity activity = payForSoundCard();
        await("the refusal", () -> "not enough stones".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());
        // The balance stays at 10 and the screen does not close, so no stones were taken.
        assertEquals(10, user.stars);
    }
}
