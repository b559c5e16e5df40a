/*
 * Each test types the old password, the new one and its repeat into the screen built in setUp,
 * taps OK, then reads the outcome from the backend. serverPassword gives the stored password and
 * requests() gives the paths the server has received. Mismatched new passwords are stopped on the
 * device, so no updatePassword request is sent. A wrong old password does reach the server and is
 * refused, so the stored password stays "secret1", the one the sign-up left.
 */
package com.fentenor.pupu.ui.profile;

import static com.fentenor.pupu.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.widget.EditText;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.backend.PupuBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Changing the password: the new one twice, checked by the server against the old one. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    private static final String PHONE = "13910000401";

    private PupuBackend backend;
    private Application app;
    private long userId;
    /**
     * Built once in setUp, so change always works on the same screen that tearDown closes.
     */
    private ActivityController<UpdatePasswordActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        userId = AppTestSupport.signUp(backend, app, PHONE);
        controller = Robolectric.buildActivity(UpdatePasswordActivity.class,
                UpdatePasswordActivity.newIntent(app)).setup();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        backend.stop();
    }

    /**
     * Fills all three fields before the tap, since the screen checks the two new ones against each
     * other.
     */
    private UpdatePasswordActivity change(String old, String next, String again) {
        UpdatePasswordActivity screen = controller.get();
        ((EditText) screen.findViewById(R.id.input_password)).setText(old);
        ((EditText) screen.findViewById(R.id.input_new_password)).setText(next);
        ((EditText) screen.findViewById(R.id.input_new_password2)).setText(again);
        screen.findViewById(R.id.btn_ok).performClick();
        return screen;
    }

    private String serverPassword() {
        // Locks the store so the read does not overlap the server thread writing the same user
        // record.
        synchronized (backend.store()) {
            return backend.store().users.get(userId).password;
        }
    }

    @Test
    public void theOldPasswordAndTheNewOneTwiceChangeIt() {
        UpdatePasswordActivity screen = change("secret1", "secret2", "secret2");
        await("the change", screen::isFinishing);
        assertEquals("secret2", serverPassword());
    }

    @Test
    public void differentNewPasswordsAreNotSent() {
        UpdatePasswordActivity screen = change("secret1", "secret2", "secret3");
        // Checked straight after the tap: the mismatch is caught on the device and the screen
        // stays open.
        assertFalse(screen.isFinishing());
        assertFalse(backend.requests().contains("/api/1/account/updatePassword"));
    }

    @Test
    public void aWrongOldPasswordLeavesItUnchanged() {
        UpdatePasswordActivity screen = change("nope", "secret2", "secret2");
        // Waits for the request to reach the server, then runs a second of the main looper so the
        // refusal is handled before the checks.
        await("the server's answer", () -> backend.requests().contains("/api/1/account/updatePassword"));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(screen.isFinishing());
        // The server kept "secret1", so the wrong old password changed nothing.
        assertEquals("secret1", serverPassword());
    }
}
