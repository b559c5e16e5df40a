/*
 * Tests the amulet screens against a local backend, reaching each screen's views through the data
 * binding of its content root. One test keeps an unknown token to check a refused list leaves the
 * screen open. Another shows that a confirmed purchase sends its request yet no amulet is stored
 * and the list text stays the same. The third puts an amulet straight into the store, opens its
 * detail, checks the time left format and gives it back. Giving it back finishes the screen with
 * RESULT_OK and empties the store.
 */
package com.fentenor.pupu.ui;

import static com.fentenor.pupu.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.code.TimedActivity;
import com.fentenor.pupu.databinding.PackageListBinding;
import com.fentenor.pupu.databinding.ProfileHeaderBinding2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Amulets: browse the server's list, buying stays unpaid, view and give back one. */
@RunWith(RobolectricTestRunner.class)
public class AmuletTest {

    private PupuBackend backend;
    private Application app;
    private long me;
    private ActivityController<?> controller;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        me = AppTestSupport.signUp(backend, app, "13911000021");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    /**
     * Only the last screen opened is kept for teardown.
     */
    private <T extends Activity> T open(Class<T> type, android.content.Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controller = c;
        return c.get();
    }

    /**
     * The cast is unchecked: a wrong binding type fails with ClassCastException where the caller
     * assigns the result.
     */
    private static <B> B binding(Activity activity) {
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (B) DataBindingUtil.getBinding(root);
    }

    /** A refused list shows the server's word and leaves the screen open. */
    @Test
    public void aSignedOutUserSeesTheRefusal() {
        // The backend refuses this token and answers "please sign in again".
        TokenStore.saveToken(app, "not-a-token");
        AmuletActivity amulets = open(AmuletActivity.class, AmuletActivity.createIntent(app, "mine"));
        View decor = amulets.getWindow().getDecorView();
        await("the server's refusal", () -> AppTestSupport.shows(decor, "please sign in again"));
        assertFalse(amulets.isFinishing());
    }

    @Test
    public void theListShowsTheServersAmuletsAndBuyingNeedsStars() {
        synchronized (backend.store()) {
            // 5 stars are fewer than the 10 that the first amulet costs.
            backend.store().users.get(me).stars = 5;
        }
        AmuletActivity amulets = open(AmuletActivity.class, AmuletActivity.createIntent(app, "mine"));
        PackageListBinding binding = binding(amulets);
        await("the first amulet's details", () -> String.valueOf(binding.text.getText()).equals("amulet 1: 10 stars for 7 days"));

        // The button opens a confirmation dialog whose positive button sends the purchase.
        binding.button.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the purchase request", () -> backend.requests().contains("/api/1/amulet/create"));
        // Idling runs the reply's UI work before the screen is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        synchronized (backend.store()) {
            // The request was sent, yet no amulet was recorded.
            assertTrue(backend.store().amulets.isEmpty());
        }
        assertFalse(amulets.isFinishing());
        assertEquals("amulet 1: 10 stars for 7 days", String.valueOf(binding.text.getText()));
    }

    @Test
    public void anAmuletHeldIsShownAndGivenBack() throws Exception {
        // The test's own call gives the user an amulet, as a paid purchase would.
        synchronized (backend.store()) {
            // Each entry is {user id, 2, expiry in epoch seconds}, here one hour ahead.
            backend.store().amulets.add(new long[]{me, 2, System.currentTimeMillis() / 1000 + 3600});
        }
        // The amulet is fetched through the app's API call from the test thread, so the detail
        // screen gets the record as the server returns it.
        TimedActivity held = ServiceFacade.getInstance().getApiService().getAmuletList().getCurrentAmulet();
        AmuletDetailActivity detail = open(AmuletDetailActivity.class, AmuletDetailActivity.createIntent(app, held));
        ProfileHeaderBinding2 binding = binding(detail);
        // With an hour left, the text must read as hh:mm:ss.
        assertTrue(String.valueOf(binding.description.getText()).matches("Time left: \\d\\d:\\d\\d:\\d\\d"));
        // The subtitle is the give-back control. Its confirmation dialog then sends the request.
        binding.subtitle.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the amulet given back", detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        synchronized (backend.store()) {
            assertTrue(backend.store().amulets.isEmpty());
        }
    }
}
