/*
 * Tests that SchemeActivity turns a link into the right screen: a wormhole passkey into its
 * owner's package list, an unknown passkey into the empty wormhole view with nothing started, and
 * the account link into account removal. setUp starts a local backend used as the app server; each
 * test opens the activity through open with a link string, and tearDown closes it only if one was
 * opened.
 */
package com.fentenor.pupu.ui.scheme;

import static com.fentenor.pupu.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.ui.account.UnregisterAccountActivity;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A scheme link opens its screen: a wormhole's packages, account removal; an unknown one stays put. */
@RunWith(RobolectricTestRunner.class)
public class SchemeLinkTest {

    private PupuBackend backend;
    private Application app;
    /**
     * Stays null when a test opens no activity, which tearDown checks.
     */
    private ActivityController<SchemeActivity> controller;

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

    private SchemeActivity open(String uri) {
        // newIntent wraps the link string so the activity reads it as it would from outside.
        controller = Robolectric.buildActivity(SchemeActivity.class, SchemeActivity.newIntent(app, uri)).setup();
        return controller.get();
    }

    @Test
    public void aWormholeLinkOpensItsOwnersPackages() throws Exception {
        // The first user owns the wormhole; its id is the one the package list must receive.
        long other = AppTestSupport.signUp(backend, app, "13911000031");
        // Requested while the first user is the signed-in account, so the passkey is theirs.
        String passkey = ServiceFacade.getInstance().getApiService().requestWormhole("create").getPasskey();
        // A second user signs up, so the link is opened by someone other than the owner.
        AppTestSupport.signUp(backend, app, "13911000032");
        SchemeActivity scheme = open("fentenor://wormhole/" + passkey);
        Intent next = AppTestSupport.nextStarted(scheme);
        assertEquals(PUPackageListActivity.class.getName(), next.getComponent().getClassName());
        // Bundle does not override equals, so the extras are compared by their string forms
        // against the intent PUPackageListActivity builds for the owner.
        assertEquals(PUPackageListActivity.createIntent(app, other).getExtras().toString(), next.getExtras().toString());
    }

    @Test
    public void anUnknownWormholeShowsTheEmptyWormhole() throws Exception {
        AppTestSupport.signUp(backend, app, "13911000033");
        // A passkey the backend never issued.
        SchemeActivity scheme = open("fentenor://wormhole/00000000");
        FrameLayout container = scheme.findViewById(R.id.container);
        // The gray wormhole view is added to the container after the lookup fails.
        await("the empty wormhole", () -> container.findViewById(R.id.wormhole_gray) != null);
        assertFalse(scheme.isFinishing());
        // The screen stays open and starts nothing.
        assertNull(shadowOf(scheme).getNextStartedActivity());
    }

    @Test
    public void theAccountLinkOpensAccountRemoval() {
        // No sign-up: this link resolves without a server lookup.
        SchemeActivity scheme = open("fentenor://account/delete");
        // Read straight away without an await, so this link starts its screen synchronously.
        Intent next = shadowOf(scheme).getNextStartedActivity();
        assertEquals(UnregisterAccountActivity.class.getName(), next.getComponent().getClassName());
    }
}
