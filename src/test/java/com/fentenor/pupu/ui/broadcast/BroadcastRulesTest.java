/*
 * Checks three rules of the radio settings screens against an in-process backend with a signed-in
 * user. A token the server refuses must stop the switch from saving anything. The last checked
 * repeat day cannot be unchecked. An empty city search lists the popular cities under a location
 * header. Every activity opened through open is kept so that tearDown can destroy it before the
 * backend stops.
 */
package com.fentenor.pupu.ui.broadcast;

import static com.fentenor.pupu.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.backend.PupuBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The rules the radio settings rest on: a refused token, the last repeat day, the popular cities. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastRulesTest {

    private PupuBackend backend;
    private Application app;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start();
        backend.useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.signUp(backend, app, "13916000002");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
        backend.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    @Test
    public void nothingIsSavedWhenTheServerRefusesTheToken() {
        // This token replaces the one signUp saved, so every request carries a token the backend
        // does not know.
        TokenStore.saveToken(app, "not-a-token");
        BroadcastActivity radio = open(BroadcastActivity.class, BroadcastActivity.createIntent(app));
        await("broadcast/info", () -> backend.requests().contains("/api/1/broadcast/info"));
        // Idling the main looper for a second lets the refused info reply be handled before the
        // switch is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((Switch) radio.findViewById(R.id.switch_button)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No setting request leaves the app, and the backend's settings gain no status key.
        assertFalse(backend.requests().contains("/api/1/broadcast/setting"));
        assertFalse(backend.store().broadcastSettings.containsKey("status"));
    }

    @Test
    public void theLastRepeatDayStaysChecked() {
        RepeatDayActivity days = open(RepeatDayActivity.class, RepeatDayActivity.createIntent(app,
                RepeatDaysBinder.RepeatDaysBase.of(new HashSet<>(Arrays.asList(3)))));
        RecyclerView list = days.findViewById(R.id.list);
        await("the week", () -> list.getAdapter().getItemCount() == 7);
        list.scrollToPosition(2);
        await("Wednesday laid out", () -> list.findViewHolderForAdapterPosition(2) != null);
        // Clicking the only checked day tries to uncheck it. The result read after back must still
        // contain day 3.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        days.onBackPressed();
        RepeatDays chosen = RepeatDayActivity.fromIntent(shadowOf(days).getResultIntent());
        assertEquals(new HashSet<>(Arrays.asList(3)), chosen.getDays());
    }

    @Test
    public void anEmptySearchListsThePopularCities() {
        SearchCityActivity search = open(SearchCityActivity.class, SearchCityActivity.createIntent(app));
        // The list is filled off the main thread, so its size is polled rather than read at once.
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // The location header, then the seven popular cities of the asset.
        await("the popular cities", () -> list.getAdapter().getItemCount() == 8);
    }
}
