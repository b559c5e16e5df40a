/*
 * Checks the guards around package edits against a local backend. An empty name, whether submitted
 * on the name screen or used to create a package, sends no package request. Renaming another
 * user's package is refused and leaves its name unchanged. A status change sent with an invalid
 * token leaves the status unchanged. start() records every controller it builds, so tearDown can
 * destroy them all before stopping the backend. saved() builds the client package from a store
 * record.
 */
package com.fentenor.pupu.ui.pack;

import static com.fentenor.pupu.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.backend.Store;
import com.fentenor.pupu.model.PUPackage;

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

/** The rules package editing rests on: a name is needed, only the creator edits, a bad token fails. */
@RunWith(RobolectricTestRunner.class)
public class PackageRulesTest {

    private PupuBackend backend;
    private Application app;
    /**
     * This holds every screen that start() built, because some tests open more than one.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        backend.stop();
    }

    private <T extends android.app.Activity> T start(Class<T> type, android.content.Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /**
     * Returns the first package whose creator matches, or null. It is used to reach an account's
     * own package.
     */
    private Store.Pkg packageOf(long creator) {
        synchronized (backend.store()) {
            for (Store.Pkg p : backend.store().packages.values()) {
                if (p.creatorId == creator) {
                    return p;
                }
            }
            return null;
        }
    }

    /**
     * Copies only the id, name and status from the store record into a new client package.
     */
    private static PUPackage saved(Store.Pkg p) {
        PUPackage pkg = new PUPackage();
        pkg.sid = p.id;
        pkg.pgName = p.name;
        pkg.status = p.status;
        return pkg;
    }

    @Test
    public void aPackageWithoutANameIsNotMade() throws Exception {
        PackTestSupport.signIn(backend, app, "13914000071");
        PackageNameEditActivity name = start(PackageNameEditActivity.class,
                PUPackageEditActivity.createIntent(app, new PUPackage()));
        shadowOf(name).clickMenuItem(R.id.action_submit);
        // This is checked without waiting: the empty name is rejected without a server round trip.
        assertFalse(name.isFinishing());

        PUPackageEditActivity edit = start(PUPackageEditActivity.class, PUPackageEditActivity.createIntent(app, null));
        await("the new package's views", () -> ((TextView) edit.findViewById(R.id.input_name)).getHint() != null);
        shadowOf(edit).clickMenuItem(R.id.action_create);
        assertFalse(edit.isFinishing());
        // No package-management request was recorded, so neither screen contacted the server.
        assertFalse(backend.requests().contains("/api/1/pg/mgr"));
    }

    @Test
    public void onlyTheCreatorRenamesAPackage() throws Exception {
        Store.Pkg other = packageOf(AppTestSupport.signUp(backend, app, "13914000072"));
        PackTestSupport.signIn(backend, app, "13914000073");
        PackageNameEditActivity name = start(PackageNameEditActivity.class,
                PUPackageEditActivity.createIntent(app, saved(other)));
        ((TextView) name.findViewById(R.id.auto_complete_name)).setText("Taken over");
        shadowOf(name).clickMenuItem(R.id.action_submit);
        // The recorded request only shows that the rename was sent. settle then gives the refusal
        // time to arrive and be handled before the screen's state is checked.
        await("the refusal", () -> backend.requests().contains("/api/1/pg/mgr"));
        PackTestSupport.settle();
        assertFalse(name.isFinishing());
        // The store record still carries its original name.
        assertEquals("default", other.name);
    }

    @Test
    public void aBadTokenChangesNothing() throws Exception {
        long me = PackTestSupport.signIn(backend, app, "13914000074").getId();
        Store.Pkg mine = packageOf(me);
        // The token stored after sign-in is overwritten, so the next request carries an invalid
        // one.
        TokenStore.saveToken(app, "not-a-token");
        PackageStatusActivity status = start(PackageStatusActivity.class,
                PackageStatusActivity.createIntent(app, saved(mine)));
        // The radio tap alone sends the status change.
        status.findViewById(R.id.status_private_radiobutton).performClick();
        await("the request", () -> backend.requests().contains("/api/1/pg/mgr"));
        PackTestSupport.settle();
        // Status 1 is the package's value before the tap; it stays 1 because the request with the
        // bad token changed nothing.
        assertEquals(1, mine.status);
    }
}
