/*
 * Robolectric tests for four screens reached from the profile page, each run against a local
 * PupuBackend that the app uses as its server. setUp starts the backend, signs one user in through
 * SignedIn and keeps that user's Store.User record, which the tests read or change through the
 * backend. Every screen is opened with open, which records its controller so tearDown can pause,
 * stop and destroy it before the backend stops. Results that arrive later are polled for with
 * AppTestSupport.await instead of being asserted at once.
 */
package com.fentenor.pupu.ui.profile;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.AppTestSupport.nextStarted;
import static com.fentenor.pupu.AppTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.fentenor.pupu.R;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.backend.Store;
import com.fentenor.pupu.ui.account.PremiumGuideActivity;
import com.fentenor.pupu.ui.pack.edit.PremiumPayActivity;
import com.fentenor.pupu.util.FormatUtils;
import com.fentenor.pupu.util.IntentUtil;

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

import java.util.ArrayList;
import java.util.List;

/** The screens the me page opens: last login, VIP state (premium check), wormhole, gift bag. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    /**
     * The same number is used by setUp and by the last-login test, so backend.token(PHONE) finds
     * the user who was signed in.
     */
    private static final String PHONE = "13917000061";

    private PupuBackend backend;
    /**
     * Controllers in the order the test opened them; tearDown walks this list to close each one.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private Application app;
    /**
     * The record that setUp looks up by the id SignedIn.signIn returns; the tests read
     * previousSignin and id from it.
     */
    private Store.User me;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        // SignedIn.signIn returns the new user's id, which is the key into the store's users map.
        me = backend.store().users.get(SignedIn.signIn(backend, app, PHONE));
    }

    @After
    public void tearDown() {
        // Screens are closed before the backend stops.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        backend.stop();
    }

    private <T extends Activity> T open(Class<T> type) {
        // setup() takes the activity through create, start and resume, so its views and first
        // requests exist once this returns.
        ActivityController<T> controller = Robolectric.buildActivity(type, IntentUtil.newIntent(app, type)).setup();
        screens.add(controller);
        return controller.get();
    }

    @Test
    public void lastLoginShowsTheSignInBeforeThisOne() throws Exception {
        // A second sign-in over the API, so the user has a sign-in before the current one; its
        // token is then saved so the screen's requests carry it.
        ServiceFacade.getInstance().getApiService().signIn(PHONE, "secret1").checkSuccess();
        TokenStore.saveToken(app, backend.token(PHONE));
        LastLoginActivity screen = open(LastLoginActivity.class);
        // previousSignin is in seconds and formatDateDots takes milliseconds; the long literal
        // 1000L makes the product a long, so large second counts cannot overflow int.
        String expected = FormatUtils.formatDateDots(me.previousSignin * 1000L);
        await("the last sign-in", () -> shows(screen.getWindow().getDecorView(), expected));
        // Ensures the awaited text came from a recorded earlier sign-in and not from a zero field.
        assertTrue(me.previousSignin > 0);
        // Each label is checked by its text, with the label as the failure message.
        for (String label : new String[] {"Last sign-in", "This sign-in", "Account held for", "Next sign-in due"}) {
            assertTrue(label, shows(screen.getWindow().getDecorView(), label));
        }
    }

    @Test
    public void vipBuysPremiumUnlessTheUserHasIt() throws Exception {
        // Before premium is set, the buy button leads to payment.
        VipActivity vip = open(VipActivity.class);
        vip.findViewById(R.id.buy).performClick();
        assertEquals(PremiumPayActivity.class.getName(), nextStarted(vip).getComponent().getClassName());

        // The backend flag changes only the server; refresh rereads the account, and a new screen
        // is opened so it is built from the refreshed state.
        backend.setPremium(me.id, true);
        SignedIn.refresh();
        VipActivity premium = open(VipActivity.class);
        // a member's button has a word too, as it leads to what members get
        assertEquals("What members get", ((android.widget.TextView) premium.findViewById(R.id.buy)).getText().toString());
        premium.findViewById(R.id.buy).performClick();
        assertEquals(PremiumGuideActivity.class.getName(), nextStarted(premium).getComponent().getClassName());
    }

    @Test
    public void wormholeRenewsThePasskey() {
        WormholeActivity wormhole = open(WormholeActivity.class);
        // The wormholes map goes from passkey to the owner's id as a string, so the test waits for
        // a value holding this user's id.
        await("the passkey fetched on open", () -> backend.store().wormholes.containsValue(String.valueOf(me.id)));
        // Takes the first key, which works only while this user's passkey is the single entry.
        String first = backend.store().wormholes.keySet().iterator().next();
        await("the first passkey shown", () -> shows(wormhole.getWindow().getDecorView(), first));
        // The left icon (the layout's fourth view) asks to renew.
        ViewGroup root = (ViewGroup) ((ViewGroup) wormhole.findViewById(android.R.id.content)).getChildAt(0);
        // Index 3 is the fourth child of the layout's root; the test breaks if the layout order
        // changes.
        root.getChildAt(3).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Renewal removes the old passkey from the store; the await ends once it is gone.
        await("a new passkey", () -> !backend.store().wormholes.containsKey(first));
        // Again the only key, now the renewed passkey.
        String passkey = backend.store().wormholes.keySet().iterator().next();
        await("the passkey shown", () -> shows(wormhole.getWindow().getDecorView(), passkey));
    }

    @Test
    public void theGiftBagIsForPremiumUsers() {
        // The user is not premium yet, so the first open is refused.
        GiftBagActivity refused = open(GiftBagActivity.class);
        await("the refusal", () -> ShadowToast.getLatestToast() != null);
        // "ok" is the gift's answer; a refused page must not show it.
        assertFalse(shows(refused.getWindow().getDecorView(), "ok"));
        // The page keeps the refusal's words after the toast.
        assertTrue(shows(refused.getWindow().getDecorView(), "premium only"));

        // Unlike the VIP test, no refresh follows: the second page's answer changes with the
        // backend's flag alone.
        backend.setPremium(me.id, true);
        GiftBagActivity gift = open(GiftBagActivity.class);
        await("the gift's answer", () -> shows(gift.getWindow().getDecorView(), "ok"));
    }
}
