/*
 * Tests the pay-code page of the renewal screens against an in-process backend that holds one
 * valid pay code. setUp clears the loaded user, signs a user up and adds the code. enterCode then
 * opens a screen, types a code and presses pay, and each test checks the outcome. The outcomes are
 * premium on the backend's user record, which premium() reads under the store's lock, the dialog
 * or result the screen shows, and the toast sent on refusal.
 */
package com.fentenor.pupu.ui.account;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.AppTestSupport.nextStarted;
import static com.fentenor.pupu.AppTestSupport.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.backend.PayRoutes;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.ui.home.PUHomeActivity;

import de.keyboardsurfer.android.widget.crouton.Crouton;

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

/** Renewal with a pay code: the pay-code page of the renewal screens and the server's check. */
@RunWith(RobolectricTestRunner.class)
public class UserRenewalActivityTest {

    private PupuBackend backend;
    /**
     * The wildcard lets one field hold either UserRenewalActivity or its
     * RegisterUserRenewalActivity subclass, since the tests open both.
     */
    private ActivityController<? extends UserRenewalActivity> controller;
    private Application app;
    private long userId;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        // No user is loaded yet, as in a fresh start: the screens read premium from here.
        ServiceHolder.reset();
        userId = signUp(backend, app, "13918000002");
        // PC-1001 is the only code added, so PC-9999 in aWrongCodeIsRefused is unknown to the
        // backend.
        PayRoutes.addPayCodeForTest(backend, "PC-1001");
    }

    @After
    public void tearDown() {
        // Croutons still queued would wait for this test's looper, which is gone after it.
        Crouton.cancelAllCroutons();
        controller.pause().stop().destroy();
        backend.stop();
    }

    /** Opens the screen, types the code into its pay-code page and presses pay. */
    private Activity enterCode(Class<? extends UserRenewalActivity> screen, String code) {
        // The screen is built without an intent.
        controller = Robolectric.buildActivity(screen).setup();
        Activity activity = controller.get();
        TextView input = activity.findViewById(R.id.input);
        // findViewById returns null when the pay-code page is not the one shown, and the assertion
        // message names that case.
        assertNotNull("the pay-code page shows", input);
        input.setText(code);
        activity.findViewById(R.id.pay).performClick();
        return activity;
    }

    private boolean premium() {
        synchronized (backend.store()) {
            return backend.store().users.get(userId).premium;
        }
    }

    @Test
    public void aPayCodeRenewsPremiumAndTheRegisterDoneDialogReadsAndItsButtonGoesHome() {
        Activity activity = enterCode(UserRenewalActivity.class, "PC-1001");
        await("premium on", this::premium);
        // The backend's payCodes map records which user id redeemed each code.
        assertEquals(Long.valueOf(userId), backend.store().payCodes.get("PC-1001"));
        // The dialog appears only after the backend's reply, so the test polls for it before
        // reading its views.
        await("the register-done dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.title);
        TextView button = dialog.findViewById(R.id.bt);
        assertEquals(app.getString(R.string.register_done_title), title.getText().toString());
        assertEquals(app.getString(R.string.welcome_start), button.getText().toString());
        assertTrue(title.isShown() && button.isShown());
        button.performClick();
        assertFalse(dialog.isShowing());
        // The dialog's button closes it and starts home from the renewal screen.
        assertEquals(PUHomeActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void onRegisteringAPayCodeReturnsOk() {
        Activity activity = enterCode(RegisterUserRenewalActivity.class, "PC-1001");
        await("the screen closes", activity::isFinishing);
        // Opened from registration, the screen returns RESULT_OK and finishes instead of showing
        // the dialog.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        assertEquals(true, premium());
    }

    @Test
    public void aWrongCodeIsRefused() {
        enterCode(UserRenewalActivity.class, "PC-9999");
        // A refused code is shown as a toast, and premium stays off.
        await("the refusal", () -> "invalid pay code".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(premium());
    }
}
