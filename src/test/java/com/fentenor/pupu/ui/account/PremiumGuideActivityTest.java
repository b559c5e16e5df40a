/*
 * Robolectric tests of the premium guide against a local PupuBackend, with NATIVE graphics mode so
 * images are decoded as on a device. open() builds the chosen guide activity, which is
 * PremiumGuideActivity or its RegisterGuideActivity variant, and waits until the pager has the
 * adapter built from the server's guide. The tests then press next from page 1 through page 9 and
 * check particular pages along the way, as well as where buy leads: to registration when nobody is
 * signed in, and to payment when a user is. Only one activity is open per test, held in
 * controller.
 */
package com.fentenor.pupu.ui.account;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.AppTestSupport.nextStarted;
import static com.fentenor.pupu.AppTestSupport.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentenor.pupu.R;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.ui.pack.edit.PremiumPayActivity;
import com.fentenor.pupu.util.IntentUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The premium guide: nine pages from the server's guide, then buy leads on to register or pay (pictures decoded as on a device). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PremiumGuideActivityTest {

    private PupuBackend backend;
    /**
     * tearDown uses this without a null check, so every test has to call open() first.
     */
    private ActivityController<? extends PremiumGuideActivity> controller;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        backend.stop();
    }

    private PremiumGuideActivity open(Class<? extends PremiumGuideActivity> screen) {
        // Building from the class object lets the same helper open either PremiumGuideActivity or
        // its register variant.
        controller = Robolectric.buildActivity(screen, IntentUtil.newIntent(app, screen)).setup();
        ViewPager pager = controller.get().findViewById(R.id.pager);
        // The pager has no adapter until the guide arrives from the backend, so page checks before
        // this would see nothing.
        await("the guide pages", () -> pager.getAdapter() != null);
        return controller.get();
    }

    @Test
    public void onRegisteringTheGuideShowsItsNinePagesAndBuyLeadsToRegister() {
        PremiumGuideActivity activity = open(RegisterGuideActivity.class);
        // The first page reads the guide's words, not its keys.
        await("the first page's title", () -> activity.findViewById(R.id.text1) != null);
        assertEquals("Welcome to your cards", ((TextView) activity.findViewById(R.id.text1)).getText().toString());
        // The guide opens on page 1, so eight clicks of next reach page 9, which the "9/9" counter
        // confirms afterwards.
        for (int page = 2; page <= 9; page++) {
            activity.findViewById(R.id.next).performClick();
            await("page " + page, () -> true);
            if (page == 4) {
                // The fourth page (Guide4Fragment) lists seven of the guide's cards.
                RecyclerView cards = null;
                for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                    // The last Guide4Fragment found supplies the list. If none is found, cards
                    // stays null and the next line throws.
                    cards = f instanceof Guide4Fragment ? f.requireView().findViewById(R.id.list) : cards;
                }
                assertEquals(7, cards.getAdapter().getItemCount());
            }
        }
        assertEquals("9/9", ((TextView) activity.findViewById(R.id.text)).getText().toString());
        activity.findViewById(R.id.next).performClick();
        // Nobody has signed in during this test, so buy on the last page of the register guide
        // starts RegisterActivity.
        assertEquals(RegisterActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void thePremiumGuidePagesThroughAllNinePagesAndPageSevenTakesItsDecodedPictures() {
        PremiumGuideActivity activity = open(PremiumGuideActivity.class);
        for (int page = 2; page <= 9; page++) {
            activity.findViewById(R.id.next).performClick();
            await("page " + page, () -> true);
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Only on page 7 are the AnimatedGuidePage fragments checked for decoded images in
                // image1 and image3.
                if (page == 7 && f instanceof AnimatedGuidePage) {
                    assertNotNull(((ImageView) f.requireView().findViewById(R.id.image1)).getDrawable());
                    assertNotNull(((ImageView) f.requireView().findViewById(R.id.image3)).getDrawable());
                }
            }
        }
        assertEquals("9/9", ((TextView) activity.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void aSignedInUserBuysFromTheGuideAndAPaidResultClosesIt() throws Exception {
        // Signing up first is what makes buy start PremiumPayActivity instead of registration.
        signUp(backend, app, "13918000004");
        PremiumGuideActivity activity = open(PremiumGuideActivity.class);
        activity.findViewById(R.id.buy).performClick();
        Intent pay = nextStarted(activity);
        assertEquals(PremiumPayActivity.class.getName(), pay.getComponent().getClassName());
        // A RESULT_OK from payment closes the guide and passes RESULT_OK on to its own caller.
        shadowOf(activity).receiveResult(pay, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
