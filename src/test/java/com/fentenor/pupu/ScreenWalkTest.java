package com.fentenor.pupu;

import static com.fentenor.pupu.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.kt.ui.LaunchActivity;
import com.fentenor.pupu.ui.account.LoginActivity;
import com.fentenor.pupu.ui.card.edit.CardEditActivity;
import com.fentenor.pupu.ui.home.PUHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A walk from the start on a phone of 360 by 740 dp, by touches at the middle of each control:
 * the privacy dialog, the sign-in, home's panel tabs, the new-card editor and its type sheet.
 * On each screen every control that shows has a size and its middle on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    /**
     * The account's phone, used both for the sign-up in setUp and as the text typed into the
     * sign-in form.
     */
    private static final String PHONE = "13915000001";

    private PupuBackend backend;
    private Application app;
    /**
     * Controllers of every activity the walk opens, in opening order, so that tearDown can close
     * each one and none outlives the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.signUp(backend, app, PHONE);
        TokenStore.clearToken(app);
    }

    @After
    public void tearDown() {
        // Activities are closed before the backend stops, so nothing they still run talks to a
        // stopped server.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the returned activity
        // has a window that taps can reach.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @Test
    public void fromTheStartToTheCardTypes() {
        LaunchActivity launch = open(LaunchActivity.class, new Intent(app, LaunchActivity.class));
        // The privacy dialog shows as launch starts; getLatestDialog returns the last dialog made.
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The positive button is tapped through the dialog's window like any other control, so it
        // too must show on the screen.
        tap(((androidx.appcompat.app.AlertDialog) privacy).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(privacy.isShowing());
        View login = launch.findViewById(R.id.login_button);
        // The launch buttons become visible only later, so the screen is checked after the wait.
        await("the launch buttons", () -> login.getVisibility() == View.VISIBLE);
        controlsShow(launch.getWindow().getDecorView());

        tap(login);
        // Robolectric does not start the next activity itself; each next screen is built from the
        // intent the current one sent.
        Intent toLogin = AppTestSupport.nextStarted(launch);
        LoginActivity signIn = open(LoginActivity.class, toLogin);
        controlsShow(signIn.getWindow().getDecorView());
        ((EditText) signIn.findViewById(R.id.input_email)).setText(PHONE);
        ((EditText) signIn.findViewById(R.id.input_password)).setText("secret1");
        tap(signIn.findViewById(R.id.btn_login));
        // The sign-in ends by finishing itself; its result code is then handed back to launch by
        // hand, as Robolectric delivers no results between activities.
        await("the sign-in", signIn::isFinishing);
        shadowOf(launch).receiveResult(toLogin, shadowOf(signIn).getResultCode(), null);

        Intent toHome = AppTestSupport.nextStarted(launch);
        // Launch must answer that result by starting home, checked by class name before home is
        // built.
        assertEquals(PUHomeActivity.class.getName(), toHome.getComponent().getClassName());
        PUHomeActivity home = open(PUHomeActivity.class, toHome);
        View feed = home.findViewById(R.id.entrance_fragment);
        // Home counts as ready once the banner's text is drawn with its middle on the screen.
        await("the premium guide's banner", () -> drawnOnScreen(feed, "Become a member"));
        controlsShow(home.getWindow().getDecorView());
        View panel = home.findViewById(R.id.package_fragment);
        // tab3 brings up the profile page, whose Settings text marks it as shown; after tab1,
        // Settings leaving the screen confirms the switch back.
        tap(panel.findViewById(R.id.tab3));
        await("the profile page", () -> drawnOnScreen(panel, "Settings"));
        // Only the panel is checked again, as the rest of home was checked above.
        controlsShow(panel);
        tap(panel.findViewById(R.id.tab1));
        await("the conversations page", () -> !drawnOnScreen(panel, "Settings"));

        tap(home.findViewById(R.id.add_button));
        Intent toEditor = AppTestSupport.nextStarted(home);
        CardEditActivity editor = open(CardEditActivity.class, toEditor);
        controlsShow(editor.getWindow().getDecorView());
        // The type field opens the card types as a dialog.
        tap(editor.findViewById(R.id.tv_type));
        Dialog types = ShadowDialog.getLatestDialog();
        await("the card types", types::isShowing);
        RecyclerView list = types.findViewById(R.id.list);
        // Rows exist only after the list's layout pass, so the tap waits for a first child.
        await("the types laid out", () -> list.getChildCount() > 0);
        controlsShow(types.getWindow().getDecorView());
        // The row at index 1 is picked; the sheet must then close by itself.
        tap(list.getChildAt(1));
        await("the sheet closed after a type is picked", () -> !types.isShowing());
    }

    /** Touches the middle of the view as a finger does, after checking that it shows there. */
    private static void tap(View view) {
        // middle fails before any event is sent, so a tap never reaches a hidden or 0 px view.
        int[] at = middle(view);
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        // Both events carry the same down time, as one gesture needs, and the up comes 50 ms
        // later; the coordinates are window coordinates, as the root receives them.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0], at[1], 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        // Obtained events go back to the pool once dispatched.
        down.recycle();
        up.recycle();
        // Idling the main looper runs the click handlers and whatever they post before the caller
        // checks the result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The middle of the view in its window, failing where it is 0 px or off the screen. */
    private static int[] middle(View view) {
        String name = name(view);
        assertTrue(name + " shows", view.isShown());
        assertTrue(name + " is " + view.getWidth() + "x" + view.getHeight() + " px",
                view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = middleOf(view);
        assertTrue(name + " has its middle " + at[0] + "," + at[1] + " off the screen", onScreen(view));
        return at;
    }

    private static int[] middleOf(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Integer halves: a view 101 px wide at x 20 has its middle at 20 + 50 = 70.
        at[0] += view.getWidth() / 2;
        at[1] += view.getHeight() / 2;
        return at;
    }

    /** Whether the view's middle lies within its window. */
    private static boolean onScreen(View view) {
        int[] at = middleOf(view);
        View root = view.getRootView();
        // The bounds are half-open: a middle equal to the root's width counts as off the screen.
        return at[0] >= 0 && at[1] >= 0 && at[0] < root.getWidth() && at[1] < root.getHeight();
    }

    /**
     * Every control that shows has a size, and outside what scrolls its middle is on the screen;
     * every text on the screen stands out from what is drawn behind it.
     */
    private static void controlsShow(View view) {
        // The whole tree is checked against one frame: the root is drawn once, and every text's
        // pixels are read from that bitmap.
        controlsShow(view, false, draw(view.getRootView()));
    }

    /** The window drawn as a frame does, over the black of a dimmed screen behind a dialog. */
    private static Bitmap draw(View root) {
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        // Black is drawn first, so parts of a window that draw nothing, as around a dialog, read
        // as a dimmed screen.
        canvas.drawColor(Color.BLACK);
        root.draw(canvas);
        return frame;
    }

    private static void controlsShow(View view, boolean scrolls, Bitmap frame) {
        // Hidden, gone or fully transparent views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) {
            return;
        }
        // A picture frame with no picture yet (an editor's image before one is picked) shows nothing.
        boolean blank = view instanceof ImageView && ((ImageView) view).getDrawable() == null
                && view.getBackground() == null;
        // Clickable views and texts with content must show; under a scrolling container a control
        // may lie scrolled out of view, so only its size is checked there.
        if (!blank && (view.isClickable() || (view instanceof TextView && ((TextView) view).length() > 0))) {
            if (scrolls) {
                assertTrue(name(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            } else {
                middle(view);
            }
        }
        // Every non-empty text must stand out, even inside scrolling containers.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            assertTrue(name(view) + " does not stand out from its background", readable(view, frame));
        }
        if (view instanceof ViewGroup) {
            // Once inside any scrolling container, every descendant counts as scrolling.
            boolean inner = scrolls || view instanceof AbsListView || view instanceof ScrollView
                    || view instanceof NestedScrollView || view instanceof RecyclerView || view instanceof ViewPager;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                controlsShow(((ViewGroup) view).getChildAt(i), inner, frame);
            }
        }
    }

    /** Whether the pixels drawn where the view lies on the screen differ clearly in lightness. */
    private static boolean readable(View view, Bitmap frame) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        android.graphics.Rect area = new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        // A view wholly outside the frame has no pixels to compare and passes; intersect also
        // clips a view that lies partly outside.
        if (!area.intersect(0, 0, frame.getWidth(), frame.getHeight())) {
            return true;
        }
        int darkest = 255;
        int lightest = 0;
        for (int x = area.left; x < area.right; x++) {
            for (int y = area.top; y < area.bottom; y++) {
                int pixel = frame.getPixel(x, y);
                // Weighted lightness from 0 to 255: white gives (765 + 1530 + 255) / 10 = 255, and
                // pure red gives 765 / 10 = 76.
                int light = (Color.red(pixel) * 3 + Color.green(pixel) * 6 + Color.blue(pixel)) / 10;
                darkest = Math.min(darkest, light);
                lightest = Math.max(lightest, light);
            }
        }
        // The darkest and lightest pixels in the area must differ by at least 48; an area of one
        // colour gives 0 and fails.
        return lightest - darkest >= 48;
    }

    /**
     * Whether a text that shows, with its middle on the screen, holds these words, once the screen
     * is drawn as a frame does (a pager's scroll moves on as it draws, which the host does not do).
     */
    private static boolean drawnOnScreen(View view, String words) {
        // The bitmap is dropped; the draw is made only for what drawing does to the views.
        draw(view.getRootView());
        return showsOnScreen(view, words);
    }

    private static boolean showsOnScreen(View view, String words) {
        // isShown is also false when any ancestor is hidden.
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(words)) {
            // The first matching text decides: when it is off the screen the answer is false,
            // without looking at later views.
            return onScreen(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsOnScreen(((ViewGroup) view).getChildAt(i), words)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String name(View view) {
        // Only ids above 0x7f000000, the app's own resources, are looked up by name; other ids,
        // such as View.NO_ID, give an empty name.
        String id = view.getId() > 0x7f000000 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + " " + id + text;
    }
}
