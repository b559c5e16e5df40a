/*
 * Tests of the settings screen against a local backend: the user's name and description, WeChat
 * binding, the feedback entry and logout. setUp signs a user in through SignedIn and keeps the id;
 * each test builds the activity itself after any change to the account, and tearDown closes it and
 * stops the backend. The binding test builds WeChat's reply with that SDK's own classes and routes
 * it through WXEntryActivity, then checks the store, the toast and the screen's label.
 */
package com.fentenor.pupu.ui.profile;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.AppTestSupport.nextStarted;
import static com.fentenor.pupu.AppTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.backend.Store;
import com.fentenor.pupu.kt.ui.LaunchActivity;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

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

/**
 * Settings: the signed-in user and WeChat binding (WeChat's answer binds the same user), its entries open their screens, and logout signs
 * out back to the launch screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Used to sign in and again to check that binding kept the phone on the same user.
     */
    private static final String PHONE = "13917000081";

    private PupuBackend backend;
    private ActivityController<SettingsActivity> controller;
    private Application app;
    /**
     * Id returned by SignedIn.signIn, compared against backend.userId after binding.
     */
    private long userId;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        userId = SignedIn.signIn(backend, app, PHONE);
    }

    @After
    public void tearDown() {
        // Every test must assign controller, because tearDown calls it without a null check.
        controller.pause().stop().destroy();
        backend.stop();
    }

    @Test
    public void showsTheUserAndBindsWechat() {
        Store.User me = backend.store().users.get(userId);
        // Set on the store's record and followed by refresh, so the account the screen reads
        // carries the description.
        me.description = "Reads at night";
        SignedIn.refresh();
        // Built after the refresh so the screen shows the changed account.
        controller = Robolectric.buildActivity(SettingsActivity.class,
                IntentUtil.newIntent(app, SettingsActivity.class)).setup();
        SettingsActivity settings = controller.get();
        assertEquals(me.name, ((TextView) settings.findViewById(R.id.name)).getText().toString());
        assertEquals("Reads at night", ((TextView) settings.findViewById(R.id.description)).getText().toString());

        // Robolectric has no WeChat app, so the SDK's sender answers with its hint.
        settings.findViewById(R.id.wechat).performClick();
        // The hint dialog appears asynchronously after the click.
        await("the WeChat hint", () -> ShadowDialog.getLatestDialog() != null);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                app.getString(R.string.wechat_not_installed)));
        TextView state = settings.findViewById(R.id.wechat_state);
        // Before WeChat's reply arrives, the label reads as not bound.
        assertEquals(app.getString(R.string.wechat_not_bind), state.getText().toString());

        // WeChat's answer to the binding (state BD), sent to WXEntryActivity as its SDK sends it.
        SendAuth.Resp resp = new SendAuth.Resp();
        // A successful reply with an authorisation code; state "BD" marks it as the answer to a
        // binding.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "code-81";
        resp.state = "BD";
        // Args aim the SDK's send at this app's package, where WXEntryActivity receives it.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // The token key and value mark the bundle as an SDK message, in the form the SDK itself
        // sends.
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.send(app, args);
        // send only records a started intent in Robolectric, so that intent is taken and used to
        // build WXEntryActivity by hand.
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        await("the success message", () -> app.getString(R.string.account_wechat_bound_success)
                .equals(ShadowToast.getTextOfLatestToast()));
        // The backend turns code "code-81" into the open id "wx-openid-code-81" and stores it on
        // this same record.
        assertEquals("wx-openid-code-81", me.wechatOpenId);
        // The phone still resolves to the original id, so binding attached WeChat to the existing
        // user and did not create another.
        assertEquals(userId, backend.userId(PHONE));
        // The same TextView, read before the reply, now shows the bound text.
        assertEquals(app.getString(R.string.wechat_bind), state.getText().toString());
    }

    @Test
    public void opensFeedbackAndLogsOut() {
        controller = Robolectric.buildActivity(SettingsActivity.class,
                IntentUtil.newIntent(app, SettingsActivity.class)).setup();
        SettingsActivity settings = controller.get();
        settings.findViewById(R.id.feedback).performClick();
        // nextStarted gives the intent the click started.
        assertEquals(FeedbackActivity.class.getName(), nextStarted(settings).getComponent().getClassName());

        settings.findViewById(R.id.logout).performClick();
        // The token is already gone right after the click, with no await, so logout clears it
        // synchronously.
        assertFalse(TokenStore.hasToken(app));
        assertEquals(LaunchActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        // Logout starts the launch screen and finishes settings.
        assertTrue(settings.isFinishing());
    }
}
