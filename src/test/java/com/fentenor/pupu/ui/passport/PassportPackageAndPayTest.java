/*
 * Drives the passport screens under Robolectric against an in-process backend that setUp starts,
 * points the app at and signs a new user up on, and that tearDown stops. Every activity a test
 * opens goes into controllers, so tearDown can pause, stop and destroy each one before the backend
 * goes. A test that stops home itself starts and resumes it again before returning, so that chain
 * runs on a resumed activity. Results are read from the backend's store and from the intents each
 * screen starts, with await used wherever a server reply has to land first.
 */
package com.fentenor.pupu.ui.passport;

import static com.fentenor.pupu.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.backend.PassportRoutes;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.ui.home.PUHomeActivity;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;
import com.fentenor.pupu.ui.profile.SignedIn;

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

/** A passport package's look, and buying the passport, which the billing stand-in leaves unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PassportPackageAndPayTest {

    /**
     * A new backend for each test, so packages, orders and users never carry over from one test to
     * the next.
     */
    private PupuBackend backend;
    private Application app;
    private long userId;
    /**
     * Filled by open and by homeOnItsPassportPackage, then walked by tearDown in the order the
     * screens were opened.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Started before useAsAppServer and signUp, because the sign-up goes through the app to
        // this running server.
        backend = new PupuBackend().start();
        backend.useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        // The new user's id owns the passport book and is the key for reading that user back from
        // the store.
        userId = AppTestSupport.signUp(backend, app, "13915000011");
    }

    @After
    public void tearDown() {
        // Each controller is assumed resumed here, which is why the tests that stop home bring it
        // back first.
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
        backend.stop();
    }

    /**
     * setup() carries the activity up to resumed, and the controller is recorded so tearDown
     * closes it.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    @Test
    public void aPassportPackageTakesTheChosenColour() {
        // makeBook returns the package id, and the hand-built PUPackage copies it into sid with
        // type 1000, which the yellow pick must turn into 1001 on save.
        long pgId = PassportRoutes.makeBook(backend, userId, "My passport", new String[] {"Spring", "First day"});
        PUPackage pkg = new PUPackage();
        pkg.sid = pgId;
        pkg.pgType = 1000;
        pkg.category = PUPackage.CATEGORY_PASSPORT;
        EditpassportPackageActivity edit = open(EditpassportPackageActivity.class,
                EditpassportPackageActivity.createIntent(app, pkg));
        edit.findViewById(R.id.passportColorYellowIcon).performClick();
        shadowOf(edit).clickMenuItem(R.id.action_save);
        // The save is checked in the server's store, not on screen: the package's type has to go
        // from 1000 to 1001.
        await("the package's colour saved", () -> backend.store().packages.get(pgId).type == 1001);
        await("the screen closed", edit::isFinishing);
        // Finishing with RESULT_OK tells the screen that opened the editor that the change was
        // saved.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    /** The user's passport book made, home opened on its packages tab with the passport package shown. */
    private ActivityController<PUHomeActivity> homeOnItsPassportPackage() {
        PassportRoutes.makeBook(backend, userId, "My passport", new String[] {"Spring", "First day"});
        SignedIn.refresh();
        // Granted, so home asks for nothing on its way.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<PUHomeActivity> home = Robolectric.buildActivity(PUHomeActivity.class).setup();
        controllers.add(home);
        // The packages fragment holds the tabs; tab2 switches it to the list where the passport
        // package appears.
        View packages = home.get().findViewById(R.id.package_fragment);
        packages.findViewById(R.id.tab2).performClick();
        // icon_menu only exists once the passport package's row has been loaded and drawn.
        await("the passport package", () -> packages.findViewById(R.id.icon_menu) != null);
        return home;
    }

    /** From home's packages tab, the cover's icon opens the editor; there it opens the colour sheet and the cover no book, and nothing more. */
    @Test
    public void theEditorsCoverIconShowsTheColourSheetAndNoSecondEditor() {
        ActivityController<PUHomeActivity> home = homeOnItsPassportPackage();
        home.get().findViewById(R.id.package_fragment).findViewById(R.id.icon_menu).performClick();
        // nextStarted hands back the intent home fired, which the editor is then opened with
        // exactly.
        Intent opened = AppTestSupport.nextStarted(home.get());
        assertEquals(EditpassportPackageActivity.class.getName(), opened.getComponent().getClassName());
        // Home stays under the editor, stopped, as Android leaves it.
        home.pause().stop();
        EditpassportPackageActivity edit = open(EditpassportPackageActivity.class, opened);
        edit.findViewById(R.id.icon_menu).performClick();
        // The editor's own cover icon shows the colour sheet in place rather than starting a
        // screen.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.selectPackageLayout).getVisibility());
        edit.findViewById(R.id.package_image_view).performClick();
        // Null means home started nothing after the first editor, so tapping the cover opened no
        // second editor.
        assertNull(shadowOf(home.get()).getNextStartedActivity());
        // Home back on top, so the teardown closes it as it closes the others.
        home.start().resume();
    }

    /** Home stopped under the owner's package list (as a chapter's avatar opens it): the passport opens one book. */
    @Test
    public void thePassportInTheOwnersListOpensOneBook() {
        ActivityController<PUHomeActivity> home = homeOnItsPassportPackage();
        // Home is stopped before the owner's list opens, as Android would leave it underneath.
        home.pause().stop();
        PUPackageListActivity owners = open(PUPackageListActivity.class, PUPackageListActivity.createIntent(app, userId));
        RecyclerView list = owners.findViewById(R.id.list);
        await("the passport in the list", () -> list.findViewById(R.id.icon_menu) != null);
        View row = list.findViewById(R.id.icon_menu);
        // Climbs from the icon to the RecyclerView's direct child, so the click lands on the row's
        // own listener and not on the icon's.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The owner's list starts exactly one PassportActivity, and the next check shows home
        // started nothing alongside it.
        assertEquals(PassportActivity.class.getName(), AppTestSupport.nextStarted(owners).getComponent().getClassName());
        assertNull(shadowOf(home.get()).getNextStartedActivity());
        home.start().resume();
    }

    @Test
    public void thePassportStaysUnboughtWhenThePaymentIsNotMade() {
        PassportPayActivity pay = open(PassportPayActivity.class, PassportPayActivity.newIntent(app));
        RecyclerView prices = pay.findViewById(R.id.list);
        // The pay call needs a chosen price, so the test waits for the adapter to hold at least
        // one row.
        await("the passport prices", () -> prices.getAdapter() != null && prices.getAdapter().getItemCount() > 0);
        // onPayClick is called directly, with the price list passed as the clicked view.
        pay.onPayClick(prices);
        await("an order made", () -> !backend.store().orders.isEmpty());
        // Runs two seconds of main-looper time, so any delayed handling of the order finishes
        // before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // The store's monitor is held while orders and the user are read, so the server thread
        // cannot change them in the middle.
        synchronized (backend.store()) {
            backend.store().orders.values().forEach(o -> assertFalse(o.paid));
            assertFalse(backend.store().users.get(userId).passportActive);
        }
    }
}
