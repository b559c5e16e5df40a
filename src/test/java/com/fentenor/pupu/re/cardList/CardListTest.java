/*
 * Tests the card list screens against a local backend. setUp signs a user in, publishes 25 cards
 * and finds that user's default package. The own-package tests count the backend's pg/cardList
 * requests to see paging, and change order through the order sheet. The invitation tests sign up a
 * second user, add the first to that user's package's invited set under the store lock, then
 * accept or decline through the action bar binding. Every check on store state is polled under the
 * store's lock because the backend changes it from its own threads.
 */
package com.fentenor.pupu.re.cardList;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.backend.Store;
import com.fentenor.pupu.databinding.ActionBarListBinding;
import com.fentenor.pupu.databinding.TextGridBinding;
import com.fentenor.pupu.re.cardList.common.CommonCardListActivity;
import com.fentenor.pupu.re.cardList.event.EventCardListActivity;
import com.fentenor.pupu.ui.card.detail.CommonCardDetailActivity;
import com.fentenor.pupu.ui.card.CardTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Browsing a package's cards: the first page, then the next one when the list is scrolled to its end. */
@RunWith(RobolectricTestRunner.class)
public class CardListTest {

    private PupuBackend backend;
    private Application app;
    private ActivityController<?> controller;
    /**
     * The creator's default package, which holds the 25 published cards.
     */
    private long pgId;
    /**
     * Set only by openInvitation: the invited user's id.
     */
    private long me;
    /**
     * The second user's package, kept so the tests can read its member and invited sets.
     */
    private Store.Pkg invite;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        // The signed-in user's id is used only to find the package below.
        long me = CardTestSupport.signIn(backend, app, "13912000001");
        // 25 cards are more than the first page, which openOwnPackage waits for at 20 items, so a
        // second page is needed.
        for (int i = 0; i < 25; i++) {
            CardTestSupport.publish("card " + i);
        }
        pgId = CardTestSupport.defaultPackage(backend, me);
    }

    @After
    public void tearDown() {
        // The controller stays null if a test fails before building a screen.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    private long pageRequests() {
        // Each page fetch is a request whose path ends in pg/cardList, so this counts the pages
        // asked for.
        return backend.requests().stream().filter(p -> p.endsWith("pg/cardList")).count();
    }

    /** Opens the creator's own package and waits for its first page. */
    private CommonCardListActivity openOwnPackage() {
        controller = Robolectric.buildActivity(CommonCardListActivity.class,
                CommonCardListActivity.createIntent(app, CommonCardListActivity.IntentParams.create(pgId, false)))
                .setup();
        CommonCardListActivity activity = (CommonCardListActivity) controller.get();
        RecyclerView list = activity.findViewById(R.id.list);
        // At least 20 items means the first page has arrived.
        await("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 20);
        return activity;
    }

    @Test
    public void aPackagesCardsListAndPageOnScroll() {
        CommonCardListActivity activity = openOwnPackage();
        RecyclerView list = activity.findViewById(R.id.list);
        // Exactly one page was fetched to show the first page.
        assertEquals(1, pageRequests());
        // The title is the package's name.
        assertEquals("default", activity.getTitle().toString());
        // The creator has no invitation to answer.
        ActionBarListBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(View.GONE, binding.actionBarNavigation.acceptButton.getVisibility());

        // Scrolling to the last item is what makes the list ask for the next page.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        await("the second page requested", () -> pageRequests() >= 2);
        // the creator's preface card, then all 25 cards
        await("the second page", () -> list.getAdapter().getItemCount() >= 26);
    }

    @Test
    public void theOrderSheetsPublishingOrderSortsTheCardsOldestFirst() {
        CommonCardListActivity activity = openOwnPackage();
        // This is the store's list, so the later poll sees the backend reorder it.
        List<Long> ids = backend.store().packages.get(pgId).cardIds;
        // Newer cards have higher ids, so newest first means the first id is larger than the last.
        assertTrue("published cards come newest first", ids.get(0) > ids.get(24));
        ActionBarListBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // The order sheet offers the publishing order. After it is picked, a confirmation dialog
        // appears whose positive button applies the order.
        binding.actionBarNavigation.orderButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView publishing = sheet.findViewById(R.id.positiveCard);
        assertEquals(app.getString(R.string.card_order_publishing), publishing.getText().toString());
        publishing.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Oldest first shows as the first id becoming smaller than the 25th.
        await("the cards oldest first", () -> {
            synchronized (backend.store()) {
                return ids.get(0) < ids.get(24);
            }
        });
    }

    /** Opens another user's package that invites this user, once its accept and decline buttons show. */
    private TextGridBinding openInvitation() throws Exception {
        // Signing up the friend changes the saved token, so the first user's token is saved again
        // and the screen opens as that user.
        long friend = AppTestSupport.signUp(backend, app, "13912000002");
        TokenStore.saveToken(app, backend.token("13912000001"));
        me = backend.userId("13912000001");
        synchronized (backend.store()) {
            invite = backend.store().packages.get(CardTestSupport.defaultPackage(backend, friend));
            // Adding the first user to the invited set is what makes the package show as an
            // invitation.
            invite.invited.add(me);
        }
        controller = Robolectric.buildActivity(CommonCardListActivity.class,
                CommonCardListActivity.createIntent(app, CommonCardListActivity.IntentParams.create(invite.id, false)))
                .setup();
        Activity activity = (Activity) controller.get();
        ActionBarListBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        TextGridBinding bar = binding.actionBarNavigation;
        // The detail button is the second invitation button: the decline test below clicks it to
        // refuse.
        await("accept and decline shown", () -> bar.acceptButton.getVisibility() == View.VISIBLE
                && bar.detailButton.getVisibility() == View.VISIBLE);
        return bar;
    }

    @Test
    public void theFirstInviteButtonAcceptsTheInvitation() throws Exception {
        openInvitation().acceptButton.performClick();
        await("the invitation accepted", () -> {
            synchronized (backend.store()) {
                // Accepting both adds the user to the members and removes the user from the
                // invited set.
                return invite.members.contains(me) && !invite.invited.contains(me);
            }
        });
    }

    @Test
    public void theSecondInviteButtonDeclinesTheInvitation() throws Exception {
        openInvitation().detailButton.performClick();
        await("the invitation declined", () -> {
            synchronized (backend.store()) {
                // Declining sends pg/reject and removes the user from the invited set.
                return backend.requests().contains("/api/1/pg/reject") && !invite.invited.contains(me);
            }
        });
        synchronized (backend.store()) {
            // Declining must not delete the package.
            assertTrue(backend.store().packages.containsKey(invite.id));
        }
    }

    @Test
    public void anEventListShowsThePackagesCardsAndOpensTheOneClicked() {
        controller = Robolectric.buildActivity(EventCardListActivity.class,
                EventCardListActivity.createIntent(app, EventCardListActivity.IntentParams.of(pgId))).setup();
        EventCardListActivity activity = (EventCardListActivity) controller.get();
        RecyclerView list = activity.findViewById(R.id.list);
        // Besides the count, the list must have laid out rows so that getChildAt(0) exists.
        await("the cards", () -> list.getAdapter().getItemCount() >= 25 && list.getChildCount() > 0);
        assertEquals("default", activity.getTitle().toString());

        // Clicking the first row must start the card detail screen.
        list.getChildAt(0).performClick();
        Intent next = nextStarted(activity);
        assertEquals(CommonCardDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
