/*
 * Robolectric tests of logging in against a local PupuBackend. setUp signs up PHONE with the
 * password "secret1" used below, then clears the stored token so each test begins signed out. The
 * tests fill in fields on LoginActivity, CodeLoginActivity, ForgetPasswordActivity and
 * SetPasswordActivity and click their buttons. Where one screen hands over to another, the test
 * feeds the started intent, and later that screen's result, back in by hand. Success is judged by
 * the token the app stores matching the backend's token for PHONE.
 */
package com.fentenor.pupu.ui.account;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.backend.PupuBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Logging in: with account and password, with a code, and a new password after forgetting it. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String PHONE = "13910000001";

    private PupuBackend backend;
    private Application app;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.signUp(backend, app, PHONE);
        // Clearing the token makes the final token checks meaningful: a token present afterwards
        // can only have come from the login under test.
        TokenStore.clearToken(app);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
        backend.stop();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void accountAndPasswordLogIn() {
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, R.id.input_email, PHONE);
        type(login, R.id.input_password, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        await("login finishes", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The stored token must be the exact one the backend issued for PHONE, not merely any
        // non-empty value.
        assertEquals(backend.token(PHONE), TokenStore.getToken(app));
    }

    @Test
    public void aWrongPasswordShowsTheServerMessage() {
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, R.id.input_email, PHONE);
        type(login, R.id.input_password, "wrong");
        login.findViewById(R.id.btn_login).performClick();
        TextView message = login.findViewById(R.id.login_message);
        // The server's refusal is shown in the login_message view, and the test waits until that
        // view holds text.
        await("the error", () -> message.getText().length() > 0);
        assertEquals("wrong account or password", message.getText().toString());
        assertEquals(false, login.isFinishing());
    }
    @Test
    public void aCodeSentToThePhoneLogsIn() {
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        login.findViewById(R.id.code_login).performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so a later
        // nextStarted(login) sees only what was started after this.
        Intent next = shadowOf(login).getNextStartedActivity();
        CodeLoginActivity codeLogin = start(CodeLoginActivity.class, next);
        type(codeLogin, R.id.input_account, PHONE);
        codeLogin.findViewById(R.id.verify).performClick();
        // The backend generates the code asynchronously, so the test polls for it and then types
        // that same code.
        await("a code", () -> backend.lastCode(PHONE) != null);
        type(codeLogin, R.id.input_code, backend.lastCode(PHONE));
        codeLogin.findViewById(R.id.next).performClick();
        await("code login finishes", codeLogin::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(codeLogin).getResultCode());
        assertEquals(backend.token(PHONE), TokenStore.getToken(app));
        // Delivering RESULT_OK from the code login back to LoginActivity makes it finish too. This
        // step is synchronous, so no await is needed.
        shadowOf(login).receiveResult(next, Activity.RESULT_OK, null);
        assertEquals(true, login.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsResetWithACodeAndTheNewOneLogsIn() {
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        login.findViewById(R.id.password_again).performClick();
        Intent forgetIntent = shadowOf(login).getNextStartedActivity();
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, forgetIntent);
        type(forget, R.id.input_find_email, PHONE);
        forget.findViewById(R.id.btn_verification).performClick();
        await("a code", () -> backend.lastCode(PHONE) != null);
        type(forget, R.id.input_verification, backend.lastCode(PHONE));
        forget.findViewById(R.id.btn_ok).performClick();
        // ForgetPasswordActivity sets its result as soon as btn_ok is pressed, without waiting on
        // the server, so this assertion needs no await.
        assertEquals(Activity.RESULT_OK, shadowOf(forget).getResultCode());
        // The forget screen's result intent carries what LoginActivity needs to start
        // SetPasswordActivity, which nextStarted then picks up.
        shadowOf(login).receiveResult(forgetIntent, Activity.RESULT_OK, shadowOf(forget).getResultIntent());

        Intent setIntent = nextStarted(login);
        SetPasswordActivity set = start(SetPasswordActivity.class, setIntent);
        type(set, R.id.input_password, "newsecret");
        set.findViewById(R.id.password_save_button).performClick();
        await("the password is saved", set::isFinishing);
        // Passing SetPasswordActivity's result back lets LoginActivity log in with the new
        // password by itself.
        shadowOf(login).receiveResult(setIntent, Activity.RESULT_OK, shadowOf(set).getResultIntent());
        await("login with the new password", login::isFinishing);
        assertEquals(backend.token(PHONE), TokenStore.getToken(app));
    }

    @Test
    public void aShortNewPasswordAndAWrongCodeAreRejected() {
        // "000000" is a code the backend never sent, so the server is expected to refuse the
        // reset.
        Intent intent = SetPasswordIntents.createResetPasswordIntent(app, PHONE, "000000");
        SetPasswordActivity set = start(SetPasswordActivity.class, intent);
        TextView error = set.findViewById(R.id.error_message);
        // "abc12" has 5 characters and is refused on the device with register_no_password before
        // any request is made. The 6-character "abcdef" passes that check and reaches the server.
        type(set, R.id.input_password, "abc12");
        set.findViewById(R.id.password_save_button).performClick();
        assertEquals(app.getString(R.string.register_no_password), error.getText().toString());
        type(set, R.id.input_password, "abcdef");
        set.findViewById(R.id.password_save_button).performClick();
        await("the server's error", () -> error.getText().length() > 0);
        assertEquals(false, set.isFinishing());
    }
}
