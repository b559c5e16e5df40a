/*
 * Exercises the screen listing another user's packages against a local backend. It checks the
 * listed models, toggles following through the follow button and its confirmation dialog, and
 * takes the turn-down when the server reports black status 3. It also closes the page with a touch
 * dispatched through the window. Each test signs up an owner, signs in a viewer, starts the screen
 * with the owner's id and waits for the page to load. follows() and the blacklist check read the
 * backend store under its lock.
 */
package com.fentenor.pupu.ui.pack;

import static com.fentenor.pupu.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.ui.home.ModelAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A user's packages: the page lists them, its button follows and unfollows the user, its turn-down blacks them, and Back closes it. */
@RunWith(RobolectricTestRunner.class)
public class PackageListTest {

    private PupuBackend backend;
    private Application app;
    private ActivityController<PUPackageListActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    /**
     * This assumes the viewer has a record in the store; the lock keeps the read from overlapping
     * the backend's changes.
     */
    private boolean follows(long viewer, long target) {
        synchronized (backend.store()) {
            return backend.store().users.get(viewer).following.contains(target);
        }
    }

    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void showsAUsersPackagesAndFollowsThenUnfollowsThem() throws Exception {
        long owner = AppTestSupport.signUp(backend, app, "13914000001");
        long viewer = PackTestSupport.signIn(backend, app, "13914000002").getId();

        controller = Robolectric.buildActivity(PUPackageListActivity.class,
                PUPackageListActivity.createIntent(app, owner)).setup();
        PUPackageListActivity activity = controller.get();
        TextView follow = activity.findViewById(R.id.follow_button);
        RecyclerView list = activity.findViewById(R.id.list);
        // The follow label doubles as the load signal: it reads as follow once the owner's data
        // has arrived and the viewer is not yet following.
        await("the owner's packages", () -> follow.getText().toString().equals(app.getString(R.string.follow)));
        // The owner's profile entry, then the package made with the account.
        List<?> models = ((ModelAdapter<?>) list.getAdapter()).getModels();
        // The adapter's models start with the owner's profile entry, followed by the default
        // package every account gets here.
        assertEquals(PUPackage.CATEGORY_PROFILE, ((PUPackage) models.get(0)).category);
        assertEquals("default", ((PUPackage) models.get(1)).pgName);

        follow.performClick();
        confirm();
        // The backend state is checked first, then the label, so both the server change and the
        // screen's update are confirmed.
        await("following", () -> follows(viewer, owner));
        await("the unfollow label", () -> follow.getText().toString().equals(app.getString(R.string.unfollow)));

        follow.performClick();
        confirm();
        await("unfollowing", () -> !follows(viewer, owner));
        await("the follow label", () -> follow.getText().toString().equals(app.getString(R.string.follow)));
    }

    @Test
    public void theTurnDownOfferedBlacksTheUser() throws Exception {
        long owner = AppTestSupport.signUp(backend, app, "13914000003");
        long viewer = PackTestSupport.signIn(backend, app, "13914000004").getId();
        // The stand-in answers only black statuses 1 and 2; this page offers the turn-down at 3.
        backend.route("/api/1/pg/listById", c -> {
            JsonObject user = new JsonObject();
            user.addProperty("id", owner);
            user.addProperty("name", "Owner");
            user.addProperty("avatar_url", "");
            user.addProperty("description", "");
            user.addProperty("followEnabled", true);
            user.add("premium", new JsonObject());
            JsonObject o = new JsonObject();
            o.add("pg", new JsonArray());
            o.add("user", user);
            o.addProperty("black_status", 3);
            return o;
        });

        controller = Robolectric.buildActivity(PUPackageListActivity.class,
                PUPackageListActivity.createIntent(app, owner)).setup();
        TextView turnDown = controller.get().findViewById(R.id.turnDownText);
        // The turn-down text becomes visible only after the page reads black status 3 from the
        // response.
        await("the turn-down offered", () -> turnDown.getVisibility() == View.VISIBLE);
        turnDown.performClick();
        // The label switches to the finished text after the turn-down is handled; the backend
        // blacklist is checked afterwards.
        await("turned down", () -> turnDown.getText().toString().equals(app.getString(R.string.turn_down_finish)));
        synchronized (backend.store()) {
            assertTrue(backend.store().users.get(viewer).blacklist.contains(owner));
        }
    }

    @Test
    public void aTapOnBackClosesThePage() throws Exception {
        long owner = AppTestSupport.signUp(backend, app, "13914000005");
        PackTestSupport.signIn(backend, app, "13914000006");
        controller = Robolectric.buildActivity(PUPackageListActivity.class,
                PUPackageListActivity.createIntent(app, owner)).setup();
        PUPackageListActivity activity = controller.get();
        TextView follow = activity.findViewById(R.id.follow_button);
        await("the owner's packages", () -> follow.getText().toString().equals(app.getString(R.string.follow)));
        // A finger lands on Back as the window hands it on, through whatever lies over it.
        View back = activity.findViewById(R.id.back_button);
        // The touch point is the button's centre in window coordinates. For example, a 48 by 48
        // button placed at (0, 24) gives (24, 48).
        int[] at = new int[2];
        back.getLocationInWindow(at);
        float x = at[0] + back.getWidth() / 2f;
        float y = at[1] + back.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        // Dispatching from the decor view sends the event through every view over the button, as a
        // real finger would, rather than calling the button directly.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // An up event 50 ms after the down at the same point completes a tap.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A View posts its click when ACTION_UP arrives, so the main looper must run before the
        // activity can be finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
