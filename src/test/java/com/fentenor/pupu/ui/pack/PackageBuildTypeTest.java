/*
 * Checks that the package-kind chooser sends a tap to a different screen depending on the user's
 * standing on the backend. A General tap opens premium payment until the backend marks the user
 * premium, and then opens the package editor. A Passport tap opens the passport ad until one of
 * the user's packages has category 5, and then opens the passport screen. choose() rebuilds the
 * chooser every time so it reads the current backend state, taps the matching row and reports the
 * class of the next started intent.
 */
package com.fentenor.pupu.ui.pack;

import static com.fentenor.pupu.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.backend.Store;
import com.fentenor.pupu.ui.pack.edit.PremiumPayActivity;
import com.fentenor.pupu.ui.passport.PassportActivity;
import com.fentenor.pupu.ui.profile.PassportAdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Choosing the kind of a new package: a general one needs premium, a passport one a passport. */
@RunWith(RobolectricTestRunner.class)
public class PackageBuildTypeTest {

    private PupuBackend backend;
    private Application app;
    private ActivityController<PackageBuildTypeActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        close();
        backend.stop();
    }

    /**
     * The null check lets close run before the first choose and again in tearDown; resetting to
     * null stops the same controller from being destroyed twice.
     */
    private void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    /** Opens the chooser, taps the row with the title and returns the screen it starts. */
    private String choose(String title) {
        close();
        controller = Robolectric.buildActivity(PackageBuildTypeActivity.class,
                PackageBuildTypeActivity.createIntent(app)).setup();
        RecyclerView list = controller.get().findViewById(R.id.list);
        // The rows appear only after the server answers, and exactly four kinds are expected
        // before any row is searched.
        await("the package kinds", () -> list.getChildCount() == 4);
        // This assumes the chooser showed a loading dialog while fetching, and it requires that
        // dialog to be dismissed by the time the rows exist.
        assertFalse("the loading is hidden with the kinds", ShadowDialog.getLatestDialog().isShowing());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // texts walks the row's views recursively, so the title matches whichever TextView in
            // the row carries it; every matching row is clicked.
            if (PackTestSupport.texts(row).contains(title)) {
                row.performClick();
            }
        }
        Intent next = AppTestSupport.nextStarted(controller.get());
        return next.getComponent().getClassName();
    }

    @Test
    public void aGeneralPackageNeedsPremium() throws Exception {
        long me = PackTestSupport.signIn(backend, app, "13914000031").getId();
        assertEquals(PremiumPayActivity.class.getName(), choose("General"));

        // After the backend marks the user premium, a rebuilt chooser must route the same General
        // tap to the editor.
        backend.setPremium(me, true);
        assertEquals(PUPackageEditActivity.class.getName(), choose("General"));
    }

    @Test
    public void aPassportPackageNeedsAPassport() throws Exception {
        long me = PackTestSupport.signIn(backend, app, "13914000032").getId();
        assertEquals(PassportAdActivity.class.getName(), choose("Passport"));

        // The store's lock is held while its packages are changed, so the change does not overlap
        // the backend's own access to them.
        synchronized (backend.store()) {
            for (Store.Pkg p : backend.store().packages.values()) {
                if (p.creatorId == me) {
                    // Setting category 5 on the user's own package is what the following assertion
                    // shows the chooser accepts as having a passport.
                    p.category = 5;
                }
            }
        }
        assertEquals(PassportActivity.class.getName(), choose("Passport"));
    }
}
