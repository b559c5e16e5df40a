/*
 * Drives the card detail screens end to end under Robolectric against a local fake backend,
 * checking both what the screens show and what lands in the backend's store. setUp signs one user
 * in and records their id and default package. Tests publish cards, open a detail, click the
 * action bar's layouts and await changes in the store. Helpers confirm questions, pick from the
 * package picker, build the screens a parent starts and hand their results back, since Robolectric
 * never launches started activities by itself. tearDown destroys child screens, then the chat,
 * then the detail, before stopping the backend.
 */
package com.fentenor.pupu.ui.card.detail;

import static com.fentenor.pupu.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AlertDialog;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.SelfPackageCache;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.model.param.CardParam;
import com.fentenor.pupu.ui.card.CardPreviewActivity;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.m0.packages.LoadUserProfileTask;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.backend.Store;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.custom.StatusCard;
import com.fentenor.pupu.ui.card.CardTestSupport;
import com.fentenor.pupu.ui.card.edit.CardEditActivity;
import com.fentenor.pupu.ui.message.PUTalkingActivity;
import com.fentenor.pupu.ui.pack.PUPackageEditActivity;
import com.fentenor.pupu.ui.pack.PackageNameEditActivity;
import com.fentenor.pupu.util.DeepLinkRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Set;

/** Reading a card in the detail pager and acting on it through its action bar and its rows. */
@RunWith(RobolectricTestRunner.class)
public class CardDetailTest {

    private PupuBackend backend;
    private Application app;
    /**
     * The detail the test opened; tests that build their own detail assign it here too, so
     * tearDown still destroys it.
     */
    private ActivityController<? extends CommonCardDetailActivity> controller;
    private ActivityController<PUTalkingActivity> chatController;
    /**
     * Every screen built through child(); tearDown destroys them before the screens that started
     * them.
     */
    private final ArrayList<ActivityController<?>> children = new ArrayList<>();
    /**
     * The signed-in reader's phone; after signing another user up, tests restore this user's token
     * through it.
     */
    private static final String PHONE = "13912000101";
    private long me;
    /**
     * The package open() lists cards from; theirCard and some tests repoint it at another user's
     * package.
     */
    private long pgId;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        me = CardTestSupport.signIn(backend, app, PHONE);
        pgId = CardTestSupport.defaultPackage(backend, me);
    }

    @After
    public void tearDown() {
        // Children go first, then the chat, then the detail at the bottom of the stack, before the
        // backend they talk to stops.
        for (ActivityController<?> child : children) {
            child.pause().stop().destroy();
        }
        if (chatController != null) {
            chatController.pause().stop().destroy();
        }
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    /** Opens the detail of a package's cards at one of them, as the package list does. */
    private CommonCardDetailActivity open(long cardId) {
        // The list is read from page 0 of pgId, so the card must already sit in that package for
        // the pager to start on it.
        ArrayList<BaseCard> cards = new ArrayList<>(
                ServiceFacade.getInstance().getApiService().getPgCardList(pgId, 0).cards);
        Intent intent = new Intent(app, CommonCardDetailActivity.class);
        CommonCardDetailActivity.CardDetailParams.create(cardId, cards, false, pgId).putInto(intent);
        controller = Robolectric.buildActivity(CommonCardDetailActivity.class, intent).setup();
        return controller.get();
    }

    private Store.Card card(long id) {
        synchronized (backend.store()) {
            return backend.store().cards.get(id);
        }
    }

    /** Confirms the last question shown (a request's progress dialog may show after it). */
    private void confirm() {
        // A one-slot array lets the lambda hand out the dialog it finds, since locals it captures
        // must be effectively final.
        AlertDialog[] question = new AlertDialog[1];
        await("a question", () -> {
            // The loop keeps overwriting, so the showing AlertDialog latest in the list wins;
            // dialogs of other classes are passed over.
            for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown instanceof AlertDialog && shown.isShowing()) {
                    question[0] = (AlertDialog) shown;
                }
            }
            return question[0] != null;
        });
        // The positive button accepts the question, which sends the request the question guarded.
        question[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theOwnerMakesACardPrivateThenDeletesIt() {
        long first = CardTestSupport.publish("first");
        long second = CardTestSupport.publish("second");
        CommonCardDetailActivity activity = open(second);
        // The detail request marks that the screen has loaded the card, so the bar's word is read
        // only after it.
        await("the card's detail", () -> backend.requests().stream().anyMatch(p -> p.endsWith("cards/detail")));

        readsWhole(activity, R.id.status_text, "Public");
        // One tap toggles the status: the store's publicStatus goes from 1 to 0, and the bar's
        // word follows.
        activity.findViewById(R.id.status_layout).performClick();
        await("the card made private", () -> card(second).publicStatus == 0);
        readsWhole(activity, R.id.status_text, "Private");

        activity.findViewById(R.id.delete_layout).performClick();
        confirm();
        // Only the shown card goes; the other card in the same package is left in the store.
        await("the card deleted", () -> card(second) == null);
        assertTrue(card(first) != null);
    }

    /** The bar's view is shown and reads the whole word on one line, none of it cut. */
    private static void readsWhole(android.app.Activity activity, int id, String word) {
        TextView view = activity.findViewById(id);
        assertTrue(view.isShown());
        assertEquals(word, view.getText().toString());
        assertEquals(1, view.getLineCount());
        assertEquals(0, view.getLayout().getEllipsisCount(0));
    }

    @Test
    public void theOwnersActionsStandOnTheScreenEachWithItsWord() {
        long card = CardTestSupport.publish("mine");
        CommonCardDetailActivity activity = open(card);
        await("the card's detail", () -> backend.requests().stream().anyMatch(p -> p.endsWith("cards/detail")));
        android.view.ViewGroup bar = activity.findViewById(R.id.card_bar);
        // The window's width bounds where each visible action may sit.
        int width = activity.getWindow().getDecorView().getWidth();
        int shown = 0;
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Each child of the bar is a group whose first child is its word label; hidden actions
            // are not counted.
            android.view.ViewGroup action = (android.view.ViewGroup) bar.getChildAt(i);
            if (action.getVisibility() == View.VISIBLE) {
                shown++;
                int[] at = new int[2];
                action.getLocationInWindow(at);
                // at[0] is the left edge in window coordinates: the action must start at or after
                // 0, end at or before the window width and have some height.
                assertTrue(at[0] >= 0 && at[0] + action.getWidth() <= width && action.getHeight() > 0);
                assertTrue(((TextView) action.getChildAt(0)).getText().length() > 0);
            }
        }
        // back, public status, edit, share, more, capture, move, delete
        assertEquals(8, shown);
    }

    /** Picks a package in the open package picker (the first one, or the one after it). */
    private void pick(CommonCardDetailActivity activity, int position) {
        // A one-slot array again carries the list out of the await lambda.
        RecyclerView[] list = new RecyclerView[1];
        await("the package picker", () -> {
            // The picker is found as any fragment whose view holds R.id.list; when several do, the
            // last one wins.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.list);
                }
            }
            // the loading card first, then the packages and the create card
            return list[0] != null && list[0].getAdapter().getItemCount() >= 2 && list[0].getChildCount() > position;
        });
        // position counts laid-out children, so only rows already on screen can be picked.
        list[0].getChildAt(position).performClick();
    }

    /** A card another user (signed up with this phone) publishes, which this user then reads; returns its id. */
    private long theirCard(String phone) throws Exception {
        // Signing up saves the new user's token, so the card below is published as them.
        AppTestSupport.signUp(backend, app, phone);
        long card = CardTestSupport.publish("theirs");
        // open() lists pgId's cards, so it is pointed at the author's package that holds this
        // card.
        pgId = card(card).pgId;
        // Restores the reader's token, so later requests and the opened screens act as the reader.
        TokenStore.saveToken(app, backend.token(PHONE));
        return card;
    }

    /** Builds the screen the parent started last, as Android starts it. */
    private <T extends android.app.Activity> T child(android.app.Activity parent, Class<T> type) {
        // The class check fails the test if the parent started some other screen last.
        Intent started = AppTestSupport.nextStarted(parent);
        assertEquals(type.getName(), started.getComponent().getClassName());
        // setup() runs the child up to resumed; it is kept so tearDown destroys it.
        ActivityController<T> c = Robolectric.buildActivity(type, started).setup();
        children.add(c);
        return c.get();
    }

    /** Hands a finished screen's result back to the one that started it. */
    private static void returnResult(android.app.Activity parent, android.app.Activity child) {
        // The child must have called finish(); its result code and intent then reach the parent's
        // onActivityResult, matched by the child's own intent.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }

    @Test
    public void theOwnerEditsATextCardFromItsDetailAndItStaysATextCard() {
        // Published through the API as a divided text card, so its category and fields come from
        // CardParam.
        long card = ServiceFacade.getInstance().getApiService()
                .publishCard(CardParam.ofDivided("a title", "old text", 0, 2).getParams(), null, null).cardInfo.cardId;
        CommonCardDetailActivity activity = open(card);
        // On the owner's own card this tap starts the editor, which child() builds from the
        // started intent.
        activity.findViewById(R.id.egg_layout).performClick();
        CardEditActivity editor = child(activity, CardEditActivity.class);
        EditText[] text = new EditText[1];
        // The assignment inside the condition keeps the field for later; the old text loads
        // asynchronously, so both a missing view and empty text are waited through.
        await("the card in its editor", () -> (text[0] = editor.findViewById(R.id.tv_content)) != null
                && "old text".contentEquals(text[0].getText()));
        text[0].requestFocus();
        text[0].setText("new text");
        editor.findViewById(R.id.TextHideKey).performClick();
        editor.findViewById(R.id.tv_publish).performClick();
        // The save is asynchronous; the store's content field shows when it has landed.
        await("the edit saved", () -> "new text".equals(card(card).fields.get("content")));
        // cat 11 and icon_type "2" are checked after the save, so an edit that rewrote the card as
        // another kind fails here.
        assertEquals(11, card(card).cat);
        assertEquals("2", card(card).fields.get("icon_type"));
    }

    @Test
    public void aReaderFavouritesACardIntoAPackageMadeFromThePicker() throws Exception {
        long card = theirCard("13912000106");
        CommonCardDetailActivity activity = open(card);
        activity.findViewById(R.id.favorite_layout).performClick();
        // the user's one package, then the create card
        pick(activity, 1);

        // The create card starts the package editor, and its name field starts a separate name
        // screen whose result is handed back by hand.
        PUPackageEditActivity editor = child(activity, PUPackageEditActivity.class);
        await("the new package's views", () -> ((TextView) editor.findViewById(R.id.input_name)).getHint() != null);
        editor.findViewById(R.id.input_name).performClick();
        PackageNameEditActivity name = child(editor, PackageNameEditActivity.class);
        ((TextView) name.findViewById(R.id.auto_complete_name)).setText("Kept");
        shadowOf(name).clickMenuItem(R.id.action_submit);
        returnResult(editor, name);
        shadowOf(editor).clickMenuItem(R.id.action_create);
        // The editor finishes once the package is made; its result lets the detail go on to
        // favourite the card into the new package.
        await("the package made", editor::isFinishing);
        returnResult(activity, editor);

        // The card must be in a package named Kept, so it went into the package just made rather
        // than the default one.
        await("the card favourited into it", () -> {
            synchronized (backend.store()) {
                return backend.store().packages.values().stream()
                        .anyMatch(p -> "Kept".equals(p.name) && p.cardIds.contains(card));
            }
        });

        // A second tap on a favourited card asks before unfavouriting, hence confirm().
        activity.findViewById(R.id.favorite_layout).performClick();
        confirm();
        await("the card unfavourited", () -> !card(card).favUsers.contains(me));
    }

    /** The package a user made second, after the one a new account gets. */
    @Test
    public void theOwnerMovesACardToAnotherPackage() {
        long card = CardTestSupport.publish("to move");
        // The new package is expected at position 1 of the picker, after the default package.
        long second = CardTestSupport.secondPackage(backend, me);
        CommonCardDetailActivity activity = open(card);
        activity.findViewById(R.id.move_layout).performClick();
        pick(activity, 1);
        await("the card moved", () -> card(card).pgId == second);
    }

    @Test
    public void withADetailOpenOverAnotherMoveAndPrivateActOnlyOnTheCardOnTop() {
        long under = CardTestSupport.publish("under");
        long top = CardTestSupport.publish("top");
        long second = CardTestSupport.secondPackage(backend, me);
        CommonCardDetailActivity below = open(under);
        // The deep link starts a single-card detail over the first; the lower screen is paused and
        // stopped by hand, as Android does when a screen is covered.
        DeepLinkRouter.getInstance().handleUrl(below, "fentenor://card/" + top + "?card_cat=" + card(top).cat);
        controller.pause().stop();
        // child() checks that the link started a single-card detail and builds it from that
        // intent.
        CommonCardDetailActivity above = child(below, CommonCardSingleDetailActivity.class);
        // The top screen has loaded once its own status word shows.
        await("the top card's detail", () -> "Public".contentEquals(((TextView) above.findViewById(R.id.status_text)).getText()));

        above.findViewById(R.id.move_layout).performClick();
        pick(above, 1);
        await("the top card moved", () -> card(top).pgId == second);
        above.findViewById(R.id.status_layout).performClick();
        await("the top card made private", () -> "Private".contentEquals(((TextView) above.findViewById(R.id.status_text)).getText()));
        // Exactly one move request went out, and the lower card kept its package and status 1, so
        // the top screen's actions never reached the card below.
        assertEquals(1, backend.requests().stream().filter(p -> p.endsWith("pg/move")).count());
        assertEquals(pgId, card(under).pgId);
        assertEquals(0, card(top).publicStatus);
        assertEquals(1, card(under).publicStatus);
        // the detail below still shows its own card as it was
        CardDetailView pager = (CardDetailView) below.getSupportFragmentManager().findFragmentById(R.id.cardDetailPagerFragment);
        assertEquals(under, pager.getCurrentCard().getSid());
        assertEquals("Public", ((TextView) below.findViewById(R.id.status_text)).getText().toString());
    }

    @Test
    public void aLinkDetailUnderAnotherKeepsShowingItsOwnCard() {
        long under = CardTestSupport.publish("under");
        long top = CardTestSupport.publish("top");
        // Made private before either screen opens, so the two details show different words and a
        // mix-up would show.
        ServiceFacade.getInstance().getApiService().updateCardStatus(top, 0).checkSuccess();
        controller = Robolectric.buildActivity(CommonCardSingleDetailActivity.class,
                CommonCardSingleDetailActivity.createIntent(app, under, card(under).cat)).setup();
        CommonCardDetailActivity below = controller.get();
        TextView belowStatus = below.findViewById(R.id.status_text);
        await("the card's detail", () -> "Public".contentEquals(belowStatus.getText()));
        DeepLinkRouter.getInstance().handleUrl(below, "fentenor://card/" + top + "?card_cat=" + card(top).cat);
        controller.pause().stop();
        CommonCardDetailActivity above = child(below, CommonCardSingleDetailActivity.class);
        await("the top card's detail", () -> "Private".contentEquals(((TextView) above.findViewById(R.id.status_text)).getText()));

        // belowStatus was found before the top screen opened; it still reads Public, so the lower
        // screen was not redrawn with the top card's state.
        assertEquals("Public", belowStatus.getText().toString());
        CardDetailView pager = (CardDetailView) below.getSupportFragmentManager().findFragmentById(R.id.cardDetailPagerFragment);
        assertEquals(under, pager.getCurrentCard().getSid());
    }

    @Test
    public void aReadersMoveFromALinkDetailLeavesTheCardOnlyInThePackageChosen() throws Exception {
        // Kept before theirCard repoints pgId at the author's package.
        long mine = pgId;
        long card = theirCard("13912000108");
        // The reader favourites the card into their own default package first, so a move must also
        // take it out of there.
        ServiceFacade.getInstance().getApiService().favoritePgCard(card, mine).checkSuccess();
        long second = CardTestSupport.secondPackage(backend, me);
        // The reader's package list is cached as the package list saves it, giving the detail the
        // reader's packages to work from.
        SelfPackageCache.saveSelfPackages(app, me, LoadUserProfileTask.createProfileData(
                ServiceFacade.getInstance().getApiService().getPgList()).getPackages());
        controller = Robolectric.buildActivity(CommonCardSingleDetailActivity.class,
                CommonCardSingleDetailActivity.createIntent(app, card, card(card).cat)).setup();
        CommonCardDetailActivity activity = controller.get();
        // Favourited shows the detail has loaded and sees the card as held in one of the reader's
        // packages.
        await("the card's detail", () -> "Favourited".contentEquals(((TextView) activity.findViewById(R.id.favorite_text)).getText()));

        activity.findViewById(R.id.move_layout).performClick();
        pick(activity, 1);
        // The move counts only if the card reaches the chosen package and, checked next, leaves
        // the one it was favourited into.
        await("the card moved", () -> {
            synchronized (backend.store()) {
                return backend.store().packages.get(second).cardIds.contains(card);
            }
        });
        synchronized (backend.store()) {
            assertFalse(backend.store().packages.get(mine).cardIds.contains(card));
        }
    }

    @Test
    public void aReaderIsOfferedNoMoveOnAnotherUsersCard() throws Exception {
        long card = theirCard("13912000107");
        // The reader's own packages, saved as the package list saves them (ids from 1001 hold a 0).
        SelfPackageCache.saveSelfPackages(app, me, LoadUserProfileTask.createProfileData(
                ServiceFacade.getInstance().getApiService().getPgList()).getPackages());
        CommonCardDetailActivity activity = open(card);
        // The detail request is awaited so the bar has been set up for this card before the move
        // action's visibility is read.
        await("the card's detail", () -> backend.requests().stream().anyMatch(p -> p.endsWith("cards/detail")));
        // GONE rather than INVISIBLE: the action takes no room in the bar.
        assertEquals(View.GONE, activity.findViewById(R.id.move_layout).getVisibility());
    }

    @Test
    public void aReaderStarsFavouritesUnfavouritesAndReportsAnotherUsersCard() throws Exception {
        long card = theirCard("13912000102");
        CommonCardDetailActivity activity = open(card);
        await("the card's detail", () -> backend.requests().stream().anyMatch(p -> p.endsWith("cards/detail")));

        // After these taps the stars dialog is the latest shown, and its message and count fields
        // are read from it.
        activity.findViewById(R.id.egg_layout).performClick();
        activity.findViewById(R.id.tip_layout).performClick();
        android.app.Dialog talk = ShadowDialog.getLatestDialog();
        EditText input = talk.findViewById(R.id.input);
        input.setText("well done");
        // Enter with no count sends nothing and leaves the dialog open for one.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue(talk.isShowing());
        ((EditText) talk.findViewById(R.id.input_count)).setText("5");
        // With a count of 5 the same Enter now sends, and the store's stars reach exactly 5.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        await("the stars sent", () -> card(card).stars == 5);

        readsWhole(activity, R.id.favorite_text, "Favourite");
        activity.findViewById(R.id.favorite_layout).performClick();
        // Position 0 is the reader's default package, their only one here.
        pick(activity, 0);
        await("the card favourited", () -> card(card).favUsers.contains(me));
        readsWhole(activity, R.id.favorite_text, "Favourited");

        activity.findViewById(R.id.favorite_layout).performClick();
        confirm();
        await("the card unfavourited", () -> !card(card).favUsers.contains(me));
        // Waits until no progress dialog is showing, so the unfavourite request has been answered
        // before the report starts.
        await("its answer taken", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));

        activity.findViewById(R.id.report_layout).performClick();
        confirm();
        // One tap and one confirmation add exactly one report in the store.
        await("the card reported", () -> card(card).reports == 1);
    }

    @Test
    public void aCardIsSharedAndCapturedFromItsActionBar() {
        long card = CardTestSupport.publish("to share");
        CommonCardDetailActivity activity = open(card);
        activity.findViewById(R.id.share_layout).performClick();
        // Sharing shows a dialog at once, with no request to wait for.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Granted first, so the permission check passes and the click goes on to start the preview
        // screen.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.capture_layout).performClick();
        Intent next = AppTestSupport.nextStarted(activity);
        assertEquals(CardPreviewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aReaderHidesACardFromTheExploreFeed() throws Exception {
        AppTestSupport.signUp(backend, app, "13912000103");
        long first = CardTestSupport.publish("first");
        long second = CardTestSupport.publish("second");
        TokenStore.saveToken(app, backend.token(PHONE));
        // The explore feed read as the reader gives the cards that the explore detail pages
        // through.
        ArrayList<BaseCard> cards = new ArrayList<>(ServiceFacade.getInstance().getApiService().getExploreList("").getCards());
        Intent intent = new Intent(app, ExploreCommonCardDetailActivity.class);
        CommonCardDetailActivity.CardDetailParams.ofCards(second, cards).putInto(intent);
        controller = Robolectric.buildActivity(ExploreCommonCardDetailActivity.class, intent).setup();
        // In the explore detail the delete action hides the card for this reader: the store
        // records me in hiddenBy and the card itself stays.
        controller.get().findViewById(R.id.delete_layout).performClick();
        confirm();
        await("the card hidden", () -> card(second).hiddenBy.contains(me));
        // Only the card shown is hidden; the other card published beside it is not.
        assertFalse(card(first).hiddenBy.contains(me));
    }

    /** A row of the shown card's page that holds a view with this id, the page scrolled to its end. */
    private static View row(CommonCardDetailActivity activity, int id) {
        // Scrolling to the last item lays out the rows near the end; only rows laid out now are
        // searched, so a row scrolled away gives null.
        RecyclerView page = activity.findViewById(R.id.recyclerView);
        page.scrollToPosition(page.getAdapter().getItemCount() - 1);
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).findViewById(id) != null) {
                return page.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aReaderOpensTheChatWithTheAuthorFromTheStonesTheyGaveTheCard() throws Exception {
        long author = AppTestSupport.signUp(backend, app, "13912000104");
        long card = CardTestSupport.publish("theirs");
        pgId = card(card).pgId;
        TokenStore.saveToken(app, backend.token(PHONE));
        // Three stars are sent with a message, so the author's card has stones to list.
        ServiceFacade.getInstance().getApiService().sendCardStar(card, "thanks", 3).checkSuccess();
        CommonCardDetailActivity activity = open(card);
        // The stones' row appears once the page has loaded its stars; the three sent read as "3
        // stones given".
        await("the stones given", () -> row(activity, R.id.arrow) != null);
        assertEquals("3 stones given", ((TextView) row(activity, R.id.arrow).findViewById(R.id.title)).getText().toString());
        // Tapping the row opens the list of messages that came with the stones.
        row(activity, R.id.arrow).performClick();
        await("the stones' messages", () -> row(activity, R.id.item_layout) != null);
        assertEquals("3 stars", ((TextView) row(activity, R.id.item_layout).findViewById(R.id.egg_number)).getText().toString());
        View tapArea = row(activity, R.id.item_layout).findViewById(R.id.item_layout);
        // the row's tap area lies under its words, down to the line that ends it
        assertTrue(tapArea.getHeight() > row(activity, R.id.item_layout).findViewById(R.id.line).getTop());
        // The tap opens a chat with the author and starts the chat screen.
        tapArea.performClick();

        Intent chat = AppTestSupport.nextStarted(activity);
        assertEquals(PUTalkingActivity.class.getName(), chat.getComponent().getClassName());
        Store.Conversation conversation;
        synchronized (backend.store()) {
            // The first conversation in the store is taken as the one the tap made.
            conversation = backend.store().conversations.values().iterator().next();
        }
        assertEquals(Set.of(me, author), Set.of(conversation.userA, conversation.userB));
        // The chat is started with that conversation's id as target_id.
        assertEquals(conversation.id, chat.getLongExtra("target_id", 0));

        chatController = Robolectric.buildActivity(PUTalkingActivity.class, chat).setup();
        // The chat's title is the author's name as the fake backend makes it: "user" and their id.
        assertEquals("user" + author, chatController.get().getTitle().toString());
        await("the chat's messages read", () -> backend.requests().stream().anyMatch(p -> p.endsWith("messages/messages")));
    }

    @Test
    public void aSoundCardOpensInTheDetailWithItsTitle() {
        // Published through the API as a sound card, so its page holds a row with a play button.
        long card = ServiceFacade.getInstance().getApiService()
                .publishCard(CardParam.ofSound("a song", "#336699", 5000).getParams(), null, null).cardInfo.cardId;
        CommonCardDetailActivity activity = open(card);
        RecyclerView page = activity.findViewById(R.id.recyclerView);
        TextView[] texts = new TextView[2];
        await("the sound card's title", () -> {
            // The sound row is found by its play button; its title and subtitle are kept for the
            // colour check.
            for (int i = 0; i < page.getChildCount(); i++) {
                View play = page.getChildAt(i).findViewById(R.id.play);
                if (play != null) {
                    TextView title = texts[0] = page.getChildAt(i).findViewById(R.id.title);
                    texts[1] = page.getChildAt(i).findViewById(R.id.sub_title);
                    return title.isShown() && "a song".contentEquals(title.getText());
                }
            }
            return false;
        });
        // light on the card's dark page
        for (TextView text : texts) {
            // A luminance above 0.5 means the text colour is light.
            assertTrue(android.graphics.Color.luminance(text.getCurrentTextColor()) > 0.5f);
        }
    }

    /**
     * Native graphics give real text layout, so the sizes and positions below are measured rather
     * than all zero.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWholeImageCardShowsItsLeftTitleAndCentredWordsOverItsPictureAboveTheBar() {
        // as the editor publishes a black (type 2) left-aligned title over centred words
        long card = ServiceFacade.getInstance().getApiService().publishCard(
                CardParam.ofStyledText("Whole image", "Over the picture", 1, 2, 2, "#336699").getParams(), null, null).cardInfo.cardId;
        CommonCardDetailActivity activity = open(card);
        RecyclerView page = activity.findViewById(R.id.recyclerView);
        TextView[] texts = new TextView[2];
        await("the card's words laid out", () -> {
            for (int i = 0; i < page.getChildCount(); i++) {
                // The whole-image row is the one holding fade_view; await also waits until no
                // layout is pending, so positions are final.
                if (page.getChildAt(i).findViewById(R.id.fade_view) != null) {
                    texts[0] = page.getChildAt(i).findViewById(R.id.title);
                    texts[1] = page.getChildAt(i).findViewById(R.id.content);
                    return "Over the picture".contentEquals(texts[1].getText()) && !page.isLayoutRequested();
                }
            }
            return false;
        });
        int[] bar = new int[2];
        activity.findViewById(R.id.card_bar).getLocationInWindow(bar);
        for (TextView text : texts) {
            int[] at = new int[2];
            text.getLocationInWindow(at);
            // Each text spans the page's full width, the view its gravity is measured against.
            assertTrue(text.isShown() && text.getHeight() > 0 && text.getWidth() == page.getWidth());
            // Each text starts inside the window and ends above the top edge of the bar.
            assertTrue(at[1] >= 0 && at[1] + text.getHeight() <= bar[1]);
            // Both texts carry the same colour.
            assertEquals(0xBB000000, text.getCurrentTextColor());
        }
        assertEquals("Whole image", texts[0].getText().toString());
        // START is a relative gravity, so it is compared through the relative mask; the centre is
        // compared through the plain horizontal mask.
        assertEquals(Gravity.START, texts[0].getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        assertEquals(Gravity.CENTER_HORIZONTAL, texts[1].getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    /** Draws the screen as a frame does, which moves a pager's scrolling on (Robolectric draws none). */
    private static void frame(android.app.Activity activity) {
        // The bitmap is the decor view's size, so the view must already be measured: createBitmap
        // throws on a zero width or height.
        View root = activity.getWindow().getDecorView();
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void theSubscriptionDetailPagesOnThroughTheFollowedUsersCards() throws Exception {
        long author = AppTestSupport.signUp(backend, app, "13912000105");
        long older = CardTestSupport.publish("older");
        long newer = CardTestSupport.publish("newer");
        // newer sits in the author's package, whose first page is listed below.
        long theirs = card(newer).pgId;
        TokenStore.saveToken(app, backend.token(PHONE));
        // The reader follows the author, so the subscription detail can page on through the
        // author's cards.
        ServiceFacade.getInstance().getApiService().followUser(author, "FL").checkSuccess();
        // The first page read, ending with the card that loads the next, as the list hands it on.
        ArrayList<BaseCard> cards = new ArrayList<>(
                ServiceFacade.getInstance().getApiService().getPgCardList(theirs, 0).cards.subList(0, 1));
        cards.add(StatusCard.createLoading(newer));
        Intent intent = new Intent(app, SubscriptionDetailActivity.class);
        // hasNext true tells the detail that more cards follow, so reaching the loading card
        // should fetch them.
        CommonCardDetailActivity.CardDetailParams.ofCardsWithHasNext(newer, cards, true).putInto(intent);
        controller = Robolectric.buildActivity(SubscriptionDetailActivity.class, intent).setup();
        SubscriptionDetailActivity activity = (SubscriptionDetailActivity) controller.get();

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        CardDetailView pager = (CardDetailView) activity.getSupportFragmentManager()
                .findFragmentById(R.id.cardDetailPagerFragment);
        await("the next page", () -> {
            frame(activity);
            // Three entries means the loading card gave way to older and an end card, as the next
            // two checks confirm.
            return pager.getCardList().size() == 3;
        });
        assertEquals(older, pager.getCardList().get(1).getSid());
        assertTrue(((StatusCard) pager.getCardList().get(2)).isEnd());
        // Paging only reads cards, so both are still in the store.
        assertTrue(card(newer) != null && card(older) != null);
        // the last page says that the cards end
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        await("the end's words", () -> {
            frame(activity);
            // The end card's text is searched inside the pager, and must be shown with some width
            // before its words are read.
            TextView end = activity.findViewById(R.id.viewPager).findViewById(R.id.message_tv);
            return end != null && end.isShown() && end.getWidth() > 0;
        });
        assertEquals("No more cards", ((TextView) activity.findViewById(R.id.viewPager).findViewById(R.id.message_tv)).getText().toString());
    }
}
