/*
 * Robolectric tests of two account screens, run against a local PupuBackend that each test starts
 * as the app's server. setUp signs up PHONE and hands the signed-in user to ServiceHolder. The
 * tests then drive VerifyPasswordActivity, or AccountMoreActivity leading to
 * UnregisterAccountActivity, through their views and dialogs. Outcomes are checked in activity
 * results, on-screen messages and the backend's record for PHONE. Every activity is opened through
 * start(), so tearDown can shut each one down before the backend stops.
 */
package com.fentenor.pupu.ui.account;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.ComposeTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.controller.account.CurrentUserJob;
import com.fentenor.pupu.kt.ui.AccountMoreActivity;
import com.fentenor.pupu.kt.ui.LaunchActivity;
import com.fentenor.pupu.user.UserOwner;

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

import de.keyboardsurfer.android.widget.crouton.Crouton;

/** Confirming the password, and deleting the account from the "more" page. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    /**
     * After the account is deleted, backend.userId(PHONE) returns 0, and the delete test waits for
     * exactly that.
     */
    private static final String PHONE = "13910000201";

    private PupuBackend backend;
    private Application app;
    /**
     * The id that signUp returned. The failing tests compare it with backend.userId(PHONE) to
     * prove the account still exists.
     */
    private long userId;
    /**
     * Each controller that start() builds is kept here so tearDown can take it down. Otherwise
     * activities from one test would stay alive while the next runs.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        userId = AppTestSupport.signUp(backend, app, PHONE);
        // The launcher holds the signed-in user before any of these screens opens.
        java.lang.reflect.Field user = CurrentUserJob.UserRecord.class.getDeclaredField("mUser");
        // getDeclaredField throws if mUser is missing, which is why setUp declares throws
        // Exception. setAccessible lets get() read the field whatever its access modifier.
        user.setAccessible(true);
        ServiceHolder.setService((UserOwner) user.get(
                ServiceFacade.getInstance().getApiService().getAccountCommon()));
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            // Each controller is taken back down in lifecycle order, and all of this happens
            // before the backend they talked to is stopped.
            c.pause().stop().destroy();
        }
        backend.stop();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist as soon
        // as this returns.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private VerifyPasswordActivity verify(String password) {
        VerifyPasswordActivity verify = start(VerifyPasswordActivity.class, VerifyPasswordActivity.createIntent(app));
        // The field and the button have no id: they follow the header in the layout.
        ViewGroup form = (ViewGroup) verify.findViewById(R.id.header_view).getParent();
        ((EditText) form.getChildAt(2)).setText(password);
        // Clicking sends the password to the backend. The answer comes back asynchronously, which
        // is why the callers await instead of asserting at once.
        form.getChildAt(3).performClick();
        return verify;
    }

    @Test
    public void theRightPasswordIsConfirmed() {
        VerifyPasswordActivity verify = verify("secret1");
        await("confirmed", verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        // The confirmed password is returned to the caller in the result intent under the
        // "verifyPWD" key.
        assertEquals("secret1", shadowOf(verify).getResultIntent().getStringExtra("verifyPWD"));
    }

    @Test
    public void aWrongPasswordShowsTheServerMessage() {
        VerifyPasswordActivity verify = verify("nope");
        TextView header = verify.findViewById(R.id.header_view);
        // The header doubles as the error line, so the test waits until it holds any text before
        // comparing it.
        await("the error", () -> header.getText().length() > 0);
        assertEquals("wrong password", header.getText().toString());
        assertFalse(verify.isFinishing());
    }
    private UnregisterAccountActivity openUnregister() {
        // The "more" page's entry is found by its label through ComposeTestSupport, so that
        // support is installed before the page is built.
        ComposeTestSupport.install();
        AccountMoreActivity more = start(AccountMoreActivity.class, new Intent(app, AccountMoreActivity.class));
        ComposeTestSupport.click(more, app.getString(R.string.label_unregister_account));
        // Robolectric records started activities but does not launch them, so the intent the click
        // produced is started here by hand.
        return start(UnregisterAccountActivity.class, nextStarted(more));
    }

    @Test
    public void theNameThenThePasswordDeleteTheAccount() {
        UnregisterAccountActivity unregister = openUnregister();
        // The unregister screen reuses one input and one button for two steps: first the account's
        // own name, then the password.
        type(unregister, R.id.input, ServiceHolder.getAccount().getName());
        unregister.findViewById(R.id.button).performClick();
        type(unregister, R.id.input, "secret1");
        unregister.findViewById(R.id.button).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the account is gone", () -> backend.userId(PHONE) == 0);
        // the request runs on RxJava's io thread; its progress dialog shows until the answer comes
        await("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing the success dialog's button starts the launcher. By then the stored token is
        // gone, so the app is signed out.
        Intent launch = nextStarted(unregister);
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
        assertNull(TokenStore.getToken(app));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndKeepsTheAccount() {
        UnregisterAccountActivity unregister = openUnregister();
        type(unregister, R.id.input, ServiceHolder.getAccount().getName());
        unregister.findViewById(R.id.button).performClick();
        type(unregister, R.id.input, "nope");
        unregister.findViewById(R.id.button).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Here the server's refusal is shown as a crouton placed in the window's decor view, not
        // in the screen's own layout. The test polls until that view holds the server's text.
        await("the server's message", () -> {
            TextView message = unregister.getWindow().getDecorView().findViewById(R.id.crouton_text);
            return message != null && "wrong password".contentEquals(message.getText());
        });
        assertFalse(unregister.isFinishing());
        assertEquals(userId, backend.userId(PHONE));
        // Clears the croutons queued by this test so they do not carry over into later tests.
        Crouton.cancelAllCroutons();
    }

    @Test
    public void aWrongNameStopsAtTheFirstStep() {
        UnregisterAccountActivity unregister = openUnregister();
        type(unregister, R.id.input, "someone else");
        unregister.findViewById(R.id.button).performClick();
        // A name that does not match keeps the first step's name hint in place, so the password
        // step never appears and no request deletes the account.
        assertEquals(app.getString(R.string.hint_input_name),
                ((EditText) unregister.findViewById(R.id.input)).getHint().toString());
        assertEquals(userId, backend.userId(PHONE));
    }
}
