/*
 * Two users are signed up, and the second, "me", is signed in last, so the app's requests act as
 * that user. me and other are the store's own User records, and their following and blacklist
 * collections are read inside await while the server changes them. Every screen goes through open
 * into screens for teardown. list takes the RecyclerView as the content view's last child, and
 * confirm taps the positive button of the latest dialog.
 */
package com.fentenor.pupu.ui.profile;

import static com.fentenor.pupu.AppTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.backend.Store;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;
import com.fentenor.pupu.util.IntentUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Following a user from its page, the followed users' list, and the black list. */
@RunWith(RobolectricTestRunner.class)
public class FollowListsTest {

    private PupuBackend backend;
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private Application app;
    private Store.User me;
    private Store.User other;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        // The other user is signed up first, so that signing in after it leaves the session as me.
        long otherId = AppTestSupport.signUp(backend, app, "13917000032");
        long myId = SignedIn.signIn(backend, app, "13917000031");
        // Kept as references into the store, so later reads see the server's changes without
        // looking them up again.
        me = backend.store().users.get(myId);
        other = backend.store().users.get(otherId);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        backend.stop();
    }

    private <T extends Activity> T open(Class<T> type, android.content.Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    private static RecyclerView list(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Relies on the list being the last view added to the activity's content.
        return (RecyclerView) content.getChildAt(content.getChildCount() - 1);
    }

    private static String firstName(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void followsAUserAndListsTheFollowedUsers() {
        PUPackageListActivity page = open(PUPackageListActivity.class,
                PUPackageListActivity.createIntent(app, other.id));
        TextView follow = page.findViewById(R.id.follow_button);
        // The button reads "follow" once the page has loaded for a user not yet followed.
        await("the user's page", () -> follow.getText().toString().equals(app.getString(R.string.follow)));
        follow.performClick();
        // The follow only happens after the dialog is confirmed.
        confirm();
        await("the follow", () -> me.following.contains(other.id));

        RecyclerView followed = list(open(SubscriptionListActivity.class,
                IntentUtil.newIntent(app, SubscriptionListActivity.class)));
        // More than one child: the followed user's row at index 0, plus at least one other row.
        await("the followed user", () -> followed.getChildCount() > 1);
        assertEquals(other.name, firstName(followed));

        PUPackageListActivity again = open(PUPackageListActivity.class,
                PUPackageListActivity.createIntent(app, other.id));
        TextView unfollow = again.findViewById(R.id.follow_button);
        // After the follow, the same button on a fresh page reads "unfollow".
        await("the followed user's page", () -> unfollow.getText().toString().equals(app.getString(R.string.unfollow)));
        unfollow.performClick();
        confirm();
        // Confirmed, the unfollow empties me.following, since other was the only user followed.
        await("the unfollow", () -> me.following.isEmpty());
    }

    @Test
    public void takesAUserOffTheBlackList() throws Exception {
        // The block goes straight through the API as me, before the black-list screen is opened.
        ServiceFacade.getInstance().getApiService().blackAccount(other.id, "BLA").checkSuccess();
        RecyclerView blacked = list(open(BlackListActivity.class, BlackListActivity.newIntent(app)));
        await("the blacked user", () -> blacked.getChildCount() > 1);
        assertEquals(other.name, firstName(blacked));

        // Tapping the row asks to unblock, which confirm accepts.
        blacked.getChildAt(0).performClick();
        confirm();
        await("the user off the list", () -> me.blacklist.isEmpty());
        // Once the list is read again, only the non-user row is left.
        await("the list read again", () -> blacked.getChildCount() == 1);
    }
}
