/*
 * Drives the weather radio settings screen and the screens it opens against an in-process backend
 * and its broadcastSettings map. serverHas seeds status, city, time and days before the radio
 * screen opens, and openRadio waits for its info request. The picker, day and search screens are
 * then opened from the intents the radio screen starts, and their results are handed back by
 * returnResult, because Robolectric does not deliver them. Each change is then checked twice: in
 * the backend's map, where the setting request stored it, and in what the radio screen shows
 * again.
 */
package com.fentenor.pupu.ui.broadcast;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.backend.PupuBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The weather radio settings: each change goes to broadcast/setting and shows again. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastSettingsTest {

    private PupuBackend backend;
    private Application app;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start();
        backend.useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.signUp(backend, app, "13916000001");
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

    /**
     * This is the backend's live map, so the awaits below see each setting request as soon as it
     * is stored.
     */
    private Map<String, String> server() {
        return backend.store().broadcastSettings;
    }

    /**
     * The four keys are written under the store's lock so the backend never reads a half-seeded
     * set. status is "1" or "0", and days is a comma-separated list.
     */
    private void serverHas(String status, String cityId, String time, String days) {
        synchronized (backend.store()) {
            server().put("status", status);
            server().put("city_id", cityId);
            server().put("broadcast_time", time);
            server().put("days", days);
        }
    }

    private BroadcastActivity openRadio() {
        BroadcastActivity radio = open(BroadcastActivity.class, BroadcastActivity.createIntent(app));
        await("broadcast/info", () -> backend.requests().contains("/api/1/broadcast/info"));
        return radio;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A row's holder is null until the row is laid out, so the method waits for the adapter to
     * have the row, scrolls to it and waits for its holder.
     */
    private static View row(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        await("row " + position, () -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        await("row " + position + " laid out", () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private static void returnResult(Activity from, Activity to, Intent startedWith) {
        // The finished screen's result code and intent go back with the intent that started it, so
        // the receiver can match the request.
        ShadowActivity shadow = shadowOf(from);
        shadowOf(to).receiveResult(startedWith, shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void openShowsTheBroadcastItsCityAndWeather() {
        // The test expects city id 812 to show as 上海, and the first weather row to read 21°.
        serverHas("1", "812", "07:15", "1,2,3,4,5");
        BroadcastActivity radio = openRadio();
        await("the city's name", () -> "上海".equals(text(radio, R.id.city_value)));
        assertTrue(((Switch) radio.findViewById(R.id.switch_button)).isChecked());
        assertTrue(text(radio, R.id.time_value).endsWith("07:15"));
        View weather = row(radio, R.id.recycler_view, 0);
        assertEquals("21°", ((TextView) weather.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void theSwitchTurnsTheRadioOnAndOff() {
        // With status "0" the switch starts off. After it is turned on, city id 3 is expected to
        // show as 北京, and after it is turned off the city row is hidden.
        serverHas("0", "3", "09:30", "1,2,3,4,5,6,7");
        BroadcastActivity radio = openRadio();
        Switch toggle = radio.findViewById(R.id.switch_button);
        await("the switch off", () -> !toggle.isChecked());
        toggle.performClick();
        await("the radio on", () -> "1".equals(server().get("status")));
        await("the city shown", () -> "北京".equals(text(radio, R.id.city_value)));
        toggle.performClick();
        await("the radio off", () -> "0".equals(server().get("status")));
        await("the city hidden", () -> radio.findViewById(R.id.city_value).getVisibility() == View.GONE);
    }

    @Test
    public void timeAndRepeatDaysAreSavedAndShown() {
        serverHas("1", "3", "09:30", "1,2,3,4,5,6,7");
        BroadcastActivity radio = openRadio();
        await("the time", () -> text(radio, R.id.time_value).endsWith("09:30"));
        radio.findViewById(R.id.time_bg).performClick();
        Intent toPicker = nextStarted(radio);
        TimePickerActivity picker = open(TimePickerActivity.class, toPicker);
        // Row 0 of the picker holds the clock, and row 1 opens the repeat days screen.
        row(picker, R.id.list, 1).performClick();
        Intent toDays = nextStarted(picker);
        RepeatDayActivity days = open(RepeatDayActivity.class, toDays);
        // Positions 5 and 6 are days 6 and 7, so unchecking both leaves "1,2,3,4,5".
        row(days, R.id.list, 5).performClick();   // Saturday off
        row(days, R.id.list, 6).performClick();   // Sunday off
        days.onBackPressed();
        // The days result must reach the picker before the picker's own back press, so that its
        // result carries the new days.
        returnResult(days, picker, toDays);
        // The clock is the first child of row 0. 18 and 5 are saved as "18:05", with the minute
        // zero-padded.
        TimePicker clock = (TimePicker) ((ViewGroup) row(picker, R.id.list, 0)).getChildAt(0);
        clock.setHour(18);
        clock.setMinute(5);
        picker.onBackPressed();
        // Only after the picker's result reaches the radio screen does it send the new time and
        // days to the backend.
        returnResult(picker, radio, toPicker);

        await("the new time saved", () -> "18:05".equals(server().get("broadcast_time")));
        assertEquals("1,2,3,4,5", server().get("days"));
        await("the new time shown", () -> text(radio, R.id.time_value).endsWith("18:05"));
    }

    @Test
    public void aCityChosenBySearchIsSavedAndShown() {
        serverHas("1", "3", "09:30", "1,2,3,4,5,6,7");
        BroadcastActivity radio = openRadio();
        await("the city", () -> "北京".equals(text(radio, R.id.city_value)));
        radio.findViewById(R.id.city_bg).performClick();
        Intent toSearch = nextStarted(radio);
        SearchCityActivity search = open(SearchCityActivity.class, toSearch);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // The popular cities come first (off the main thread); the search is typed once they show.
        await("the popular cities", () -> list.getAdapter().getItemCount() > 2);
        ((EditText) search.findViewById(R.id.edit_text)).setText("hangz");
        // Searching for hangz leaves one match under the location header, so the adapter has two
        // items.
        await("one match under the header", () -> list.getAdapter().getItemCount() == 2);
        View match = row(search, R.id.recycler_view, 1);
        assertEquals("杭州", ((TextView) match.findViewById(R.id.searchContent)).getText().toString());
        // Picking a match finishes the search screen at once. Its result makes the radio screen
        // save city id 922 and show 杭州.
        match.performClick();
        assertTrue(search.isFinishing());
        returnResult(search, radio, toSearch);

        await("the city saved", () -> "922".equals(server().get("city_id")));
        await("the city shown", () -> "杭州".equals(text(radio, R.id.city_value)));
    }

    @Test
    public void theSoundListPlaysTheSoundsOfItsAsset() {
        serverHas("1", "3", "09:30", "1,2,3,4,5,6,7");
        BroadcastActivity radio = openRadio();
        // The help row becomes visible only after the settings have loaded, and it opens the sound
        // list.
        await("the setting", () -> radio.findViewById(R.id.help_bg).getVisibility() == View.VISIBLE);
        radio.findViewById(R.id.help_bg).performClick();
        WeatherSoundListActivity sounds = open(WeatherSoundListActivity.class, nextStarted(radio));
        // Row 2 of the sound list is expected to be named 雨.
        View rain = row(sounds, R.id.recyclerView, 2);
        assertEquals("雨", ((TextView) rain.findViewById(R.id.soundNameText)).getText().toString());
        rain.performClick();
        android.graphics.drawable.AnimationDrawable icon = (android.graphics.drawable.AnimationDrawable)
                ((android.widget.ImageView) rain.findViewById(R.id.soundIcon)).getDrawable();
        // Clicking a sound row starts its icon's frame animation.
        assertTrue(icon.isRunning());
    }
}
