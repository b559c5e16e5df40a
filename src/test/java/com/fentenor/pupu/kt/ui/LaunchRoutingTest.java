/*
 * Tests the launcher's routing against a local backend. Each test builds LaunchActivity and
 * accepts the privacy dialog, then checks what follows from the token in TokenStore and the
 * backend's replies. With no token, or with a token the backend refuses, the login and register
 * buttons show. A registered user's token starts the home screen, or the lock screen first when a
 * pattern is saved. Replies arrive on background jobs, so the tests advance the main looper and
 * poll until the expected state appears.
 */
package com.fentenor.pupu.kt.ui;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.AppTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.LockPatternStore;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.network.PupuApiService;
import com.fentenor.pupu.ui.card.CardTestSupport;
import com.fentenor.pupu.ui.home.PUHomeActivity;
import com.fentenor.pupu.ui.lock.CompareLockActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The launcher: privacy dialog first, then routing by the stored token and the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class LaunchRoutingTest {

    private PupuBackend backend;
    private ActivityController<LaunchActivity> controller;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // setUp does not build the launcher: each test builds it in launchAndAgree, and tearDown
        // relies on that having run.
        backend = new PupuBackend().start();
        backend.useAsAppServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // The screen leaves the event bus, as it does when Android destroys it.
        controller.pause().stop().destroy();
        backend.stop();
    }

    /**
     * The privacy dialog is the latest dialog right after setup. Clicking its positive button is
     * what lets routing go on.
     */
    private LaunchActivity launchAndAgree() {
        controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        LaunchActivity activity = controller.get();
        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return activity;
    }

    @Test
    public void withNoTokenTheLoginAndRegisterButtonsShow() {
        LaunchActivity activity = launchAndAgree();
        // Advancing the main looper two seconds lets the launcher's delayed work run before the
        // buttons are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_button).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.register_button).getVisibility());
    }

    @Test
    public void aTokenTheServerRefusesIsClearedAfterItsMessageAndTheButtonsShow() {
        // The backend does not know this token, so it answers with "please sign in again".
        TokenStore.saveToken(app, "a-token-the-server-does-not-know");
        LaunchActivity activity = launchAndAgree();
        await("the server's message", () -> shows(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "please sign in again"));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only after the message dialog is dismissed do the buttons show and the stored token
        // become empty.
        View login = activity.findViewById(R.id.login_button);
        await("the launch buttons", () -> login.getVisibility() == View.VISIBLE);
        await("the token cleared", () -> TextUtils.isEmpty(TokenStore.getToken(app)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.register_button).getVisibility());
    }

    @Test
    public void theLaunchShowsHowManyCardsTheServerHolds() throws Exception {
        // The sign-up gives a token that the two publishes use. Clearing it afterwards makes the
        // launcher start signed out, so the count must show without a sign-in.
        AppTestSupport.signUp(backend, app, "13800000003");
        CardTestSupport.publish("one");
        CardTestSupport.publish("two");
        TokenStore.clearToken(app);
        TextView count = launchAndAgree().findViewById(R.id.card_count_content);
        await("the card count", () -> "2".equals(count.getText().toString()));
    }

    /** Runs the main looper and lets the background jobs answer until the launcher acts. */
    private Intent awaitStarted(LaunchActivity activity) throws InterruptedException {
        // Each round advances the main looper 100 ms and then sleeps 50 ms of real time so backend
        // threads can answer. After 100 rounds, about 5 seconds of sleeping, it returns null,
        // which the callers' assertNotNull reports.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private void signInAsANewUser() throws Exception {
        String phone = "13800000002";
        PupuApiService api = ServiceFacade.getInstance().getApiService();
        // The code is requested for registration ("REG"). registerMobile then uses the code the
        // backend recorded for the phone. checkSuccess makes either failed call fail the test.
        api.sendMobileValidCode(phone, "REG").checkSuccess();
        api.registerMobile(phone, "secret1", backend.lastCode(phone)).checkSuccess();
        // Saving the backend's token for the phone leaves the app in the state a completed login
        // would.
        TokenStore.saveToken(app, backend.token(phone));
    }

    @Test
    public void theTokenOfARegisteredUserLeadsToTheHomeScreen() throws Exception {
        signInAsANewUser();
        Intent next = awaitStarted(launchAndAgree());
        assertNotNull(next);
        assertEquals(PUHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withALockSetTheLockScreenComesBeforeHome() throws Exception {
        signInAsANewUser();
        // A saved lock pattern must route to CompareLockActivity ahead of home.
        LockPatternStore.savePattern(app, "0,1,2,5");
        Intent next = awaitStarted(launchAndAgree());
        assertNotNull(next);
        assertEquals(CompareLockActivity.class.getName(), next.getComponent().getClassName());
    }
}
