/*
 * Tests unconditional seals against a local backend: the list from the server, stamping a seal on
 * a card for stars, and sharing the result. Stamping needs a drawing first: draw makes one stroke
 * on the pad and takes it onto the card, and publish then waits for the share button as the sign
 * of a stamped card. Notices are read from the Crouton text view in the window. Every screen
 * opened is kept in a list. tearDown cancels queued Croutons and removes the sticky Flag event
 * from the event bus, which is reached statically, so no state passes to the next test.
 */
package com.fentenor.pupu.ui;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.AppTestSupport.nextStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.code.Seal;
import com.fentenor.pupu.data.flag.Flag;
import com.fentenor.pupu.databinding.UnconditionalDetailBaseBinding;
import com.fentenor.pupu.util.ShareTarget;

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

/** Unconditional seals: the server's list, a seal stamped on a card (paid in stars), and shared. */
@RunWith(RobolectricTestRunner.class)
public class UnconditionalSealTest {

    private PupuBackend backend;
    private Application app;
    private long me;
    /**
     * Every screen that open builds, destroyed in tearDown.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        me = AppTestSupport.signUp(backend, app, "13911000061");
    }

    @After
    public void tearDown() {
        // Croutons still queued would wait for this test's looper, which is gone after it.
        Crouton.cancelAllCroutons();
        // The share result is posted as a sticky Flag. Removing it keeps one test's share from
        // satisfying another's wait.
        ServiceFacade.eventBus().removeStickyEvent(Flag.class);
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        backend.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        return c.get();
    }

    private UnconditionalDetailActivity openSeal(int id) {
        // Seal ids count from 1, so id n is record n - 1 of the list fetched through the API on
        // the test thread.
        Seal seal = ServiceFacade.getInstance().getApiService().getUnconditionalList().getRecords().get(id - 1);
        return open(UnconditionalDetailActivity.class, UnconditionalDetailActivity.createIntent(app, seal));
    }

    private static UnconditionalDetailBaseBinding binding(Activity activity) {
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return DataBindingUtil.getBinding(root);
    }

    /** Draws a stroke on the pad and takes it onto the card. */
    private static void draw(UnconditionalDetailBaseBinding binding) {
        // The pad must be showing before touches can reach it.
        await("the pad shown", () -> binding.inputBar.getRoot().isShown());
        long t = SystemClock.uptimeMillis();
        // A down at (10, 10) and a move to (60, 40) 10 ms later make one stroke.
        binding.inputBar.touchView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        binding.inputBar.touchView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        // This click takes the stroke from the pad onto the card.
        binding.inputBar.subtitleText.performClick();
    }

    private static void publish(UnconditionalDetailBaseBinding binding) {
        draw(binding);
        binding.detailBar.publishButton.performClick();
        // The share button shows only once the card is stamped.
        await("the stamped card", () -> binding.detailBar.shareButton.getVisibility() == View.VISIBLE);
    }

    private static String crouton(Activity activity) {
        // The text view is null when no Crouton is showing, and then this returns null.
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.crouton_text);
        return text == null ? null : String.valueOf(text.getText());
    }

    @Test
    public void aSealFromTheListIsStampedOnACard() {
        UnconditionalListActivity list = open(UnconditionalListActivity.class,
                new Intent(app, UnconditionalListActivity.class));
        RecyclerView rows = list.findViewById(R.id.list);
        // Five rows means the header and four seals.
        await("the header and four seals", () -> rows.getChildCount() == 5);
        assertEquals("Seals", String.valueOf(((TextView) rows.getChildAt(0).findViewById(R.id.header)).getText()));
        // Row 0 is the header, so row 2 is the second seal.
        assertEquals("seal 2", String.valueOf(((TextView) rows.getChildAt(2).findViewById(R.id.title)).getText()));
        rows.getChildAt(2).performClick();

        UnconditionalDetailActivity detail = open(UnconditionalDetailActivity.class, nextStarted(list));
        UnconditionalDetailBaseBinding binding = binding(detail);
        // The second seal's price shows as x10.
        assertEquals("x10", String.valueOf(binding.detailBar.starCount.getText()));
        publish(binding);
        // the seal stands drawn on the stamped card
        assertEquals(255, binding.sealImage.getImageAlpha());
        synchronized (backend.store()) {
            long[] stamped = backend.store().seals.get(0);
            // The store records {user id, seal id 2, the number shown in textView}.
            assertArrayEquals(new long[]{me, 2, Long.parseLong(String.valueOf(binding.textView.getText()))}, stamped);
            // 90 stars remain after paying the 10 shown.
            assertEquals(90, backend.store().users.get(me).stars);
        }
    }

    @Test
    public void aStampedCardIsSharedAsAPicture() {
        UnconditionalDetailBaseBinding binding = binding(openSeal(1));
        publish(binding);
        binding.detailBar.shareButton.performClick();
        RecyclerView targets = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // Waiting until the list has a child at QQ's ordinal makes sure that target's row exists
        // before the click.
        await("the share targets", () -> targets.getChildCount() > ShareTarget.QQ.ordinal());
        targets.getChildAt(ShareTarget.QQ.ordinal()).performClick();
        // Sharing ends by posting a sticky Flag, which must be enabled.
        await("the QQ share done", () -> ServiceFacade.eventBus().getStickyEvent(Flag.class) != null);
        assertTrue(ServiceFacade.eventBus().getStickyEvent(Flag.class).isEnabled());
    }

    @Test
    public void nothingIsStampedWithoutADrawingOrEnoughStars() {
        synchronized (backend.store()) {
            // 15 stars are too few for seal 4, so the server refuses it.
            backend.store().users.get(me).stars = 15;
        }
        UnconditionalDetailActivity detail = openSeal(4);
        UnconditionalDetailBaseBinding binding = binding(detail);
        // Without a drawing on the card, publishing only asks for one.
        binding.detailBar.publishButton.performClick();
        // Without a drawing, a notice shows and no create request is sent.
        await("the notice", () -> app.getString(R.string.alert_no_input).equals(crouton(detail)));
        assertFalse(backend.requests().contains("/api/1/unconditional/create"));

        // The server refuses a seal dearer than the stars held: its message shows, nothing is taken.
        Crouton.clearCroutonsForActivity(detail);
        draw(binding);
        binding.detailBar.publishButton.performClick();
        await("the server's refusal", () -> "not enough stars".equals(crouton(detail)));
        // The publish button stays visible, so the card is not stamped.
        assertEquals(View.VISIBLE, binding.detailBar.publishButton.getVisibility());
        synchronized (backend.store()) {
            assertTrue(backend.store().seals.isEmpty());
            // No seal is stored and the 15 stars are untouched.
            assertEquals(15, backend.store().users.get(me).stars);
        }
    }

    @Test
    public void aSignedOutUserGetsNoSeals() {
        // The backend refuses this token and answers "please sign in again".
        TokenStore.saveToken(app, "not-a-token");
        UnconditionalListActivity list = open(UnconditionalListActivity.class,
                new Intent(app, UnconditionalListActivity.class));
        await("the server's refusal", () -> "please sign in again".equals(crouton(list)));
        // A refused list leaves the rows empty.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.list)).getChildCount());
    }
}
