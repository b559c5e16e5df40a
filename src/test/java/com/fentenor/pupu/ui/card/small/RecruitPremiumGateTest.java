/*
 * Signs a user up, refreshes the session through the Login subscriber and a queued logout, then
 * opens the recruit list for an id that is not the signed-in user's. The test checks that the
 * premium offer is visible and that its buy button starts PremiumPayActivity. Login puts the
 * refreshed user into ServiceHolder, and setUp waits for that before any test runs.
 */
package com.fentenor.pupu.ui.card.small;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.AppTestSupport.nextStarted;
import static com.fentenor.pupu.AppTestSupport.signUp;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.controller.account.CurrentUserJob;
import com.fentenor.pupu.ui.pack.edit.PremiumPayActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A premium gate: another user's recruit list sends a user without premium to premium pay. */
@RunWith(RobolectricTestRunner.class)
public class RecruitPremiumGateTest {

    private PupuBackend backend;
    private ActivityController<RecruitListActivity> controller;
    private Application app;

    /** Keeps the signed-in user as the login screens do. */
    public static class Login {
        @Subscribe public void on(CurrentUserJob.UserProvider e) { ServiceHolder.setService(e.getUser()); }
    }

    /**
     * One instance, so tearDown unregisters the object that setUp registered.
     */
    private final Login login = new Login();

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        // Cleared first, so the getFeed check below sees only this test's session.
        ServiceHolder.reset();
        signUp(backend, app, "13918000006");
        // Registered before the logout is enqueued, so the user event that follows finds a
        // subscriber.
        ServiceFacade.eventBus().register(login);
        ServiceFacade.getInstance().enqueueLogout();
        await("the signed-in user", () -> ServiceHolder.getFeed() != null);
    }

    @After
    public void tearDown() {
        ServiceFacade.eventBus().unregister(login);
        ServiceHolder.reset();
        // Assumes the test set controller; the only test here always does.
        controller.pause().stop().destroy();
        backend.stop();
    }

    @Test
    public void withoutPremiumAnotherUsersRecruitListOffersPremiumPay() {
        // An id computed from ServiceHolder's timestamp plus 1000, passed as the other user's id;
        // no user is signed up for it.
        long other = ServiceHolder.getTimestamp() + 1000;
        controller = Robolectric.buildActivity(RecruitListActivity.class, RecruitListActivity.createIntent(app,
                RecruitListActivity.IntentParams.of(other))).setup();
        RecruitListActivity activity = controller.get();
        View buy = activity.findViewById(R.id.buy);
        // The check is on the buy button's parent, the container the gate shows or hides.
        assertEquals(View.VISIBLE, ((View) buy.getParent()).getVisibility());
        buy.performClick();
        assertEquals(PremiumPayActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
