/*
 * Robolectric tests of the informational screens. They follow the launcher's privacy link to
 * PUProtocolActivity, page through PUGuideActivity to PUWelcomeActivity, and open the
 * registration-record link from AppInfoActivity. No backend runs here. Each activity is started
 * through start() and recorded so tearDown can destroy it, and where one screen starts another,
 * the test reads the started intent and launches it by hand.
 */
package com.fentenor.pupu.ui.account;

import static com.fentenor.pupu.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import com.fentenor.pupu.ComposeTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.kt.ui.AppInfoActivity;
import com.fentenor.pupu.kt.ui.LaunchActivity;
import com.fentenor.pupu.ui.base.PUWebViewFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The agreement and privacy pages from the launcher, the how-to guide and the app's info. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    /**
     * Robolectric's application serves both as the context for intents and as the source of string
     * resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    private static String shownHtml(WebView web) {
        // Robolectric's WebView shadow only records what was passed to loadDataWithBaseURL. This
        // returns that HTML source, not a rendered page.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void theLaunchersPrivacyLinkOpensTheAgreement() {
        LaunchActivity launch = start(LaunchActivity.class, new Intent(app, LaunchActivity.class));
        // Starting the launcher puts up a dialog whose message text carries clickable links, and
        // this test uses the second of those links.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.TextView message = dialog.findViewById(android.R.id.message);
        android.text.Spanned text = (android.text.Spanned) message.getText();
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        // The span's onClick is called directly, the same call a tap on that stretch of text would
        // make.
        links[1].onClick(message);
        Intent page = nextStarted(launch);
        assertEquals(PUProtocolActivity.class.getName(), page.getComponent().getClassName());
        PUProtocolActivity protocol = start(PUProtocolActivity.class, page);
        PUWebViewFragment web = (PUWebViewFragment) protocol.getSupportFragmentManager()
                .findFragmentById(R.id.web_fragment_container);
        assertTrue(shownHtml(web.getWebView()).contains("privacy policy"));
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theGuideShowsTheHowToPageAndLeadsToTheWelcome() {
        PUGuideActivity guide = start(PUGuideActivity.class, new Intent(app, PUGuideActivity.class));
        PUWebViewFragment web = (PUWebViewFragment) guide.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_web);
        // The guide loads a URL rather than inline HTML, so the check reads the last loaded URL.
        assertTrue(shadowOf(web.getWebView()).getLastLoadedUrl().contains("howtouse"));
        // Clicking this view makes the guide start the welcome screen, which is read back through
        // nextStarted.
        guide.findViewById(R.id.id_7f0b0024).performClick();
        Intent welcome = nextStarted(guide);
        PUWelcomeActivity screen = start(PUWelcomeActivity.class, welcome);
        screen.findViewById(R.id.next).performClick();
        // On the welcome screen, next only finishes the activity, so isFinishing is the whole
        // result.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void appInfoOpensTheRegistrationRecord() {
        ComposeTestSupport.install();
        AppInfoActivity info = start(AppInfoActivity.class, new Intent(app, AppInfoActivity.class));
        // The entry is found by its label text on the Compose screen. Clicking it starts a browser
        // view intent, not another activity of the app.
        ComposeTestSupport.click(info, app.getString(R.string.profile_info_code));
        Intent browse = nextStarted(info);
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://beian.miit.gov.cn", browse.getDataString());
    }
}
