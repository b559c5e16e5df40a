/*
 * Tests of the app's push handling: broadcasts built like the push SDK's are sent to the app, and
 * the test follows what they start. setUp and tearDown reset ServiceHolder, so each test begins
 * with no account and a push before sign-in starts nothing. signIn signs up and places the account
 * in ServiceHolder as the launcher does, and openNotifiedHome walks a received message through its
 * notification, the launch screen and home. Every activity built there is recorded in controllers
 * and closed in tearDown before the backend stops.
 */
package com.fentenor.pupu.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.controller.account.CurrentUserJob;
import com.fentenor.pupu.kt.PushReceiver;
import com.fentenor.pupu.kt.PushService;
import com.fentenor.pupu.kt.ui.LaunchActivity;
import com.fentenor.pupu.ui.broadcast.BroadcastActivity;
import com.fentenor.pupu.ui.home.PUHomeActivity;
import com.fentenor.pupu.user.UserOwner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** A push delivered to the receiver over the JPush broadcasts opens its screen; none before sign-in. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    private PupuBackend backend;
    private Application app;
    /**
     * Controllers built by openNotifiedHome and the tests; closed in tearDown.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        // Clears any held account so a test is signed out until it calls signIn.
        ServiceHolder.reset();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
        ServiceHolder.reset();
        backend.stop();
    }

    /** Signs in and keeps the account as the launcher does when it has loaded it. */
    private void signIn() throws Exception {
        AppTestSupport.signUp(backend, app, "13911000041");
        // The account record's user sits in the private field mUser, read by reflection; renaming
        // that field breaks this helper.
        CurrentUserJob.UserRecord record = ServiceFacade.getInstance().getApiService().getAccountCommon();
        Field user = CurrentUserJob.UserRecord.class.getDeclaredField("mUser");
        user.setAccessible(true);
        // Setting the held account is what lets later pushes be acted on.
        ServiceHolder.setService((UserOwner) user.get(record));
    }

    /**
     * The package restricts delivery to this app; the EXTRA key carries the push's JSON, and
     * MESSAGE carries fixed text.
     */
    private static Intent push(String action, String extras) {
        return new Intent(action).setPackage("com.fentenor.pupu").putExtra("cn.jpush.android.EXTRA", extras)
                .putExtra("cn.jpush.android.MESSAGE", "sunny");
    }

    @Test
    public void anOpenedNotificationOpensHome() throws Exception {
        signIn();
        app.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_OPENED",
                "{\"target_id\":7,\"target_name\":\"user7\",\"black_status\":1}"));
        // The broadcast is delivered on the main looper, so idling it runs the receiver before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PUHomeActivity.class.getName(), next.getComponent().getClassName());
        // target_id 7 from the JSON arrives as a long extra on the home intent.
        assertEquals(7L, next.getLongExtra("target_id", 0));
    }

    /**
     * Delivers the message, opens its notification's screen, the launcher, and home as the launcher
     * starts it (the phone-state permission granted, so home asks for nothing on its way).
     */
    private PUHomeActivity openNotifiedHome(String extras) {
        // Granted first so home does not stop to ask for it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        app.sendBroadcast(push("cn.jpush.android.intent.MESSAGE_RECEIVED", extras));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification posted with id 0.
        android.app.Notification shown = shadowOf(manager).getNotification(0);
        // The notification's content intent is a PendingIntent; the shadow returns the Intent it
        // wraps.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(LaunchActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class, open).setup();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent home = AppTestSupport.nextStarted(launch.get());
        // The launch screen is closed before home is built from the intent it started.
        launch.pause().stop().destroy();
        ActivityController<PUHomeActivity> controller = Robolectric.buildActivity(PUHomeActivity.class, home).setup();
        controllers.add(controller);
        return controller.get();
    }

    @Test
    public void aWeatherMessagesNotificationShowsTheRadioSettingsAfterHome() throws Exception {
        signIn();
        // A type-100 message with a sound leads home to start BroadcastActivity.
        PUHomeActivity home = openNotifiedHome("{\"type\":100,\"sound\":\"weather_rain.wav\"}");
        Intent radio = AppTestSupport.nextStarted(home);
        assertEquals(BroadcastActivity.class.getName(), radio.getComponent().getClassName());
        ActivityController<BroadcastActivity> settings = Robolectric.buildActivity(BroadcastActivity.class, radio).setup();
        controllers.add(settings);
        // The settings screen requests its info from the backend, so the test waits for that path
        // among the recorded requests.
        AppTestSupport.await("the radio's settings asked", () -> backend.requests().contains("/api/1/broadcast/info"));
        assertTrue(AppTestSupport.shows(settings.get().getWindow().getDecorView(), app.getString(R.string.broadcast_title)));
    }

    @Test
    public void aConversationMessagesNotificationShowsHomesConversations() throws Exception {
        signIn();
        PUHomeActivity home = openNotifiedHome("{\"type\":1}");
        View mine = home.findViewById(R.id.package_fragment);
        ViewPager pages = home.findViewById(R.id.pager);
        // The bar, closed at the first layout, opens on the conversations.
        AppTestSupport.await("the open conversations", () -> mine.getTranslationY() == 0 && pages.getCurrentItem() == 0);
    }

    @Test
    public void beforeSignInPushesAreDropped() {
        // No signIn: with ServiceHolder reset in setUp, the same push as the first test must start
        // nothing.
        app.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_OPENED",
                "{\"target_id\":7,\"target_name\":\"user7\",\"black_status\":1}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * The SDK's own receiver and service (kt/PushReceiver, kt/PushService: the library's callbacks
     * and the service it binds, with no behaviour of the app's) answer the SDK's intents.
     */
    @Test
    public void theSdksReceiverAndServiceAnswerItsIntents() {
        PackageManager pm = app.getPackageManager();
        // The category is the app's package, as the SDK addresses its receiver.
        Intent message = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory("com.fentenor.pupu")
                .setPackage("com.fentenor.pupu");
        // Passes if any receiver that matches the intent is PushReceiver.
        assertTrue(pm.queryBroadcastReceivers(message, 0).stream()
                .anyMatch(r -> r.activityInfo.name.equals(PushReceiver.class.getName())));
        Intent bind = new Intent("cn.jiguang.user.service.action").setPackage("com.fentenor.pupu");
        // The bind action must resolve to PushService.
        assertEquals(PushService.class.getName(), pm.resolveService(bind, 0).serviceInfo.name);
    }
}
