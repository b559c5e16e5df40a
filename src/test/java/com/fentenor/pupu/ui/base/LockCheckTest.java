/*
 * Checks that an activity coming to the front opens CompareLockActivity while a pattern lock is
 * enabled and saved, and opens nothing otherwise. started() builds a screen, runs it to resumed
 * and returns whatever activity it launched, or null. setUp signs a user in, and tearDown turns
 * the lock off and clears the pattern so the next test starts without a lock.
 */
package com.fentenor.pupu.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.LockPatternStore;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.ui.CalendarInfoActivity;
import com.fentenor.pupu.ui.lock.CompareLockActivity;
import com.fentenor.pupu.ui.pack.PackageStatusActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pattern lock: a screen that comes to the front while a lock is set sends to the lock screen. */
@RunWith(RobolectricTestRunner.class)
public class LockCheckTest {

    private Application app;
    private PupuBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start();
        backend.useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        // a lock is set by a signed-in user
        AppTestSupport.signUp(backend, app, "13900000601");
    }

    @After
    public void tearDown() {
        // The lock flag and the saved pattern are both reset here, so a lock set in one test does
        // not reach the next.
        LockPatternStore.setEnabled(false);
        LockPatternStore.clearPattern(app);
        backend.stop();
    }

    /**
     * getNextStartedActivity gives null when the screen launched nothing, which is how "no lock
     * screen" is checked.
     */
    private Intent started(Class<? extends Activity> type, Intent intent) {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent packageStatus() {
        // An empty PUPackage is enough to build the status screen's intent.
        return PackageStatusActivity.createIntent(app, new PUPackage());
    }

    @Test
    public void aBaseActivityOpensTheLockScreenOnlyWhenALockIsSet() {
        // With no lock set, opening the screen starts nothing.
        assertNull(started(PackageStatusActivity.class, packageStatus()));

        LockPatternStore.setEnabled(true);
        // Any saved pattern together with the enabled flag counts as a lock being set.
        LockPatternStore.savePattern(app, "0,1,2,5");
        Intent next = started(PackageStatusActivity.class, packageStatus());
        assertEquals(CompareLockActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anAmuletDetailScreenOpensTheLockScreenWhenALockIsSet() {
        LockPatternStore.setEnabled(true);
        LockPatternStore.savePattern(app, "0,1,2,5");
        // The calendar detail screen is checked separately, since it must also open the lock
        // screen when a lock is set.
        Intent next = started(CalendarInfoActivity.class, new Intent(app, CalendarInfoActivity.class));
        assertEquals(CompareLockActivity.class.getName(), next.getComponent().getClassName());
    }
}
