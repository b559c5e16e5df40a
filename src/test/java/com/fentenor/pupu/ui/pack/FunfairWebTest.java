/*
 * Checks that the funfair web screen, started with a backend address and the id 7, loads exactly
 * that address into its web view, and that tapping the toolbar's right text opens a share dialog
 * once the share data has been fetched. setUp starts a fresh backend for each test and points the
 * app at it. The test signs in before building the activity, so the screen's requests carry a
 * user. tearDown winds the activity down before stopping the backend.
 */
package com.fentenor.pupu.ui.pack;

import static com.fentenor.pupu.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.databinding.WebViewBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A web page: it loads its address and offers sharing once the server's share data arrives. */
@RunWith(RobolectricTestRunner.class)
public class FunfairWebTest {

    private PupuBackend backend;
    private ActivityController<FunfairWebActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own backend, so recorded requests and store contents never carry over
        // between tests.
        backend = new PupuBackend().start().useAsAppServer();
    }

    @After
    public void tearDown() {
        // controller is only assigned inside the test, so this relies on the test having built the
        // activity; if it had not, controller would be null and this line would throw.
        controller.pause().stop().destroy();
        backend.stop();
    }

    @Test
    public void loadsThePageAndSharesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackTestSupport.signIn(backend, app, "13914000051");
        String url = backend.getBaseUrl() + "funfair/7";
        controller = Robolectric.buildActivity(FunfairWebActivity.class,
                FunfairWebActivity.createIntent(app, url, 7)).setup();
        FunfairWebActivity activity = controller.get();
        // The Robolectric shadow records the last URL the web view was asked to load, so the
        // address can be compared without rendering the page.
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());

        WebViewBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.web_view));
        // Sharing is offered only after the share data arrives from the server, so the tap is
        // repeated on each poll until a dialog appears rather than made once.
        await("the share targets", () -> {
            binding.toolbar.rightText.performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        // The recorded request path ties the dialog to the share lookup by funfair id, not to some
        // other dialog.
        assertTrue(backend.requests().contains("/api/1/share/getByFunfairId"));
    }
}
