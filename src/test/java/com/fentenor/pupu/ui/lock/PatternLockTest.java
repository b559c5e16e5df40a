/*
 * Tests the pattern-lock screens under Robolectric against a local backend that is started for
 * each test with a signed-up user. Each test opens a lock activity and feeds it finger strokes
 * through draw, which maps dot indices onto the centres of a 3x3 grid on the pattern view and
 * dispatches down, move and up events. It then checks whether the activity finished and what
 * LockPatternStore holds. Stored patterns are compared as strings of dot digits, so dots 0, 1, 2,
 * 5 are "0125".
 */
package com.fentenor.pupu.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.LockPatternStore;
import com.fentenor.pupu.R;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.ui.CalendarInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pattern lock: create, change, close, and unlock after the screen went off. */
@RunWith(RobolectricTestRunner.class)
public class PatternLockTest {

    private Application app;
    private PupuBackend backend;

    @Before
    public void setUp() throws Exception {
        // signUp is handed the started backend, so the backend must be started and used as the app
        // server before it runs.
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.signUp(backend, app, "13911000011");
    }

    @After
    public void tearDown() {
        // LockPatternStore state outlives the activities, so it is reset here; otherwise an
        // enabled lock or a saved pattern would carry into the next test.
        LockPatternStore.setEnabled(false);
        LockPatternStore.clearPattern(app);
        backend.stop();
    }

    /** Draws a pattern through the dots given (0 to 8, in reading order) with the finger. */
    static void draw(Activity activity, int... dots) {
        View view = activity.findViewById(R.id.lock_pattern_view);
        // Columns and rows are each a third of the view's width; y uses the same cell size, so the
        // grid is taken as square.
        float cell = view.getWidth() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // For dot 5 on a 300-px view, cell is 100, column 5 % 3 = 2 gives x = 250, and row 5 /
            // 3 = 1 gives y = 150.
            float x = (dots[i] % 3 + 0.5f) * cell;
            float y = (dots[i] / 3 + 0.5f) * cell;
            // All events share downTime t and each one comes a millisecond later, so the view
            // reads them as one continuous gesture.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
            // The up event is sent at the last dot's position, which ends the stroke there.
            if (i == dots.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Runs the main looper's queued work so the activity has reacted to the finished pattern
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(Activity activity) {
        TextView message = activity.findViewById(R.id.lock_pattern_message);
        // A hidden message counts as none and yields "".
        return message.getVisibility() == View.VISIBLE ? String.valueOf(message.getText()) : "";
    }

    private <T extends Activity> T open(Class<T> type) {
        // setup drives the activity through create, start and resume, so its pattern view is
        // attached before draw reads its width.
        return Robolectric.buildActivity(type, new Intent(app, type)).setup().get();
    }

    @Test
    public void createAPatternByDrawingItTwice() {
        CreateLockActivity create = open(CreateLockActivity.class);
        draw(create, 0, 1, 2, 5);
        // The first drawing only records the pattern, and the screen stays open for the confirming
        // second drawing.
        assertFalse(create.isFinishing());
        draw(create, 0, 1, 2, 5);
        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertTrue(LockPatternStore.matches(app, "0125"));
    }

    @Test
    public void aSecondDrawingThatDiffersIsRefused() {
        CreateLockActivity create = open(CreateLockActivity.class);
        draw(create, 0, 1, 2, 5);
        draw(create, 0, 3, 6, 7);
        assertFalse(create.isFinishing());
        assertEquals(app.getString(R.string.lock_pattern_error), message(create));
        // A confirmation that does not match saves nothing.
        assertFalse(LockPatternStore.hasPattern(app));
    }

    @Test
    public void changeThePatternAfterTheOldOne() {
        LockPatternStore.savePattern(app, "0125");
        ChangeLockActivity change = open(ChangeLockActivity.class);
        draw(change, 0, 3, 6, 7);
        // A wrong old pattern is refused with the open error. The right old pattern follows, and
        // then the new pattern is drawn twice.
        assertEquals(app.getString(R.string.open_error), message(change));
        draw(change, 0, 1, 2, 5);
        draw(change, 2, 4, 6, 7);
        draw(change, 2, 4, 6, 7);
        assertTrue(change.isFinishing());
        assertTrue(LockPatternStore.matches(app, "2467"));
    }

    @Test
    public void closeTheLockWithThePattern() {
        LockPatternStore.savePattern(app, "0125");
        CloseLockActivity close = open(CloseLockActivity.class);
        draw(close, 0, 1, 2, 5);
        assertTrue(close.isFinishing());
        assertFalse(LockPatternStore.hasPattern(app));
    }

    @Test
    public void afterTheScreenWentOffAScreenAsksForThePattern() {
        LockPatternStore.savePattern(app, "0125");
        // With a pattern saved, the screen-off broadcast turns the lock on.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LockPatternStore.isEnabled());

        CalendarInfoActivity screen = open(CalendarInfoActivity.class);
        // Opening CalendarInfoActivity while the lock is on starts CompareLockActivity, and that
        // intent is reused to build the lock screen.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CompareLockActivity.class.getName(), next.getComponent().getClassName());
        CompareLockActivity lock = Robolectric.buildActivity(CompareLockActivity.class, next).setup().get();
        draw(lock, 0, 1, 2, 5);
        assertTrue(lock.isFinishing());
        // Drawing the correct pattern turns the lock off again.
        assertFalse(LockPatternStore.isEnabled());
    }
}
