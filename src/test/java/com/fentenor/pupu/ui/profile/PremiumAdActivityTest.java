/*
 * Checks that the premium ad screen loads the backend's premium page into its WebView and sets its
 * title. setUp starts a local backend used as the app server, signs a user up and builds the
 * activity from its own newIntent; tearDown destroys it before stopping the backend. The test also
 * requests the loaded address itself to show that it serves an HTML page.
 */
package com.fentenor.pupu.ui.profile;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.AppTestSupport.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.backend.PupuBackend;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The premium ad: the server's "premium" page, its title and its address in the web view. */
@RunWith(RobolectricTestRunner.class)
public class PremiumAdActivityTest {

    private PupuBackend backend;
    /**
     * Built in setUp for each test and destroyed in tearDown.
     */
    private ActivityController<PremiumAdActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        Application app = RuntimeEnvironment.getApplication();
        signUp(backend, app, "13918000005");
        controller = Robolectric.buildActivity(PremiumAdActivity.class, PremiumAdActivity.newIntent(app)).setup();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        backend.stop();
    }

    @Test
    public void thePremiumPageShows() throws Exception {
        PremiumAdActivity activity = controller.get();
        WebView web = activity.findViewById(R.id.webView);
        // The load may happen after setup returns, so the test waits until the shadow has recorded
        // a URL.
        await("the premium page", () -> shadowOf(web).getLastLoadedUrl() != null);
        // The expected address is the backend's base URL with the page path joined directly onto
        // it.
        assertEquals(backend.getBaseUrl() + "page/premium", shadowOf(web).getLastLoadedUrl());
        assertEquals("Membership", activity.getTitle().toString());
        // The address the web view was given answers a page.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        assertEquals(200, page.getResponseCode());
        // startsWith lets a charset parameter follow the media type.
        assertTrue(page.getContentType().startsWith("text/html"));
    }
}
