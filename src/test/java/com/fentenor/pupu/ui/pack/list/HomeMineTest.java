/*
 * Checks the home screen's mine tab against an in-process backend with a signed-in user. The first
 * test opens the tab and compares the shown name with the stored user's name. It then taps each
 * entry and reads the next started intent to check which activity that entry opens, without
 * building those activities. The second test draws the whole window into a bitmap using native
 * graphics. For each of the three tab labels it finds the colour most pixels in the label's box
 * show, and requires a contrast of at least 4.5 between that colour and the label's text colour.
 */
package com.fentenor.pupu.ui.pack.list;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.fentenor.pupu.R;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.ui.account.PUGuideActivity;
import com.fentenor.pupu.ui.account.UpdateProfileActivity;
import com.fentenor.pupu.ui.home.PUHomeActivity;
import com.fentenor.pupu.ui.profile.BlackListActivity;
import com.fentenor.pupu.ui.profile.CodeActivity;
import com.fentenor.pupu.ui.profile.FeedbackActivity;
import com.fentenor.pupu.ui.profile.GiftBagActivity;
import com.fentenor.pupu.ui.profile.PUExplorePreferenceActivity;
import com.fentenor.pupu.ui.profile.SettingsActivity;
import com.fentenor.pupu.ui.profile.SignedIn;
import com.fentenor.pupu.ui.profile.StoneActivity;
import com.fentenor.pupu.ui.profile.SubscriptionListActivity;
import com.fentenor.pupu.ui.profile.VipActivity;
import com.fentenor.pupu.ui.profile.WormholeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The "me" page in the home screen's mine tab: the user shown, and each entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeMineTest {

    private PupuBackend backend;
    private ActivityController<PUHomeActivity> controller;
    /**
     * Id from signing in, used to read the expected name from the store.
     */
    private long userId;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        userId = SignedIn.signIn(backend, RuntimeEnvironment.getApplication(), "13917000001");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    @Test
    public void theMinePageShowsTheUserAndOpensEachScreen() {
        controller = Robolectric.buildActivity(PUHomeActivity.class).setup();
        PUHomeActivity home = controller.get();
        home.findViewById(R.id.tab3).performClick();
        // The stone entry being found shows the mine page has been inflated.
        await("the mine page", () -> home.findViewById(R.id.stone_layout) != null);
        assertEquals(backend.store().users.get(userId).name, ((TextView) home.findViewById(R.id.userName)).getText().toString());

        // Each row pairs a view id with the activity its click must start; entries are clicked in
        // this order, and each started intent is read right after its click.
        Object[][] entries = {
                {R.id.black_list_layout, BlackListActivity.class},
                {R.id.sub_list_layout, SubscriptionListActivity.class},
                {R.id.wormhole_layout, WormholeActivity.class},
                {R.id.mine_gift_bag, GiftBagActivity.class},
                {R.id.stone_layout, StoneActivity.class},
                {R.id.setting_layout, SettingsActivity.class},
                {R.id.feedback, FeedbackActivity.class},
                {R.id.edit_profile_layout, UpdateProfileActivity.class},
                {R.id.explore_setting_layout, PUExplorePreferenceActivity.class},
                {R.id.guide, PUGuideActivity.class},
        };
        for (Object[] entry : entries) {
            View item = home.findViewById((Integer) entry[0]);
            item.performClick();
            assertEquals(((Class<?>) entry[1]).getName(), nextStarted(home).getComponent().getClassName());
        }
        // The included VIP and invitation-code blocks, first and third in the page's top row.
        ViewGroup top = (ViewGroup) ((ViewGroup) home.findViewById(R.id.scrollView).getParent()).getChildAt(0);
        // Blocks are picked by position, so reordering the top row changes which screen each index
        // opens.
        Object[][] includes = {{0, VipActivity.class}, {2, CodeActivity.class}};
        for (Object[] entry : includes) {
            top.getChildAt((Integer) entry[0]).performClick();
            assertEquals(((Class<?>) entry[1]).getName(), nextStarted(home).getComponent().getClassName());
        }
    }

    /** Home opens with its bar hidden: Messages, Packages and Me each lie on the screen and read on what is drawn behind them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHiddenBarsThreeWordsLieOnTheScreenAndRead() {
        controller = Robolectric.buildActivity(PUHomeActivity.class).setup();
        PUHomeActivity home = controller.get();
        // Runs the main looper one second forward so posted and delayed work finishes before the
        // window is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = home.getWindow().getDecorView();
        // A full-colour bitmap the size of the decor view, so every pixel behind a label is
        // captured.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the decor view, so everything the window shows behind each label is in the image.
        root.draw(new Canvas(screen));
        for (int id : new int[]{R.id.tab1, R.id.tab2, R.id.tab3}) {
            TextView word = home.findViewById(id);
            int[] at = new int[2];
            word.getLocationInWindow(at);
            // The label must lie horizontally inside the drawn window, or the pixel loop below
            // would read outside the bitmap.
            assertTrue(at[0] >= 0 && at[0] + word.getWidth() <= screen.getWidth());
            // What the word is drawn on is the colour most of its box shows.
            Map<Integer, Integer> counts = new HashMap<>();
            for (int x = at[0]; x < at[0] + word.getWidth(); x++) {
                // Rows are clipped to the bitmap's height, so a label that runs past the bottom is
                // measured only over its visible part.
                for (int y = at[1]; y < Math.min(at[1] + word.getHeight(), screen.getHeight()); y++) {
                    counts.merge(screen.getPixel(x, y), 1, Integer::sum);
                }
            }
            // The most frequent pixel colour in the label's box is taken as its background.
            int behind = Collections.max(counts.entrySet(), Map.Entry.comparingByValue()).getKey();
            // calculateContrast returns a ratio from 1, for two equal colours, to 21; it throws if
            // the background colour is not opaque.
            assertTrue(ColorUtils.calculateContrast(word.getCurrentTextColor(), behind) >= 4.5);
        }
    }
}
