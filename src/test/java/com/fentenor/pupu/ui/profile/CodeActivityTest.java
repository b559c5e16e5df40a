/*
 * Checks the invitation-code screens against the backend's store for a signed-in user. openCodes
 * builds CodeActivity and records it in screens for tearDown. The list shows a leading row at
 * index 0 and the code's row at index 1, so one code gives two children. codeShown and menuItem
 * both work on that row. Codes are issued or changed straight in the store, and the test waits for
 * the list to show the server's new state.
 */
package com.fentenor.pupu.ui.profile;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.backend.ProfileRoutes;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.ui.account.UserRenewalActivity;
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

/** Invitation codes: the list, a code's detail, renewing one, deleting a used one; buy and use. */
@RunWith(RobolectricTestRunner.class)
public class CodeActivityTest {

    private PupuBackend backend;
    /**
     * Every screen built, including the detail screen, goes here so tearDown destroys each one
     * before stopping the backend.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private Application app;
    private long me;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        // signIn returns the id of the user the app is now signed in as, the owner of the issued
        // codes.
        me = SignedIn.signIn(backend, app, "13917000051");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        backend.stop();
    }

    private CodeActivity openCodes() {
        ActivityController<CodeActivity> controller = Robolectric.buildActivity(CodeActivity.class,
                IntentUtil.newIntent(app, CodeActivity.class)).setup();
        screens.add(controller);
        return controller.get();
    }

    private static String codeShown(RecyclerView list) {
        // Index 1 is the first code row, after the leading row at index 0.
        return ((TextView) list.getChildAt(1).findViewById(R.id.code)).getText().toString();
    }

    private static void menuItem(RecyclerView list, int index) {
        // The long press opens an AlertDialog list, and the chosen item is clicked with its index
        // as both position and id.
        list.getChildAt(1).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
    }

    @Test
    public void listsOpensAndRenewsACode() {
        // issueInvitation returns the invitation's id, and its code is then read from the store
        // for comparison.
        long id = ProfileRoutes.issueInvitation(backend, me);
        String first = backend.store().invitations.get(id).code;
        CodeActivity codes = openCodes();
        RecyclerView list = codes.findViewById(R.id.list);
        // Two children: the leading row plus the one code.
        await("the code row", () -> list.getChildCount() == 2);
        assertEquals(first, codeShown(list));

        list.getChildAt(1).performClick();
        // The tap only fires an intent, so CodeDetailActivity is built from it by hand to check it
        // shows the same code.
        Intent detail = nextStarted(codes);
        assertEquals(CodeDetailActivity.class.getName(), detail.getComponent().getClassName());
        ActivityController<CodeDetailActivity> shown = Robolectric.buildActivity(CodeDetailActivity.class, detail).setup();
        screens.add(shown);
        assertEquals(first, ((TextView) shown.get().findViewById(R.id.code)).getText().toString());

        // On an unused code, item 1 renews it.
        menuItem(list, 1);
        // The server changes the code first, then the list has to catch up and show the new one.
        await("the renewed code", () -> !backend.store().invitations.get(id).code.equals(first));
        String renewed = backend.store().invitations.get(id).code;
        await("the renewed code shown", () -> codeShown(list).equals(renewed));
        assertNotEquals(first, renewed);
    }

    @Test
    public void aUsedCodeCanOnlyBeDeleted() {
        long id = ProfileRoutes.issueInvitation(backend, me);
        // Status 1 is set in the store before the screen loads, so the list receives the code as
        // used.
        backend.store().invitations.get(id).status = 1;
        RecyclerView list = openCodes().findViewById(R.id.list);
        await("the code row", () -> list.getChildCount() == 2);
        // On this used code, item 0 deletes it.
        menuItem(list, 0);
        await("the code deleted", () -> backend.store().invitations.isEmpty());
        // After the delete there are still two rows, but the second has no code view: it is the
        // empty row.
        await("the empty row", () -> list.getChildCount() == 2 && list.getChildAt(1).findViewById(R.id.code) == null);
    }

    @Test
    public void buyOpensThePurchaseAndUseTheRenewal() {
        CodeActivity codes = openCodes();
        // Each tap starts one activity, and nextStarted takes them in the order they fired.
        codes.findViewById(R.id.buy).performClick();
        assertEquals(CodeBuyActivity.class.getName(), nextStarted(codes).getComponent().getClassName());
        codes.findViewById(R.id.use).performClick();
        assertEquals(UserRenewalActivity.class.getName(), nextStarted(codes).getComponent().getClassName());
    }
}
