/*
 * One test of the stones list, run against a local backend the test starts itself. A first user
 * signs up and creates a card, a second user signs in and gives that card three stones, and then
 * the list screen is opened. The test reads the first row's number and user name, then taps the
 * row and checks the started intent opens the card's detail with its id.
 */
package com.fentenor.pupu.ui.profile;

import static com.fentenor.pupu.AppTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.model.param.CardParam;
import com.fentenor.pupu.ui.card.detail.CommonCardSingleDetailActivity;
import com.fentenor.pupu.util.IntentUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The stones list: the stones the user gave to another user's card; a tap on the row follows its
 * fentenor:// link (DeepLinkRouter) to the card.
 */
@RunWith(RobolectricTestRunner.class)
public class StoneActivityTest {

    private PupuBackend backend;
    /**
     * Assigned in the test; tearDown uses both fields without null checks.
     */
    private ActivityController<StoneActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        backend.stop();
    }

    @Test
    public void listsTheStonesGivenToACardAndOpensItFromTheRow() throws Exception {
        // Started here rather than in a @Before method, so tearDown depends on the test having
        // reached this line.
        backend = new PupuBackend().start().useAsAppServer();
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.signUp(backend, app, "13917000092");
        ServiceFacade.getInstance().enqueueCardCreate(CardParam.ofText("Hello", "A card", 0), null, null);
        // The card is created through an enqueued job, so the test waits for it to reach the
        // store.
        await("the other user's card", () -> !backend.store().cards.isEmpty());
        // The store's only card at this point, created by the first user.
        long card = backend.store().cards.keySet().iterator().next();
        // From here on the app acts as the second user, who gives the stones.
        SignedIn.signIn(backend, app, "13917000091");
        // Three stones with the message "nice" go to the first user's card.
        ServiceFacade.getInstance().getApiService().sendCardStar(card, "nice", 3).checkSuccess();

        controller = Robolectric.buildActivity(StoneActivity.class, IntentUtil.newIntent(app, StoneActivity.class)).setup();
        // The list is the first child of the activity's content view.
        RecyclerView list = (RecyclerView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        // Waits until more than one child is laid out before reading the first row.
        await("the stones row", () -> list.getChildCount() > 1);
        // Three stones given appear as "-3" in the row.
        assertEquals("-3", ((TextView) list.getChildAt(0).findViewById(R.id.number)).getText().toString());
        // The row names the card's owner, the first user, looked up through that user's phone.
        assertEquals(backend.store().users.get(backend.userId("13917000092")).name,
                ((TextView) list.getChildAt(0).findViewById(R.id.user)).getText().toString());

        list.getChildAt(0).performClick();
        Intent next = AppTestSupport.nextStarted(controller.get());
        assertEquals(CommonCardSingleDetailActivity.class.getName(), next.getComponent().getClassName());
        // The card id travels in the "ExtraCardId" extra; -1 is returned if it is missing.
        assertEquals(card, next.getLongExtra("ExtraCardId", -1));
    }
}
