package com.fentenor.pupu.ui.account;

import static com.fentenor.pupu.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.fentenor.pupu.R;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.backend.Store;
import com.fentenor.pupu.util.PreferenceHelper;
import com.fentenor.pupu.wechat.UserInfoResponse;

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
        controller = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        backend.stop();
    }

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
        assertEquals(4, PreferenceHelper.getDefaultPreferences(app).getInt("login_account_type", 0));
    }

    @Test
    public void weChatAsksForItsAppThenItsAnswerSignsIn() {
        LoginActivity login = controller.get();
        // No WeChat app on this device: the SDK's check fails and the screen says so.
        login.findViewById(R.id.bg_wechat).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // WeChat's own answer (its OAuth server is not stood in) goes on as AuthEventHandler hands it.
        UserInfoResponse info = new UserInfoResponse();
        info.openid = "wx-open-id-1";
        info.nickname = "Wei";
        ServiceFacade.accountService().onWechatAuthorized("REG", info);
        await("wechat login finishes", login::isFinishing);
        Store.User user = userWith(u -> "wx-open-id-1".equals(u.wechatOpenId));
        assertNotNull(user);
        assertEquals("Wei", user.name);
        assertEquals(user.token, TokenStore.getToken(app));
    }
}
