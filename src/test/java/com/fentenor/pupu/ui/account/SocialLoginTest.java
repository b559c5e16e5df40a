/*
 * Exercises the login screen's Weibo and WeChat sign-ins against an in-process backend. Weibo is
 * started from its button alone. WeChat is completed by answerFromWeChat, which builds the SDK's
 * auth response, delivers it the way the SDK does and runs WXEntryActivity, so that the app trades
 * the code with the backend. Success is read from the backend's Store through userWith, under the
 * store's lock, and from TokenStore. Failure is observed by counting PUWechatAuthFailedEvent posts
 * on the app's event bus.
 */
package com.fentenor.pupu.ui.account;

import static com.fentenor.pupu.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.fentenor.pupu.R;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.backend.Store;
import com.fentenor.pupu.event.account.PUWechatAuthFailedEvent;
import com.fentenor.pupu.util.PreferenceHelper;
import com.fentenor.pupu.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Logging in through Weibo and WeChat from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    private PupuBackend backend;
    private Application app;
    private ActivityController<LoginActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        // The login screen is built for every test, including the failure test that never touches
        // it, so tearDown can always destroy controller.
        controller = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        backend.stop();
    }

    /**
     * Returns the first user that matches, or null if none does. The whole stream runs under the
     * store's lock because backend threads may change the users map.
     */
    private Store.User userWith(java.util.function.Predicate<Store.User> p) {
        synchronized (backend.store()) {
            return backend.store().users.values().stream().filter(p).findFirst().orElse(null);
        }
    }

    @Test
    public void weiboSignsInANewUser() {
        LoginActivity login = controller.get();
        login.findViewById(R.id.bg_weibo).performClick();
        await("weibo login finishes", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        Store.User user = userWith(u -> "stand-in-weibo-uid".equals(u.weiboUid));
        assertNotNull(user);
        assertEquals(user.token, TokenStore.getToken(app));
        // After a Weibo sign-in the test expects 4 under login_account_type; reading the default 0
        // would mean no type was written.
        assertEquals(4, PreferenceHelper.getDefaultPreferences(app).getInt("login_account_type", 0));
    }

    @Test
    public void weChatAsksForItsAppThenItsAnswerSignsIn() {
        LoginActivity login = controller.get();
        // No WeChat app on this device: the SDK's check fails and the screen says so.
        login.findViewById(R.id.bg_wechat).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The answer is sent straight to the app, so this sign-in works even though the WeChat app
        // check failed above.
        answerFromWeChat("code-1");
        await("wechat login finishes", login::isFinishing);
        // The expected open id and the expected name both carry the code, which ties the user
        // found here to this answer.
        Store.User user = userWith(u -> "wx-openid-code-1".equals(u.wechatOpenId));
        assertNotNull(user);
        assertEquals("wx-code-1", user.name);
        assertEquals(user.token, TokenStore.getToken(app));
    }

    @Test
    public void weChatsHostFailingTellsTheSignInFailed() {
        // A route handler that throws makes the backend fail the code exchange.
        backend.open("/sns/oauth2/access_token", c -> {
            throw new IllegalStateException("WeChat's host is down");
        });
        Failures failures = new Failures();
        // The counter is registered before the answer is sent so that no event is missed. It is
        // unregistered in finally so it does not stay on the shared bus after a failed await.
        ServiceFacade.eventBus().register(failures);
        try {
            answerFromWeChat("code-2");
            await("the failure told", () -> failures.count > 0);
        } finally {
            ServiceFacade.eventBus().unregister(failures);
        }
        // A failed WeChat exchange leaves the login screen open.
        assertFalse(controller.get().isFinishing());
    }

    public static class Failures {
        int count;

        @Subscribe
        public void on(PUWechatAuthFailedEvent event) {
            count++;
        }
    }

    /**
     * WeChat's answer, sent to WXEntryActivity as its SDK sends it: a code that the WeChat host
     * (here the stand-in) trades for the user's profile.
     */
    private void answerFromWeChat(String code) {
        // ERR_OK with a code is the success case that makes the app start the exchange. The state
        // is set to REG.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "REG";
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        // The bundle gets the same token pair the SDK puts on the messages it sends.
        answer.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = answer;
        // send only starts an activity in the target package, and Robolectric records that start
        // instead of running it. The test therefore checks the intent and builds WXEntryActivity
        // from it itself.
        MMessageActV2.send(app, args);
        Intent entry = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), entry.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, entry).setup();
    }
}
