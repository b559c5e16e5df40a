/*
 * Checks, under Robolectric against a local PupuBackend, that the calendar screen and the feed's
 * calendar card show the day of the cycle. It also checks that both stay blank once the backend is
 * stopped and the stored calendar preference is removed. Before each test, setUp starts the
 * backend and signs a user up. The shows helper searches a view tree for a piece of text, and the
 * tests poll it through await because the day arrives asynchronously.
 */
package com.fentenor.pupu.ui.card;

import static com.fentenor.pupu.AppTestSupport.await;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.binder.card.CalendarCardBinder;
import com.fentenor.pupu.model.card.common.CalendarCard;
import com.fentenor.pupu.util.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The calendar: its day pages carry the server's cycle and the lunar date. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    private PupuBackend backend;
    private Application app;
    /**
     * Stays null unless a test builds the calendar screen, so tearDown has to check it before
     * destroying the screen.
     */
    private ActivityController<CalendarActivity> controller;

    @Before
    public void setUp() throws Exception {
        // The backend is started before the sign-up, which is made against it.
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.signUp(backend, app, "13911000051");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    /**
     * Depth-first search that returns true at the first TextView whose text contains the fragment.
     * For example, a TextView reading "album 3" nested in a layout matches "album ". Views that
     * are neither a TextView nor a ViewGroup give false.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theDayPagesShowTheCycleAndTheLunarDate() {
        controller = Robolectric.buildActivity(CalendarActivity.class, CalendarActivity.createIntent(app)).setup();
        View days = controller.get().findViewById(R.id.list_bottom);
        // Both texts are polled, because the day pages fill only after the server answers.
        await("a day of the cycle", () -> shows(days, "album "));
        await("its lunar month", () -> shows(days, "月"));
    }

    /** The feed's calendar card shows the day; with the calendar out of reach it and the calendar stay blank. */
    @Test
    public void theCalendarCardShowsTheDayAndBothStayBlankWithoutTheServer() throws Exception {
        View card = android.view.LayoutInflater.from(app).inflate(R.layout.binder_calendar_card_item, null);
        new CalendarCardBinder().bind(card, new CalendarCard());
        await("the day on the card", () -> shows(card, "album "));

        // Removes the stored calendar entry and stops the backend, so the blank checks below
        // cannot be satisfied by either source.
        PreferenceHelper.getDefaultPreferences(app).edit().remove("KEY_CALENDAR_INFO").commit();
        backend.stop();
        View blank = android.view.LayoutInflater.from(app).inflate(R.layout.binder_calendar_card_item, null);
        new CalendarCardBinder().bind(blank, new CalendarCard());
        controller = Robolectric.buildActivity(CalendarActivity.class, CalendarActivity.createIntent(app)).setup();
        // An absence cannot be awaited, so the test waits a fixed half second and then drains the
        // main looper, letting any failed load finish before asserting.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Both the freshly bound card and the calendar screen must lack the day text.
        assertFalse(shows(blank, "album "));
        assertFalse(shows(controller.get().findViewById(R.id.list_bottom), "album "));
    }
}
