/*
 * Runs the explore filter screen against a local backend for each test. Setup signs up a user,
 * reads that user out of a private field of the account record by reflection, installs it in
 * ServiceHolder, installs the Compose test support and then starts CustomContentActivity. Each
 * test clicks rows by their visible text, builds the page that the click started and clicks one
 * choice on it. It then polls the backend's store until the saved value arrives. Pages opened this
 * way are kept in a list and destroyed before the main screen and the backend.
 */
package com.fentenor.pupu.kt.ui;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.ComposeTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.backend.Store;
import com.fentenor.pupu.controller.account.CurrentUserJob;
import com.fentenor.pupu.ui.profile.PUAgePreferenceActivity;
import com.fentenor.pupu.ui.profile.PUDistancePreferenceActivity;
import com.fentenor.pupu.ui.profile.PUExplorePreferenceActivity;
import com.fentenor.pupu.ui.profile.PUSexPreferenceActivity;
import com.fentenor.pupu.user.UserOwner;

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

/** The explore filter: its switch, and the gender, age and distance pages its rows open. */
@RunWith(RobolectricTestRunner.class)
public class CustomContentTest {

    /**
     * Every test signs up with this number, and each test starts a fresh backend in setUp.
     */
    private static final String PHONE = "13910000501";

    private PupuBackend backend;
    private Application app;
    private long userId;
    private ActivityController<CustomContentActivity> controller;
    /**
     * Each page that choose builds is kept here so tearDown can destroy it.
     */
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The backend is started and made the app's server before the sign-up, which goes through
        // it.
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        // The returned id is the key serverUser uses to look the user up in the store.
        userId = AppTestSupport.signUp(backend, app, PHONE);
        // The launcher holds the signed-in user before any of these screens opens.
        java.lang.reflect.Field user = CurrentUserJob.UserRecord.class.getDeclaredField("mUser");
        // The field is private, so without this the get below throws IllegalAccessException.
        user.setAccessible(true);
        ServiceHolder.setService((UserOwner) user.get(
                ServiceFacade.getInstance().getApiService().getAccountCommon()));
        // Compose support is installed before the activity is built, so click and texts can find
        // its rows by text.
        ComposeTestSupport.install();
        // setup() takes the screen through create, start and resume. choose later pauses it and
        // back resumes it.
        controller = Robolectric.buildActivity(CustomContentActivity.class,
                new Intent(app, CustomContentActivity.class)).setup();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : pages) {
            c.pause().stop().destroy();
        }
        // The main screen goes after the pages that were opened over it.
        controller.pause().stop().destroy();
        backend.stop();
    }

    /**
     * The store is read under its own lock because the backend writes it from its own threads. The
     * await polls call this, so each poll sees a fresh record.
     */
    private Store.User serverUser() {
        synchronized (backend.store()) {
            return backend.store().users.get(userId);
        }
    }

    /** Taps a filter row, runs the page it opens, taps one choice there and comes back. */
    private Activity choose(int rowName, Class<? extends Activity> page, int choice) {
        CustomContentActivity screen = controller.get();
        ComposeTestSupport.click(screen, app.getString(rowName));
        // A click only records the started intent, so it is taken here and checked to name the
        // expected page.
        Intent intent = nextStarted(screen);
        assertEquals(page.getName(), intent.getComponent().getClassName());
        // The page is built from that same intent, so whatever the screen put in it reaches the
        // page.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(page, intent).setup();
        pages.add(c);
        // The filter screen is paused as if covered by the page. back() resumes it.
        controller.pause();
        c.get().findViewById(choice).performClick();
        return c.get();
    }

    private void back() {
        // The assertions after this call expect the resumed screen to show the values chosen on
        // the pages.
        controller.resume();
    }

    @Test
    public void theFilterRowsOpenTheirPagesAndShowWhatWasChosen() {
        CustomContentActivity screen = controller.get();
        String gender = app.getString(R.string.gender_preference);
        // The filter rows are hidden until the explore switch is clicked, so the gender row's text
        // appears only after that click.
        assertFalse(ComposeTestSupport.texts(screen).toString().contains(gender));
        ComposeTestSupport.click(screen, app.getString(R.string.explore_preference));
        assertTrue(ComposeTestSupport.texts(screen).toString().contains(gender));

        choose(R.string.gender_preference, PUSexPreferenceActivity.class, R.id.femaleLayout);
        // Each choice maps to a stored code, as these polls assert: femaleLayout to genderType 2,
        // commonAgeLayout to ageType 1, lessDistanceLayout to distanceType 1 and recruitLayout to
        // priorityType 2.
        await("gender saved", () -> serverUser().genderType == 2);
        choose(R.string.age_range, PUAgePreferenceActivity.class, R.id.commonAgeLayout);
        await("age saved", () -> serverUser().ageType == 1);
        choose(R.string.position_preference, PUDistancePreferenceActivity.class, R.id.lessDistanceLayout);
        await("distance saved", () -> serverUser().distanceType == 1);
        choose(R.string.card_explore_preference, PUExplorePreferenceActivity.class, R.id.recruitLayout);
        await("card kind saved", () -> serverUser().priorityType == 2);
        // The user held in ServiceHolder must also pick up the change, not only the server record.
        // Here it is read as a SearchResult and its distance type must become 1.
        AppTestSupport.await("the held user follows", () -> ((com.fentenor.pupu.user.SearchResult) ServiceHolder.getAccount()).getDistanceType() == 1);
        // Resuming the screen is the step after which the chosen labels must show in its texts.
        back();
        String texts = ComposeTestSupport.texts(screen).toString();
        assertTrue(texts, texts.contains(app.getString(R.string.female)));
        assertTrue(texts, texts.contains(app.getString(R.string.common_age)));
        assertTrue(texts, texts.contains(app.getString(R.string.less_distance)));
    }

    @Test
    public void turningTheFilterOffResetsItOnTheServer() {
        CustomContentActivity screen = controller.get();
        ComposeTestSupport.click(screen, app.getString(R.string.explore_preference));
        // maleLayout saves genderType 1, so the later reset to 0 is a visible change.
        choose(R.string.gender_preference, PUSexPreferenceActivity.class, R.id.maleLayout);
        await("gender saved", () -> serverUser().genderType == 1);
        back();
        // A second click on the switch turns the filter off.
        ComposeTestSupport.click(screen, app.getString(R.string.explore_preference));
        // The reset reaches the server and the gender row disappears asynchronously, so both are
        // polled together.
        await("the filter reset and its rows gone", () -> serverUser().genderType == 0
                && !ComposeTestSupport.texts(screen).toString().contains(app.getString(R.string.gender_preference)));
        // Turning the filter off must leave other profile fields alone. The stored birthday is
        // still 2000-01-01.
        assertEquals("2000-01-01", serverUser().birthday);
    }
}
