/*
 * Runs two Robolectric checks against a PupuBackend that each test starts and sets as the app's
 * server: which action rows a card's detail screen shows to its author and to another user, and
 * what the favourites list shows when the server refuses the saved token. Every screen is built
 * through an ActivityController kept in a shared list, so tearDown can close each one before the
 * backend stops. Sign-up, publish and sign-in run in a set order, and that order decides who owns
 * which card.
 */
package com.fentenor.pupu.ui.card.detail;

import static com.fentenor.pupu.AppTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.ui.card.CardTestSupport;
import com.fentenor.pupu.ui.card.FavListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The rules the card actions rest on: whose buttons show, and a server that refuses the token. */
@RunWith(RobolectricTestRunner.class)
public class CardRulesTest {

    /**
     * Account signed in by both tests; in the first it becomes the owner of the card published
     * after it signs in.
     */
    private static final String PHONE = "13912000601";
    private PupuBackend backend;
    private Application app;
    /**
     * Each controller a test builds goes here, so tearDown can take it through pause, stop and
     * destroy while the backend is still running.
     */
    private final ArrayList<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
        backend.stop();
    }

    /**
     * Hands the detail screen the card the way the app does: the card is looked up by sid in the
     * explore list fetched through the API, wrapped in a one-element list and put in the intent
     * with its id. findFirst().get() throws NoSuchElementException if the card is not in that
     * list, so it must be published first.
     */
    private CommonCardDetailActivity open(long cardId) {
        ArrayList<BaseCard> cards = new ArrayList<>();
        cards.add(ServiceFacade.getInstance().getApiService().getExploreList("").getCards().stream()
                .filter(c -> c.getSid() == cardId).findFirst().get());
        Intent intent = new Intent(app, CommonCardDetailActivity.class);
        CommonCardDetailActivity.CardDetailParams.ofCards(cardId, cards).putInto(intent);
        // setup() takes the screen through create, start and resume, so the visibility of its rows
        // is already decided when the test reads them.
        ActivityController<CommonCardDetailActivity> c = Robolectric.buildActivity(CommonCardDetailActivity.class, intent).setup();
        controllers.add(c);
        return c.get();
    }

    @Test
    public void onlyTheOwnerMayDeleteAndOnlyOthersMayFavourite() throws Exception {
        // The other account signs up and publishes first, and signing in with PHONE afterward
        // makes the second card the current user's, so the two cards differ only in author.
        AppTestSupport.signUp(backend, app, "13912000602");
        long theirs = CardTestSupport.publish("theirs");
        CardTestSupport.signIn(backend, app, PHONE);
        long mine = CardTestSupport.publish("mine");

        CommonCardDetailActivity own = open(mine);
        assertEquals(View.VISIBLE, own.findViewById(R.id.delete_layout).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.favorite_layout).getVisibility());

        CommonCardDetailActivity other = open(theirs);
        assertEquals(View.GONE, other.findViewById(R.id.delete_layout).getVisibility());
        assertEquals(View.VISIBLE, other.findViewById(R.id.favorite_layout).getVisibility());
    }

    @Test
    public void aRefusedTokenShowsTheServersMessage() throws Exception {
        CardTestSupport.signIn(backend, app, PHONE);
        // Overwrites the token signIn saved, so the list's request carries one the server refuses.
        TokenStore.saveToken(app, "not-a-token");
        ActivityController<FavListActivity> c = Robolectric.buildActivity(FavListActivity.class,
                FavListActivity.createIntent(app, 1)).setup();
        controllers.add(c);
        // Waits for any toast at all, then checks that its text is the message the server sent
        // back.
        await("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("please sign in again", ShadowToast.getTextOfLatestToast());
    }
}
