/*
 * Drives the push settings screen through its Compose rows and reads the status int it writes to
 * the default preferences: 0 for on, 1 for muted and 2 for off, as the assertions show.
 */
package com.fentenor.pupu.kt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.fentenor.pupu.ComposeTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.util.PreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The push settings: on, muted, off, kept where the push receiver reads them. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<NotificationSettingActivity> controller;

    @After
    public void tearDown() {
        // The only test builds the controller, so this teardown relies on that.
        controller.pause().stop().destroy();
    }

    /**
     * A missing key reads as 0, the same as on.
     */
    private int status() {
        return PreferenceHelper.getDefaultPreferences(app).getInt("notificationStatus", 0);
    }

    @Test
    public void muteThenOffAreKeptAndOffHidesTheMuteRow() {
        // Compose support is installed before the activity is built so rows can be clicked by
        // text.
        ComposeTestSupport.install();
        controller = Robolectric.buildActivity(NotificationSettingActivity.class,
                new Intent(app, NotificationSettingActivity.class)).setup();
        NotificationSettingActivity screen = controller.get();
        String mute = app.getString(R.string.notification_mute);
        ComposeTestSupport.click(screen, mute);
        assertEquals(1, status());
        // The "on" row toggles. The first click gives 2 and hides the mute row, and the second
        // click gives 0 and shows it again.
        ComposeTestSupport.click(screen, app.getString(R.string.notification_on));
        assertEquals(2, status());
        assertFalse(ComposeTestSupport.texts(screen).contains(mute));
        ComposeTestSupport.click(screen, app.getString(R.string.notification_on));
        assertTrue(ComposeTestSupport.texts(screen).contains(mute));
        assertEquals(0, status());
    }
}
