/*
 * Drives the registration screen end to end against a backend started in-process and set as the
 * app's server. fillIn opens RegisterActivity, types an account, asks for a code, waits until the
 * backend has issued one, and then submits either that code or six zeros. Each test then checks
 * where the flow goes next, whether the backend's token reached TokenStore, and, for a new user,
 * the launcher's chain from its dialog through the egg screen and the profile screen to home.
 * Every activity built through start is kept in controllers, so that tearDown can destroy it
 * before the backend stops.
 */
package com.fentenor.pupu.ui.account;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.fentenor.pupu.R;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.kt.ui.LaunchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Registering with a code, then the egg intro and the new profile the launcher leads to. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Three tests share this number; setUp starts a new backend before each test.
     */
    private static final String PHONE = "13910000101";

    private PupuBackend backend;
    private Application app;
    /**
     * Activities built in the current test, in start order. tearDown pauses, stops and destroys
     * each of them before stopping the backend.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // start() and useAsAppServer() are chained on the same instance, so the app's requests go
        // to this backend for the whole test.
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
        backend.stop();
    }

    /**
     * setup() takes the activity through creation to a resumed, visible state before it is
     * returned. Its controller is recorded so that tearDown can dispose of it.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private RegisterActivity fillIn(String account, boolean rightCode) {
        RegisterActivity register = start(RegisterActivity.class, new Intent(app, RegisterActivity.class));
        // An address containing @ switches the account type to email before the account is typed;
        // a phone number keeps the screen's default type.
        if (account.contains("@")) {
            register.findViewById(R.id.account_type).performClick();
        }
        type(register, R.id.input_account, account);
        register.findViewById(R.id.verify).performClick();
        // The backend issues the code only after the verify request reaches it, off the main
        // thread. Without this wait, lastCode could still be null when the code field is filled.
        await("a code", () -> backend.lastCode(account) != null);
        // The wrong branch types six zeros, which aWrongCodeRegistersNobody expects the backend to
        // refuse.
        type(register, R.id.input_code, rightCode ? backend.lastCode(account) : "000000");
        // Choosing the pay-code option is why a successful registration leads to
        // RegisterUserRenewalActivity.
        register.findViewById(R.id.pay_type_code).performClick();
        register.findViewById(R.id.next).performClick();
        return register;
    }

    @Test
    public void aPhoneAndItsCodeRegisterAndLeadToThePayCode() {
        RegisterActivity register = fillIn(PHONE, true);
        Intent pay = nextStarted(register);
        assertEquals(RegisterUserRenewalActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(backend.token(PHONE), TokenStore.getToken(app));
        // Robolectric only records the started screen and does not run it, so RESULT_OK is handed
        // back by hand. The register screen then passes RESULT_OK on and finishes.
        shadowOf(register).receiveResult(pay, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertTrue(register.isFinishing());
    }

    @Test
    public void anEmailRegistersToo() {
        String email = "reg101@example.com";
        RegisterActivity register = fillIn(email, true);
        nextStarted(register);
        assertEquals(backend.token(email), TokenStore.getToken(app));
    }

    @Test
    public void aWrongCodeRegistersNobody() {
        RegisterActivity register = fillIn(PHONE, false);
        // Waits until the register request has reached the backend, then idles the main looper for
        // a second so the refusal has been handled before anything is checked.
        await("the failure", () -> backend.requests().contains("/api/1/users/newRegister"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNull(shadowOf(register).getNextStartedActivity());
        // A user id of 0 means the backend holds no user for this phone.
        assertEquals(0, backend.userId(PHONE));
    }

    @Test
    public void aNewUserGoesThroughTheEggIntroToCreateTheProfileAndThenHome() {
        RegisterActivity register = fillIn(PHONE, true);
        nextStarted(register);

        // The launcher is built without an intent. The dialog it shows is the latest one, and its
        // positive button starts the egg screen.
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        controllers.add(launch);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent dan = nextStarted(launch.get());
        assertEquals(DanActivity.class.getName(), dan.getComponent().getClassName());
        DanActivity egg = start(DanActivity.class, dan);
        egg.findViewById(R.id.next).performClick();
        // The egg screen's result code after next is pressed goes back to the launcher, which then
        // starts CreateProfileActivity.
        shadowOf(launch.get()).receiveResult(dan, shadowOf(egg).getResultCode(), null);

        Intent create = nextStarted(launch.get());
        assertEquals(CreateProfileActivity.class.getName(), create.getComponent().getClassName());
        CreateProfileActivity profile = start(CreateProfileActivity.class, create);
        type(profile, R.id.name, "Newcomer");
        profile.findViewById(R.id.save).performClick();
        // Saving goes through the backend, so the screen finishes only after the reply. The store
        // is then read under its own lock because backend threads write it.
        await("the profile is saved", profile::isFinishing);
        synchronized (backend.store()) {
            assertEquals("Newcomer", backend.store().users.get(backend.userId(PHONE)).name);
        }
        // The launcher starts home only after it receives the profile screen's result.
        shadowOf(launch.get()).receiveResult(create, shadowOf(profile).getResultCode(), null);
        Intent home = nextStarted(launch.get());
        assertEquals(com.fentenor.pupu.ui.home.PUHomeActivity.class.getName(), home.getComponent().getClassName());
    }
}
