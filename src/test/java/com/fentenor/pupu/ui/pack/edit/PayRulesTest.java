/*
 * Checks rules shared by the pay screens, each against a fresh in-process backend and a newly
 * signed-up user, with ServiceHolder reset so no user is held over from an earlier test. One test
 * forces the Alipay test hook to report payment and shows that the server still refuses it. One
 * saves a token the backend does not know and shows that no prices load. One feeds
 * WXPayEntryActivity a pay result built by hand and shows that no result is posted. One opens the
 * common pay screen and checks which requests it made. tearDown clears the hook and queued
 * croutons, then closes whichever screen the controller field holds.
 */
package com.fentenor.pupu.ui.pack.edit;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.AppTestSupport.nextStarted;
import static com.fentenor.pupu.AppTestSupport.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.ui.home.PUHomeActivity;
import com.fentenor.pupu.wechat.PayEventHandler;
import com.fentenor.pupu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** What the pay screens rest on: the server decides what is paid, and each screen's own prices. */
@RunWith(RobolectricTestRunner.class)
public class PayRulesTest {

    private PupuBackend backend;
    /**
     * Whichever pay screen the test opened through a controller kept here, or null; tearDown
     * closes it only when set.
     */
    private ActivityController<? extends BasePayActivity> controller;
    private Application app;
    private long userId;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        ServiceHolder.reset();
        userId = signUp(backend, app, "13918000007");
    }

    @After
    public void tearDown() {
        // Croutons still queued would wait for this test's looper, which is gone after it.
        Crouton.cancelAllCroutons();
        // Clears the forced payment status so it does not carry into the next test.
        PayTask.setResultStatusForTest(null);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    /**
     * The intent comes from PremiumPayActivity.newIntent and is retargeted with setClass, so every
     * BasePayActivity gets the same extras; this returns once the list has an adapter, that is,
     * once the prices have arrived.
     */
    private BasePayActivity openWithPrices(Class<? extends BasePayActivity> screen) {
        controller = Robolectric.buildActivity(screen, PremiumPayActivity.newIntent(app, true)
                .setClass(app, screen)).setup();
        RecyclerView list = controller.get().findViewById(R.id.list);
        await("the prices", () -> list.getAdapter() != null);
        return controller.get();
    }

    @Test
    public void aPaymentTheServerHasNotHadIsNotPremium() {
        // The SDK says paid, but no payment reached the server: the report is refused.
        PayTask.setResultStatusForTest("9000");
        BasePayActivity activity = openWithPrices(PremiumPayActivity.class);
        activity.findViewById(R.id.pay).performClick();
        // On refusal the screen starts home, shows the server's message as a toast and finishes.
        assertEquals(PUHomeActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals("order not paid", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The backend's user record stays without premium.
        assertFalse(backend.store().users.get(userId).premium);
    }

    @Test
    public void aSignedOutUserGetsNoPrices() {
        // A token the backend has not issued, so the price request is refused.
        TokenStore.saveToken(app, "expired-token");
        controller = Robolectric.buildActivity(PremiumPayActivity.class, PremiumPayActivity.newIntent(app, true)).setup();
        await("the server's refusal", () -> "please sign in again".equals(ShadowToast.getTextOfLatestToast()));
        // No adapter means the price list was never filled.
        assertNull(((RecyclerView) controller.get().findViewById(R.id.list)).getAdapter());
    }

    @Test
    public void aPayResultNotFromWechatIsIgnored() {
        // WeChat's answer comes back through WXPayEntryActivity; a forged one brings no result.
        PayResp resp = new PayResp();
        // The hand-made result claims success, so the refusal cannot rest on the error code.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // Set to null so tearDown closes nothing; the entry activity is not kept and finishes by
        // itself.
        controller = null;
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class,
                new Intent(app, WXPayEntryActivity.class).putExtras(extras)).setup().get();
        assertTrue(entry.isFinishing());
        assertNull(ServiceFacade.eventBus().getStickyEvent(PayEventHandler.PayResult.class));
    }

    @Test
    public void theCommonPayScreenListsItsItemsPrices() {
        openWithPrices(CommonPayActivity.class);
        // The common screen fetches its prices through the item listById route and makes no
        // package delete call along the way.
        assertTrue(backend.requests().contains("/api/1/item/listById"));
        assertFalse(backend.requests().contains("/api/1/pg/delete"));
    }
}
