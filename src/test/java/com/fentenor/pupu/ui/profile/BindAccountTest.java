/*
 * Binds an e-mail address or a second phone number to the signed-up account, with both screens
 * driven through one flow in fill. fill builds the screen, types the account, asks for a code,
 * waits until the backend has issued one for that account, then types either that code or a fixed
 * other one and taps OK. The controller that fill sets is the one tearDown closes. Success shows
 * as the screen finishing with RESULT_OK and backend.userId mapping the account to the user;
 * failure shows as an error message, an open screen and no mapping.
 */
package com.fentenor.pupu.ui.profile;

import static com.fentenor.pupu.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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

/** Binding an e-mail address or another phone number to the account with a code sent to it. */
@RunWith(RobolectricTestRunner.class)
public class BindAccountTest {

    private static final String PHONE = "13910000601";

    private PupuBackend backend;
    private Application app;
    private long userId;
    /**
     * Set only by fill, so every test has to call fill or tearDown hits a null controller.
     */
    private ActivityController<?> controller;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        userId = AppTestSupport.signUp(backend, app, PHONE);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        backend.stop();
    }

    /**
     * accountField is the screen's own input id, which differs between the e-mail and the phone
     * screens.
     */
    private Activity fill(Class<? extends Activity> screen, int accountField, String account, boolean rightCode) {
        controller = Robolectric.buildActivity(screen, new Intent(app, screen)).setup();
        Activity bind = (Activity) controller.get();
        ((EditText) bind.findViewById(accountField)).setText(account);
        bind.findViewById(R.id.bind_verification_button).performClick();
        // lastCode stays null until the backend has issued a code for this exact account, so
        // typing cannot start too early.
        await("a code", () -> backend.lastCode(account) != null);
        ((EditText) bind.findViewById(R.id.bind_input_verification_text))
                .setText(rightCode ? backend.lastCode(account) : "000000");
        bind.findViewById(R.id.btn_ok).performClick();
        return bind;
    }

    @Test
    public void anEmailWithItsCodeIsBound() {
        String email = "bind601@example.com";
        Activity bind = fill(BindEamilActivity.class, R.id.bind_input_email_text, email, true);
        // The screen closes itself only after the server accepts the bind, so finishing marks
        // success.
        await("bound", bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals(userId, backend.userId(email));
    }

    @Test
    public void aWrongCodeBindsNothingAndSaysWhy() {
        String phone = "13910000602";
        Activity bind = fill(BindMobileActivity.class, R.id.bind_input_mobile_text, phone, false);
        TextView error = bind.findViewById(R.id.error_message);
        // The error view starts empty and is filled from the server's refusal.
        await("the server's error", () -> error.getText().length() > 0);
        assertFalse(bind.isFinishing());
        // A userId of 0 means no account holds this phone, so nothing was bound.
        assertEquals(0, backend.userId(phone));
    }
}
