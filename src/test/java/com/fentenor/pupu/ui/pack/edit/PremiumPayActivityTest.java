/*
 * Walks the premium purchase on PremiumPayActivity against an in-process backend. The screen loads
 * two premium prices, and a pay tap creates one order on the server. What follows depends on the
 * answer from the Alipay test hook, or on a WeChat response handed to WxEventRouter.
 * PayRoutes.confirmPaymentsForTest has the backend treat the user's payments as confirmed; only
 * the tests that call it expect premium to turn on. Results are read straight from the backend
 * store through onlyOrder and the user record. tearDown clears the hook and croutons before
 * closing the screen and the backend.
 */
package com.fentenor.pupu.ui.pack.edit;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.AppTestSupport.shows;
import static com.fentenor.pupu.AppTestSupport.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.backend.PayRoutes;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.backend.Store;
import com.fentenor.pupu.wechat.WxEventRouter;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Buying premium: the premium prices, an order on the server, the SDK's answer and the report. */
@RunWith(RobolectricTestRunner.class)
public class PremiumPayActivityTest {

    private PupuBackend backend;
    private ActivityController<PremiumPayActivity> controller;
    private Application app;
    /**
     * Id of the user signed up in setUp; orders and the premium flag are checked against it.
     */
    private long userId;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        // No user is loaded yet, as in a fresh start: the screens read premium from here.
        ServiceHolder.reset();
        userId = signUp(backend, app, "13918000001");
    }

    @After
    public void tearDown() {
        PayTask.setResultStatusForTest(null);
        // Croutons still queued would wait for this test's looper, which is gone after it.
        Crouton.cancelAllCroutons();
        controller.pause().stop().destroy();
        backend.stop();
    }

    /** Opens the screen as the premium gates do and waits for the premium prices. */
    private PremiumPayActivity openWithPrices() {
        controller = Robolectric.buildActivity(PremiumPayActivity.class,
                PremiumPayActivity.newIntent(app, true)).setup();
        RecyclerView list = controller.get().findViewById(R.id.list);
        await("the premium prices", () -> list.getAdapter() != null);
        // Exactly two prices: the month and year rows that the next tests look for.
        assertEquals(2, list.getAdapter().getItemCount());
        return controller.get();
    }

    /**
     * Fails unless the store holds exactly one order and returns that order, reading under the
     * store's lock.
     */
    private Store.Order onlyOrder() {
        synchronized (backend.store()) {
            assertEquals(1, backend.store().orders.size());
            return backend.store().orders.values().iterator().next();
        }
    }

    @Test
    public void alipayAnswersUnpaidAndPremiumStaysOff() {
        PremiumPayActivity activity = openWithPrices();
        // No payment status is forced, so the Alipay answer is unpaid and the screen shows
        // pay_jump_error.
        activity.findViewById(R.id.pay).performClick();
        View decor = activity.getWindow().getDecorView();
        await("the unpaid message", () -> shows(decor, app.getText(R.string.pay_jump_error)));
        Store.Order order = onlyOrder();
        // payType 2 comes from paying without choosing a mode; choosing pay_mode2_layout in
        // payByWechat gives 1 instead.
        assertEquals(2, order.payType);
        assertEquals(userId, order.userId);
        assertFalse(order.paid);
        assertFalse(backend.store().users.get(userId).premium);
    }

    @Test
    public void listsThePricesAndOrdersTheOneChosen() {
        PremiumPayActivity activity = openWithPrices();
        RecyclerView list = activity.findViewById(R.id.list);
        await("the first price", () -> shows(list, "premium-month ￥12"));
        // The second row may lie outside the viewport, so the list is scrolled and the row awaited
        // before it is clicked.
        list.scrollToPosition(1);
        await("the second price", () -> shows(list, "premium-year ￥98"));
        // findViewHolderForAdapterPosition finds only rows that are laid out, which the await
        // above ensures.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.pay).performClick();
        View decor = activity.getWindow().getDecorView();
        await("the unpaid message", () -> shows(decor, app.getText(R.string.pay_jump_error)));
        // The order carries the item of the chosen row, 2 for the year price.
        assertEquals(2L, onlyOrder().itemId);
    }

    /** Chooses WeChat and pays; here WeChat is not installed, and the app says so. */
    private PremiumPayActivity payByWechat() {
        PremiumPayActivity activity = openWithPrices();
        activity.findViewById(R.id.pay_mode2_layout).performClick();
        activity.findViewById(R.id.pay).performClick();
        // The not-installed dialog appears after the order has been created, as the next line
        // checks.
        await("the WeChat dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && shows(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView(), app.getText(R.string.wechat_not_installed)));
        // The second pay mode produces payType 1.
        assertEquals(1, onlyOrder().payType);
        return activity;
    }

    /** WeChat's answer, as it reaches the app's WeChat handler. */
    private static void wechatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // Calls onResp directly, the entry the app's WeChat handler uses, with only the error code
        // set on the response.
        new WxEventRouter().onResp(resp);
    }

    @Test
    public void wechatCreatesTheOrderAndItsUnpaidAnswerShows() {
        PremiumPayActivity activity = payByWechat();
        // A user cancel counts as unpaid and shows pay_error, not the pay_jump_error text of the
        // Alipay path.
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        View decor = activity.getWindow().getDecorView();
        await("the unpaid message", () -> shows(decor, app.getText(R.string.pay_error)));
        assertFalse(onlyOrder().paid);
        assertFalse(backend.store().users.get(userId).premium);
    }

    @Test
    public void aWechatPaymentTheTestConfirmsTurnsPremiumOn() {
        // Confirmation is turned on before any order exists, so the order made by payByWechat is
        // treated as paid.
        PayRoutes.confirmPaymentsForTest(backend, userId);
        payByWechat();
        wechatAnswers(BaseResp.ErrCode.ERR_OK);
        // Premium is set by the server after the report, so it is awaited on the stored user.
        await("the order paid", () -> backend.store().users.get(userId).premium);
        assertTrue(onlyOrder().paid);
    }

    @Test
    public void anAlipayPaymentTheTestConfirmsTurnsPremiumOn() {
        PayTask.setResultStatusForTest("9000");
        PayRoutes.confirmPaymentsForTest(backend, userId);
        PremiumPayActivity activity = openWithPrices();
        activity.findViewById(R.id.pay).performClick();
        await("the order paid", () -> backend.store().users.get(userId).premium);
        assertTrue(onlyOrder().paid);
        // The dialog appears after the paid report; only its presence is checked.
        await("the register-done dialog", () -> ShadowDialog.getLatestDialog() != null);
    }
}
