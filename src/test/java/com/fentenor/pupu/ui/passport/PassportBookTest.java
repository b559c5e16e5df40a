/*
 * Drives the passport book screens under Robolectric against an in-process backend, one test per
 * behaviour. setUp starts the backend, signs one user up and builds a book with three catalogs.
 * Each test writes chapters through the same API call the chapter editor uses, signs in, and opens
 * PassportActivity or a neighbouring screen (card list, catalog, editor, stars log). It then turns
 * pages with synthetic swipes and polls the current page's views through position and shown. Every
 * activity goes through open or into controllers so tearDown can take it down before the backend
 * stops, and signedIn has to run before a book opens so ServiceHolder holds a user.
 */
package com.fentenor.pupu.ui.passport;

import java.time.Duration;

import android.os.Looper;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.AppTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PassportRoutes;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.controller.account.CurrentUserJob;
import com.fentenor.pupu.model.PUDraftCard;
import com.fentenor.pupu.ui.passport.cards.PassportPage;
import com.fentenor.pupu.ui.profile.PassportAdActivity;
import com.fentenor.pupu.util.ShareTarget;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.fentenor.pupu.R;

import org.greenrobot.eventbus.Subscribe;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Reading a passport book page by page, and what its bar does. */
@RunWith(RobolectricTestRunner.class)
public class PassportBookTest {

    /**
     * Started fresh for each test; useAsAppServer makes the app's API service talk to it, and its
     * store and request log are what most assertions read.
     */
    private PupuBackend backend;
    private Application app;
    /**
     * Id of the account signed up in setUp; books given to or made for it are the reader's own.
     */
    private long userId;
    /**
     * The book made in setUp for userId: catalog 0 is Preface with chapter Foreword, catalog 1 is
     * Spring with First day and Second day, catalog 2 is Summer with Beach.
     */
    private long pgId;
    /**
     * Holds every activity built in a test, whether by open or by hand, so tearDown can take each
     * through pause, stop and destroy instead of leaving it resumed.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /** Takes the signed-in user as the launch does. */
    public static class CurrentUser {
        /**
         * EventBus calls this when a UserProvider is posted; putting its user into ServiceHolder
         * is what lets signedIn's wait on ServiceHolder.isInitialized end.
         */
        @Subscribe
        public void on(CurrentUserJob.UserProvider provider) {
            ServiceHolder.setService(provider.getUser());
        }
    }

    /**
     * A single instance, registered in setUp and unregistered in tearDown, so each test has
     * exactly one of these subscribers on the bus.
     */
    private final CurrentUser currentUser = new CurrentUser();

    @Before
    public void setUp() throws Exception {
        // The backend has to be running and acting as the app's server before signUp and makeBook,
        // which both go through it.
        backend = new PupuBackend().start();
        backend.useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        // signUp returns the new account's id; the string passed is only the account it registers
        // under.
        userId = AppTestSupport.signUp(backend, app, "13915000001");
        // In each array the first string names a catalog and the rest name its chapters, so this
        // gives Preface, Spring and Summer with four chapters in all and no cards yet.
        pgId = PassportRoutes.makeBook(backend, userId, "My passport",
                new String[] {"Preface", "Foreword"}, new String[] {"Spring", "First day", "Second day"},
                new String[] {"Summer", "Beach"});
        // Registered only after the user and book exist, so the subscriber handles users announced
        // from here on.
        ServiceFacade.eventBus().register(currentUser);
    }

    @After
    public void tearDown() {
        // Activities are destroyed first, while the bus, ServiceHolder and backend they use are
        // still in place.
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
        ServiceFacade.eventBus().unregister(currentUser);
        // Clears the stored user so the next test's signedIn waits for a fresh one.
        ServiceHolder.reset();
        backend.stop();
        // Several tests swap RxJava's io scheduler for trampoline; resetting the plugins keeps
        // that swap out of the next test.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.reset();
    }

    /**
     * Enqueues a logout, then polls until ServiceHolder reports a user, which the CurrentUser
     * subscriber sets; books are opened only after this so the screens have a user to read.
     */
    private void signedIn() {
        ServiceFacade.getInstance().enqueueLogout();
        await("the current user", ServiceHolder::isInitialized);
    }

    /**
     * Reads the book from the backend's store on every call, so ids filled in later, such as a
     * chapter's cardId after a write, are seen; both indexes are zero-based, e.g. chapter(2, 0) is
     * Beach and chapter(1, 1) is Second day.
     */
    private PassportRoutes.Chapter chapter(int catalog, int chapter) {
        return PassportRoutes.book(backend, pgId).get(catalog).chapters.get(chapter);
    }

    /**
     * The plain form: kind 20, an empty theme colour and no picture.
     */
    private void write(int catalog, int chapter, String text) throws Exception {
        write(catalog, chapter, text, "20", "", null);
    }

    /** Writes the chapter as a card of that kind, colour and picture, as the chapter editor sends it. */
    private void write(int catalog, int chapter, String text, String kind, String color,
            okhttp3.MultipartBody.Part picture) throws Exception {
        // Same fields the chapter editor sends; text_color_type is always 0 here, and chapter_id
        // is the chapter's id from the store, not its originId or cardId.
        Map<String, String> params = new HashMap<>();
        params.put("card_cat", kind);
        params.put("chapter_id", String.valueOf(chapter(catalog, chapter).id));
        params.put("description", text);
        params.put("theme_color", color);
        params.put("text_color_type", "0");
        // The call goes through the app's own API service, so the backend records a real write
        // with whatever token the app currently holds.
        ServiceFacade.getInstance().getApiService().submitChapter(params, picture).checkSuccess();
    }

    /**
     * setup takes the activity through create, start and resume; keeping the controller lets
     * tearDown end it.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /**
     * Gives -1 while currentPosition has no value yet, so a wait on position 0 stays false until
     * the book has placed its first page.
     */
    private static int position(PassportActivity book) {
        return book.currentPosition.getValue() == null ? -1 : book.currentPosition.getValue();
    }

    /** The text of a view of the page now shown, or null (also when the page hides it). */
    private static String shown(PassportActivity book, int id) {
        int at = position(book);
        // The holder is null when no page is current or the current page's view is not attached,
        // and everything below then yields null.
        RecyclerView.ViewHolder holder = at < 0 ? null : book.binding.recyclerView.findViewHolderForAdapterPosition(at);
        View v = holder == null ? null : holder.itemView.findViewById(id);
        // Walks from the view up to the page's root and no further: a hidden ancestor inside the
        // page counts as not shown even when the view itself is VISIBLE.
        for (View up = v; up != null && up != holder.itemView; up = (View) up.getParent()) {
            if (up.getVisibility() != View.VISIBLE) {
                return null;
            }
        }
        // Missing ids and non-text views also give null, which is why callers compare as
        // expected.equals(shown(...)).
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** A leftward drag over the book turns to the next page. */
    private static void swipeLeft(PassportActivity book) {
        // Touches go to touchInterceptView, the view whose drags turn pages in these tests.
        View v = book.binding.touchInterceptView;
        // All events share the down time t and their event times step 20 ms apart, so the whole
        // drag lasts 200 ms.
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() * 0.5f;
        // The finger starts at 90% of the width, half way down.
        float x0 = v.getWidth() * 0.9f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        // Five moves of 15% of the width each: on a 1000 px wide view the finger goes 900, 750,
        // 600, 450, 300, 150, then lifts at 100, that is 80% of the width left of where it
        // started.
        for (int i = 1; i <= 5; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x0 - i * v.getWidth() * 0.15f, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x0 - v.getWidth() * 0.8f, y, 0));
    }

    /**
     * Walks from the cover to Spring's first card by swiping, loading each catalog's cards only as
     * the reader reaches them.
     */
    @Test
    public void aBookByPackageIsReadPageByPage() throws Exception {
        // With a passport for the book, pages show instead of the bottle (compare the test without
        // one).
        PassportRoutes.givePassport(backend, userId, pgId);
        write(1, 0, "We set out in spring.");
        signedIn();
        PassportActivity book = open(PassportActivity.class, PassportActivity.intentForPackage(app, pgId));
        await("the first page", () -> position(book) == 0);
        // The cover, the preface, then spring: its cards load as the reader reaches them.
        // A swipe that comes before the next page is ready turns nothing: the reader swipes again.
        for (int turn = 0; turn < 24 && !"We set out in spring.".equals(shown(book, R.id.content)); turn++) {
            int before = position(book);
            swipeLeft(book);
            book.binding.pageView.completeCurrentFlip();   // as the turn's animation does when it ends
            // Up to 20 rounds of 100 ms looper time plus 50 ms real time for the position to move,
            // giving the backend's answer time to land; if it does not move, the next turn swipes
            // again.
            for (int i = 0; i < 20 && position(book) == before; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
        }
        await("spring's card", () -> "We set out in spring.".equals(shown(book, R.id.content)));
        // The bottle layout stays hidden because the user holds a passport.
        assertEquals(View.GONE, book.binding.percentLayout.getVisibility());
        assertEquals("We set out in spring.", shown(book, R.id.content));
        // The pages came from a getChapters request to the backend.
        assertTrue(backend.requests().contains("/api/1/pg/getChapters"));
    }

    /** A chapter's card, tapped in its package's card list, opens in the detail pager with its text. */
    @Test
    public void aChapterCardOpensFromThePackagesListInTheDetailPager() throws Exception {
        // Kind 21 with a picture and no passport: the list screen is opened on its own, not from
        // the book.
        write(1, 0, "We set out in spring.", "21", "", picture());
        signedIn();
        com.fentenor.pupu.re.cardList.common.CommonCardListActivity list = open(
                com.fentenor.pupu.re.cardList.common.CommonCardListActivity.class,
                com.fentenor.pupu.re.cardList.common.CommonCardListActivity.createIntent(app,
                        com.fentenor.pupu.re.cardList.common.CommonCardListActivity.IntentParams.create(pgId, false)));
        RecyclerView cards = list.findViewById(R.id.list);
        // A one-element array lets the lambda record what it finds; each poll rescans the bound
        // children and keeps the last one showing the text.
        View[] tile = new View[1];
        await("the chapter's tile", () -> {
            for (int i = 0; i < cards.getChildCount(); i++) {
                tile[0] = shows(cards.getChildAt(i), "We set out in spring.") ? cards.getChildAt(i) : tile[0];
            }
            return tile[0] != null;
        });
        // The click only records the started intent; nextStarted takes it and open builds the
        // detail screen from it, since Robolectric does not launch started activities itself.
        tile[0].performClick();
        Activity detail = open(com.fentenor.pupu.ui.card.detail.CommonCardDetailActivity.class,
                AppTestSupport.nextStarted(list));
        await("the chapter's text in the pager", () -> shows(detail.getWindow().getDecorView(), "We set out in spring."));
    }

    /**
     * Signs in, opens the book and waits until the current page's content view shows text; returns
     * the book left on that page.
     */
    private PassportActivity openBook(Intent intent, String text) {
        signedIn();
        PassportActivity book = open(PassportActivity.class, intent);
        await("the page of \"" + text + "\"", () -> text.equals(shown(book, R.id.content)));
        return book;
    }

    /** Also when the server gives a chapter a status the app does not know: that chapter has no page. */
    @Test
    public void aBookFromACardOpensOnTheCardsChapter() throws Exception {
        // A passport for the reader, and getChapters answered through a wrapper around the
        // backend's own handler.
        PassportRoutes.givePassport(backend, userId, pgId);
        PupuBackend.Handler chapters = backend.handler("/api/1/pg/getChapters");
        backend.route("/api/1/pg/getChapters", c -> {
            // The stock answer is kept and only its first listed chapter gets related_status 0.
            com.google.gson.JsonObject o = chapters.handle(c);
            o.getAsJsonArray("chapters").get(0).getAsJsonObject().addProperty("related_status", 0);
            return o;
        });
        write(1, 0, "We set out in spring.");
        write(1, 1, "Blossoms everywhere.");
        write(2, 0, "The sea was warm.");
        // Opening by Second day's cardId must still land on its page, whatever happened to the
        // altered chapter.
        openBook(PassportActivity.intentForCard(app, chapter(1, 1).cardId, 0L, "Second day"), "Blossoms everywhere.");
    }

    /** A book whose package has no catalogs yet opens empty. */
    @Test
    public void aBookWithoutCatalogsOpensEmpty() throws Exception {
        // makeBook with only a name gives a book with no catalogs.
        long empty = PassportRoutes.makeBook(backend, userId, "Empty passport");
        PassportRoutes.givePassport(backend, userId, empty);
        signedIn();
        PassportActivity book = open(PassportActivity.class, PassportActivity.intentForPackage(app, empty));
        // The loading dialog going away marks the load as done, since no page will appear to wait
        // for.
        await("the loading over", () -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // No catalogs give no pages at all, not even a cover.
        assertEquals(0, book.binding.recyclerView.getAdapter().getItemCount());
    }

    /**
     * Opening by a chapter lands on that chapter's page without any turning.
     */
    @Test
    public void aBookFromAChapterOpensOnIt() throws Exception {
        PassportRoutes.givePassport(backend, userId, pgId);
        write(1, 0, "We set out in spring.");
        write(2, 0, "The sea was warm.");
        // intentForChapter takes the chapter's originId, not its id or cardId; the book must open
        // on Summer's Beach, past Spring's written page.
        openBook(PassportActivity.intentForChapter(app, pgId, chapter(2, 0).originId, "My passport", false),
                "The sea was warm.");
    }

    /** A chapter written as a common card (kind 21), the next as a whole picture (kind 22): both are read, dated today. */
    @Test
    public void commonAndWholePictureChaptersAreReadInTurn() throws Exception {
        // Both chapters of Spring are written with a picture, one as kind 21 and one as kind 22.
        PassportRoutes.givePassport(backend, userId, pgId);
        write(1, 0, "We set out in spring.", "21", "", picture());
        // The colour string goes in theme_color for the whole-picture card; the common card is
        // sent with none.
        write(1, 1, "Blossoms everywhere.", "22", "3366cc", picture());
        PassportActivity book = openBook(PassportActivity.intentForCard(app, chapter(1, 0).cardId, 0L, "Spring"), "We set out in spring.");
        // The time view is compared with FormatUtils' own formatting of the current time, so the
        // test does not depend on a date pattern.
        String today = com.fentenor.pupu.util.FormatUtils.formatDate(System.currentTimeMillis());
        assertEquals(today, shown(book, R.id.time));
        // Remembering the position makes the wait below need an actual turn, not a text match on
        // the old page.
        int before = position(book);
        swipeLeft(book);
        book.binding.pageView.completeCurrentFlip();
        await("the whole-picture chapter", () -> position(book) > before && "Blossoms everywhere.".equals(shown(book, R.id.content)));
    }

    /** The page after a catalog's cover shows the catalog's name. */
    @Test
    public void aCatalogPageShowsItsName() throws Exception {
        // The cover comes first; one turn must reach Preface, the first catalog, whose name shows
        // in the title view.
        PassportRoutes.givePassport(backend, userId, pgId);
        signedIn();
        PassportActivity book = open(PassportActivity.class, PassportActivity.intentForPackage(app, pgId));
        await("the first page", () -> position(book) == 0);
        swipeLeft(book);
        book.binding.pageView.completeCurrentFlip();
        await("the catalog's page", () -> "Preface".equals(shown(book, R.id.title)));
    }

    /** The shown texts under a bar button, each asserted whole: on no more lines than it shows, broken only between words. */
    private static String words(View v) {
        // Collects the text of every visible TextView under v, depth first, asserting on each as
        // it goes.
        StringBuilder all = new StringBuilder();
        // Children are visited only while v is VISIBLE, so text inside a hidden group is neither
        // checked nor collected.
        for (int i = 0; v.getVisibility() == View.VISIBLE && v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            all.append(words(((android.view.ViewGroup) v).getChildAt(i)));
        }
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && ((TextView) v).length() > 0) {
            TextView t = (TextView) v;
            // getLayout is only non-null once the view has been laid out, which the calling test
            // waits for before reading.
            android.text.Layout l = t.getLayout();
            String s = t.getText().toString();
            // Passes when the layout uses no more lines than maxLines and its last line holds no
            // ellipsis; a text cut to "Make pri…" fails.
            assertTrue(s + " shows whole", l.getLineCount() <= t.getMaxLines() && l.getEllipsisCount(l.getLineCount() - 1) == 0);
            for (int i = 0; i + 1 < l.getLineCount(); i++) {
                // getLineEnd(i) is the offset just past line i, so the character before it must be
                // whitespace: "Make private" broken after "Make " passes, one broken as "Pri" and
                // "vate" fails.
                assertTrue(s + " breaks between words", Character.isWhitespace(s.charAt(l.getLineEnd(i) - 1)));
            }
            // Texts are joined with a space so the caller's letter match can run over all of them
            // at once.
            all.append(s).append(' ');
        }
        return all.toString();
    }

    /** Each button of the own card's bar reads a whole word: as it opens, after More, and after More again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBarsButtonsReadAWordInEachState() throws Exception {
        // Native graphics mode gives real text layouts, which words needs to count lines and
        // ellipses.
        PassportActivity book = ownFirstCard();
        // action6 turning visible marks the card's rows being in the bar.
        await("the card's rows", () -> book.findViewById(R.id.action6).getVisibility() == View.VISIBLE);
        android.view.ViewGroup bar = book.findViewById(R.id.card_bar);
        // Three rounds: the bar as it opens, after one tap on More, and after a second tap.
        for (int state = 0; state < 3; state++) {
            // A second of looper time lets layout and any animation settle before the texts are
            // measured.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (int i = 0; i < bar.getChildCount(); i++) {
                View button = bar.getChildAt(i);
                assertTrue("button " + i + " in state " + state + " reads a word",
                        button.getVisibility() != View.VISIBLE || words(button).matches("(?s).*\\p{L}{2}.*"));
            }
            book.findViewById(R.id.action_more).performClick();
        }
    }

    /** In a catalog that needs a stamp (no tail page), whose reload keeps each page once. */
    @Test
    public void theCardBarMakesTheOwnCardPrivateAndPublicAgain() throws Exception {
        // Spring's type is set to 0 before the book loads, inside a block synchronized on the
        // store.
        synchronized (backend.store()) {
            PassportRoutes.book(backend, pgId).get(1).type = 0;
        }
        PassportActivity book = ownFirstCard();
        long cardId = chapter(1, 0).cardId;
        // The catalog button toggles the card's public status: the first tap makes it private, the
        // second, after the reload, public again.
        book.findViewById(R.id.action_catalog).performClick();
        await("the card private", () -> backend.store().cards.get(cardId).publicStatus == PUDraftCard.STATUS_PRIVATE);
        // Exactly two getChapters requests, the first load and the reload after the change;
        // endsWith matches the path whatever prefix it has.
        await("the page reloaded", () -> backend.requests().stream().filter(r -> r.endsWith("pg/getChapters")).count() == 2);
        await("the page again", () -> "We set out in spring.".equals(shown(book, R.id.content)));
        List<?> pages = ((com.fentenor.pupu.adapter.recycler.BaseListAdapter<?>) book.binding.recyclerView.getAdapter()).getItems();
        long spring = PassportRoutes.book(backend, pgId).get(1).id;
        // Only one head page for Spring may be among the adapter's items: the reload has to
        // replace Spring's pages, not add a second copy.
        assertEquals(1, pages.stream().filter(p -> ((PassportPage) p).isHead() && ((PassportPage) p).catalogId == spring).count());
        // The bar's status text must switch to the private string before the second tap.
        await("the bar showing it private", () -> shows(book.getWindow().getDecorView(), book.getString(R.string.status_private)));
        book.findViewById(R.id.action_catalog).performClick();
        await("the card public", () -> backend.store().cards.get(cardId).publicStatus == PUDraftCard.STATUS_PUBLIC);
    }

    /**
     * Picks Beach on the catalog screen and checks the book moves to Summer's written page.
     */
    @Test
    public void theCatalogScreenTakesTheBookToAChapter() throws Exception {
        PassportRoutes.givePassport(backend, userId, pgId);
        write(1, 0, "We set out in spring.");
        write(2, 0, "The sea was warm.");
        PassportActivity book = openBook(PassportActivity.intentForCard(app, chapter(1, 0).cardId, 0L, "Spring"), "We set out in spring.");
        // action6 starts the catalog screen; its intent is kept so the result can be handed back
        // to the book.
        book.findViewById(R.id.action6).performClick();
        Intent toCatalog = AppTestSupport.nextStarted(book);
        CatalogActivity catalog = open(CatalogActivity.class, toCatalog);
        RecyclerView list = catalog.findViewById(R.id.recycler_view);
        int beach = -1;
        // Rows are only bound near what is on screen, so each one is scrolled to and the looper
        // idled before its holder is read.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && "Beach".equals(((TextView) h.itemView.findViewById(R.id.item)).getText().toString())) {
                beach = i;
                h.itemView.performClick();
                break;
            }
        }
        // Beach has to be found, and after at least one other row.
        assertTrue("the chapter listed", beach > 0);
        // Tapping a chapter finishes the catalog screen with its result.
        assertTrue(catalog.isFinishing());
        // Robolectric does not deliver activity results itself, so the catalog's code and intent
        // are passed to the book by hand.
        shadowOf(book).receiveResult(toCatalog, shadowOf(catalog).getResultCode(), shadowOf(catalog).getResultIntent());
        await("the chosen chapter's page", () -> "The sea was warm.".equals(shown(book, R.id.content)));
    }

    /**
     * Without givePassport the book shows the bottle and its subtitle leads to the ad screen.
     */
    @Test
    public void aBookWithoutAnActivePassportShowsTheBottleAndTheAd() throws Exception {
        write(1, 0, "We set out in spring.");
        signedIn();
        PassportActivity book = open(PassportActivity.class, PassportActivity.intentForPackage(app, pgId));
        // The bottle layout turning visible is the sign the book noticed there is no active
        // passport.
        await("the bottle", () -> book.binding.percentLayout.getVisibility() == View.VISIBLE);
        // The subtitle needs a click listener in this state, or performClick below would do
        // nothing.
        assertTrue(book.binding.subtitleView.hasOnClickListeners());
        book.binding.subtitleView.performClick();
        Intent ad = AppTestSupport.nextStarted(book);
        assertEquals(PassportAdActivity.class.getName(), ad.getComponent().getClassName());
        open(PassportAdActivity.class, ad);
        // Opening the ad screen must ask the backend for a common page.
        await("the passport page asked for", () -> backend.requests().contains("/api/1/common/getPage"));
    }

    @Test
    public void anEmptyChapterIsWrittenFromItsPage() throws Exception {
        PassportRoutes.givePassport(backend, userId, pgId);
        // Only First day gets a card; Beach stays empty for answerEmptyChapter to open.
        write(1, 0, "We set out in spring.");
        PassportActivity book = answerEmptyChapter();
        Intent toEditor = AppTestSupport.nextStarted(book);
        // The editor reads the chapter's draft on RxJava's io thread and then fills its fields, over
        // what was typed meanwhile; here it reads it at once, so the fields are filled when it opens.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setIoSchedulerHandler(
                scheduler -> io.reactivex.rxjava3.schedulers.Schedulers.trampoline());
        EditPassportActivity editor = open(EditPassportActivity.class, toEditor);
        // The title field is filled from the chapter's draft, so Beach showing there proves the
        // draft arrived.
        await("the chapter's draft", () -> "Beach".equals(
                ((TextView) editor.findViewById(R.id.passport_title)).getText().toString()));
        ((EditText) editor.findViewById(R.id.passport_content)).setText("Sand everywhere.");
        editor.findViewById(R.id.tv_publish).performClick();
        // cardId stays 0 until publishing writes a card for Beach.
        await("the chapter's card saved", () -> chapter(2, 0).cardId != 0);
        // The typed text is stored as the card's content field.
        assertEquals("Sand everywhere.", backend.store().cards.get(chapter(2, 0).cardId).fields.get("content"));
        await("the editor closed", editor::isFinishing);
        // The editor's result is passed back to the book by hand, which should make the book show
        // the new text.
        shadowOf(book).receiveResult(toEditor, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        await("the written page", () -> "Sand everywhere.".equals(shown(book, R.id.content)));
    }

    /** A chapter written as a common card (kind 21) in an editor whose draft came before its first layout keeps its picked picture. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCommonChapterWhoseDraftCameBeforeLayoutIsPublishedWithItsPicture() throws Exception {
        // Native graphics mode, since the picture goes through real image decoding.
        PassportRoutes.givePassport(backend, userId, pgId);
        PassportActivity book = answerEmptyChapter();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setIoSchedulerHandler(
                scheduler -> io.reactivex.rxjava3.schedulers.Schedulers.trampoline());
        // Built by hand and only created, so the looper can run between create and the rest of the
        // lifecycle.
        ActivityController<EditPassportActivity> c = Robolectric.buildActivity(EditPassportActivity.class,
                AppTestSupport.nextStarted(book)).create();
        controllers.add(c);
        shadowOf(Looper.getMainLooper()).idle();   // the draft answers before the editor is laid out
        // Start, postCreate, resume and visible come after the draft, which is the order this test
        // covers.
        EditPassportActivity editor = c.start().postCreate(null).resume().visible().get();
        editor.findViewById(R.id.tv_type).performClick();   // text → common card (kind 21)
        // A fake gallery that matches GET_CONTENT for images with the DEFAULT and OPENABLE
        // categories, so the image tap's intent resolves to an activity.
        android.content.ComponentName gallery = new android.content.ComponentName("com.example.gallery", "com.example.gallery.Pick");
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_GET_CONTENT, "image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_OPENABLE);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gallery, filter);
        editor.findViewById(R.id.image).performClick();
        java.io.File png = new java.io.File(app.getCacheDir(), "beach.png");
        // A real 300 by 200 PNG in the cache directory, returned as a file Uri the way a gallery
        // would.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(300, 200, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        // getNextStartedActivityForResult gives the pick intent with its request code, so
        // receiveResult reaches the editor's result handling.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(png)));
        // add_image hiding marks the picture as taken.
        await("the picked picture", () -> editor.findViewById(R.id.add_image).getVisibility() == View.GONE);
        editor.findViewById(R.id.tv_image_done).performClick();
        ((EditText) editor.findViewById(R.id.passport_content)).setText("Sand everywhere.");
        editor.findViewById(R.id.tv_publish).performClick();
        await("the chapter's card saved", () -> chapter(2, 0).cardId != 0);
        // The card stays kind 21 and its cover URL is an http one, so the picture travelled with
        // the chapter.
        assertEquals(21, backend.store().cards.get(chapter(2, 0).cardId).cat);
        assertTrue(backend.store().cards.get(chapter(2, 0).cardId).coverUrl.startsWith("http"));
    }

    /**
     * Another user stars the reader's card; the stars log opened from the page lists one sender.
     */
    @Test
    public void theStarsLogListsWhoSentStars() throws Exception {
        PassportRoutes.givePassport(backend, userId, pgId);
        write(1, 0, "We set out in spring.");
        long cardId = chapter(1, 0).cardId;
        // Signing up the second account makes it the app's user, so the star below comes from
        // someone else.
        AppTestSupport.signUp(backend, app, "13915000002");
        ServiceFacade.getInstance().getApiService().sendCardStar(cardId, "Lovely", 3);
        // The first account's token goes back so the book opens as its owner.
        com.fentenor.pupu.TokenStore.saveToken(app, backend.token("13915000001"));
        PassportActivity book = openBook(PassportActivity.intentForCard(app, cardId, 0L, "Spring"), "We set out in spring.");
        // The star log button sits on the current page's item view, not in the bar.
        View page = book.binding.recyclerView.findViewHolderForAdapterPosition(position(book)).itemView;
        page.findViewById(R.id.star_log).performClick();
        Intent toLog = AppTestSupport.nextStarted(book);
        assertEquals(PassportStarsLogActivity.class.getName(), toLog.getComponent().getClassName());
        PassportStarsLogActivity log = open(PassportStarsLogActivity.class, toLog);
        RecyclerView list = log.findViewById(R.id.list);
        // One sender gives one row.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Publishing whitespace only is refused on the device: the editor stays open and nothing is
     * sent.
     */
    @Test
    public void aChapterIsNotPublishedWithoutText() throws Exception {
        PassportRoutes.givePassport(backend, userId, pgId);
        PassportActivity book = answerEmptyChapter();
        EditPassportActivity editor = open(EditPassportActivity.class, AppTestSupport.nextStarted(book));
        ((EditText) editor.findViewById(R.id.passport_content)).setText("   ");
        editor.findViewById(R.id.tv_publish).performClick();
        // A second of looper time gives any request or finish a chance to happen before the
        // checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(editor.isFinishing());
        // The backend's log holds no chapter/sub request, so nothing left the app.
        assertFalse(backend.requests().contains("/api/1/chapter/sub"));
    }

    @Test
    public void theServerRefusesAChapterOfAnotherUsersBook() throws Exception {
        // Signing up the owner changes the app's user; the first account's token is restored below
        // so the write comes from someone who does not own the book.
        long ownerId = AppTestSupport.signUp(backend, app, "13915000005");
        long theirs = PassportRoutes.makeBook(backend, ownerId, "Their passport", new String[] {"Preface", "Foreword"});
        com.fentenor.pupu.TokenStore.saveToken(app, backend.token("13915000001"));
        Map<String, String> params = new HashMap<>();
        params.put("card_cat", "20");
        params.put("chapter_id", String.valueOf(PassportRoutes.book(backend, theirs).get(0).chapters.get(0).id));
        params.put("description", "Not mine.");
        // The backend answers with a failure instead of saving a card.
        assertFalse(ServiceFacade.getInstance().getApiService().submitChapter(params, null).isSuccess());
        // The chapter still has cardId 0.
        assertEquals(0, PassportRoutes.book(backend, theirs).get(0).chapters.get(0).cardId);
    }

    /** Opens the signed-in user's book at its second chapter, still unwritten, and taps its Write. */
    private PassportActivity answerEmptyChapter() throws Exception {
        signedIn();
        // Opens straight on Beach by its originId, Summer's chapter that has no card.
        PassportActivity book = open(PassportActivity.class,
                PassportActivity.intentForChapter(app, pgId, chapter(2, 0).originId, "My passport", false));
        // An unwritten chapter has no content to wait for, so its title is awaited.
        await("the empty chapter's page", () -> "Beach".equals(shown(book, R.id.title)));
        // action_answer lives on the page's own view; callers take the editor's intent with
        // nextStarted.
        book.binding.recyclerView.findViewHolderForAdapterPosition(position(book)).itemView
                .findViewById(R.id.action_answer).performClick();
        return book;
    }

    /** Gives the user a passport and opens the own book at its first chapter's card. */
    private PassportActivity ownFirstCard() throws Exception {
        // Passport first, then First day's card, so the book opens on a written page of the user's
        // own book.
        PassportRoutes.givePassport(backend, userId, pgId);
        write(1, 0, "We set out in spring.");
        return openBook(PassportActivity.intentForCard(app, chapter(1, 0).cardId, 0L, "Spring"), "We set out in spring.");
    }

    /**
     * Opens another user's book at its second card (with a picture), where the bar shows the rows
     * for a reader's card; returns the book.
     */
    private PassportActivity anotherUsersCard() throws Exception {
        // The owner's signup makes the owner the app's user, so the two writes below belong to the
        // owner.
        long ownerId = AppTestSupport.signUp(backend, app, "13915000004");
        long theirs = PassportRoutes.makeBook(backend, ownerId, "Their passport",
                new String[] {"Preface", "Foreword"}, new String[] {"Autumn", "Leaves", "Rain"});
        // Autumn's first two chapters, Leaves and Rain, get cards; only the second has a picture.
        for (int i = 0; i < 2; i++) {
            Map<String, String> params = new HashMap<>();
            params.put("card_cat", "20");
            params.put("chapter_id", String.valueOf(PassportRoutes.book(backend, theirs).get(1).chapters.get(i).id));
            params.put("description", i == 0 ? "Red and gold." : "Grey skies.");
            params.put("theme_color", "");
            params.put("text_color_type", "0");
            ServiceFacade.getInstance().getApiService().submitChapter(params, i == 0 ? null : picture()).checkSuccess();
        }
        long cardId = PassportRoutes.book(backend, theirs).get(1).chapters.get(0).cardId;
        // Rain's card, kept for the tests that check what was reported or shared.
        otherCardId = PassportRoutes.book(backend, theirs).get(1).chapters.get(1).cardId;
        // Back to the reader's token, and the reader is given a passport for pgId before the
        // owner's book opens.
        com.fentenor.pupu.TokenStore.saveToken(app, backend.token("13915000001"));
        PassportRoutes.givePassport(backend, userId, pgId);
        PassportActivity book = openBook(PassportActivity.intentForCard(app, cardId, 0L, "Autumn"), "Red and gold.");
        // Turn to the next card, where the bar shows the card's rows.
        int before = position(book);
        swipeLeft(book);
        book.binding.pageView.completeCurrentFlip();
        await("the next card", () -> position(book) > before && "Grey skies.".equals(shown(book, R.id.content)));
        await("the share row", () -> book.findViewById(R.id.action_share_card).getVisibility() == View.VISIBLE);
        return book;
    }

    /**
     * Set only by anotherUsersCard, to the card of Rain, the page that helper leaves the book on.
     */
    private long otherCardId;

    /** A 300x200 PNG, sent as a chapter's picture. */
    private static okhttp3.MultipartBody.Part picture() throws Exception {
        // A blank image is enough, since tests only check sizes or that a cover URL came back.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(300, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        // Sent as form field upload with media type image/png.
        return okhttp3.MultipartBody.Part.createFormData("upload", "leaves.png",
                okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), png.toByteArray()));
    }

    /** Opens the share sheet from the bar's card row; returns its list of targets. */
    private static RecyclerView shareSheet(PassportActivity book) {
        // Tapping the card's share row opens the sheet as a dialog, the latest one Robolectric
        // saw.
        book.findViewById(R.id.action_share_card).performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet != null && sheet.isShowing());
        RecyclerView targets = sheet.findViewById(R.id.list);
        // Waits until one row per ShareTarget is bound, so getChildAt(target.ordinal()) picks that
        // target's row.
        await("the share targets", () -> targets.getChildCount() == ShareTarget.values().length);
        return targets;
    }

    @Test
    public void anotherUsersCardIsReportedFromTheBar() throws Exception {
        PassportActivity book = anotherUsersCard();
        await("the report row", () -> book.findViewById(R.id.action_report).getVisibility() == View.VISIBLE);
        book.findViewById(R.id.action_report).performClick();
        // The report asks first; its positive button confirms.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Rain's card, shown when anotherUsersCard returns, is the one reported, exactly once.
        await("the report filed", () -> backend.store().cards.get(otherCardId).reports == 1);
        assertTrue(backend.requests().contains("/api/1/cards/report"));
        // The sent notice must show somewhere in the window.
        assertTrue(shows(book.getWindow().getDecorView(), app.getText(R.string.report_card_sent)));
    }

    /** A reader turns from another user's card to a private chapter, then to an unwritten one: each shows its hint. */
    @Test
    public void anotherUsersPrivateAndUnwrittenChaptersShowTheirHints() throws Exception {
        // The owner's book has a fourth chapter, Snow, so there is an unwritten page after the
        // private one.
        long ownerId = AppTestSupport.signUp(backend, app, "13915000006");
        long theirs = PassportRoutes.makeBook(backend, ownerId, "Their passport",
                new String[] {"Preface", "Foreword"}, new String[] {"Autumn", "Leaves", "Rain", "Snow"});
        long[] cards = new long[2];
        for (int i = 0; i < 2; i++) {
            Map<String, String> params = new HashMap<>();
            params.put("card_cat", "20");
            params.put("chapter_id", String.valueOf(PassportRoutes.book(backend, theirs).get(1).chapters.get(i).id));
            params.put("description", i == 0 ? "Red and gold." : "Grey skies.");
            // These writes send no theme or text colour, unlike the write helper.
            ServiceFacade.getInstance().getApiService().submitChapter(params, null).checkSuccess();
            cards[i] = PassportRoutes.book(backend, theirs).get(1).chapters.get(i).cardId;
        }
        // Made private while the owner is still the app's user.
        ServiceFacade.getInstance().getApiService().updateCardStatus(cards[1], PUDraftCard.STATUS_PRIVATE).checkSuccess();
        com.fentenor.pupu.TokenStore.saveToken(app, backend.token("13915000001"));
        PassportRoutes.givePassport(backend, userId, pgId);
        // The reader opens on Leaves, the first written card.
        PassportActivity book = openBook(PassportActivity.intentForCard(app, cards[0], 0L, "Autumn"), "Red and gold.");
        int before = position(book);
        swipeLeft(book);
        book.binding.pageView.completeCurrentFlip();
        // The private chapter's content view must hold some non-empty hint; its wording is not
        // pinned.
        await("the private chapter's hint", () -> position(book) == before + 1
                && shown(book, R.id.content) != null && !shown(book, R.id.content).isEmpty());
        // Rain's own text must appear nowhere in the list.
        assertFalse(shows(book.binding.recyclerView, "Grey skies."));
        swipeLeft(book);
        book.binding.pageView.completeCurrentFlip();
        // Two turns from Leaves reach Snow, whose page has no card.
        await("the unwritten chapter", () -> position(book) == before + 2 && "Snow".equals(shown(book, R.id.title)));
        // An unwritten chapter of another user shows this string in its content view.
        assertEquals(app.getString(R.string.passport_empty_other_hint), shown(book, R.id.content));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anotherUsersCardIsSharedToWeibo() throws Exception {
        PassportActivity book = anotherUsersCard();
        // Cleared first so the wait sees only this share.
        WbShareHandler.lastShared = null;
        shareSheet(book).getChildAt(ShareTarget.Weibo.ordinal()).performClick();
        await("the message handed to Weibo", () -> WbShareHandler.lastShared != null);
        WebpageObject page = (WebpageObject) WbShareHandler.lastShared.mediaObject;
        // The shared page carries the chapter's name and the card's text, and links to the
        // backend's share path for Rain's card.
        assertEquals("Rain", page.title);
        assertEquals("Grey skies.", page.description);
        assertEquals(backend.getBaseUrl() + "share/card/" + otherCardId, page.actionUrl);
        // The thumb must be 100 by 100 pixels.
        assertEquals(100, page.thumbImage.getWidth());
        assertEquals(100, page.thumbImage.getHeight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharingToWechatSaysWechatIsMissing() throws Exception {
        PassportActivity book = anotherUsersCard();
        // Each WeChat target is tried in turn, reopening the sheet each time.
        for (ShareTarget target : new ShareTarget[] {ShareTarget.WechatSession, ShareTarget.WechatTimeline}) {
            shareSheet(book).getChildAt(target.ordinal()).performClick();
            await("the WeChat dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ShadowDialog.getLatestDialog().isShowing()
                    && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    app.getText(R.string.wechat_not_installed)));
            // Dismissed so the next round waits for its own dialog.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theOwnBookIsSharedToWeibo() throws Exception {
        // Starts on the user's own First day card; the next page is Second day, which has no card.
        PassportActivity book = ownFirstCard();
        // Turn to the next page, the empty chapter after it, where the bar shows the book's rows.
        int before = position(book);
        swipeLeft(book);
        book.binding.pageView.completeCurrentFlip();
        await("the next page", () -> position(book) > before);
        await("the book's share row", () -> book.findViewById(R.id.action_share_pg).getVisibility() == View.VISIBLE);
        // The book's share row, not the card's, opens the same sheet of targets.
        book.findViewById(R.id.action_share_pg).performClick();
        RecyclerView targets = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        await("the share targets", () -> targets.getChildCount() == ShareTarget.values().length);
        WbShareHandler.lastShared = null;
        targets.getChildAt(ShareTarget.Weibo.ordinal()).performClick();
        await("the message handed to Weibo", () -> WbShareHandler.lastShared != null);
        WebpageObject page = (WebpageObject) WbShareHandler.lastShared.mediaObject;
        // The shared page carries the book's name and links to the backend's share path for the
        // book.
        assertEquals("My passport", page.title);
        assertEquals(backend.getBaseUrl() + "share/pg/" + pgId, page.actionUrl);
        // The book has no cover: the app's icon is the thumb.
        assertEquals(100, page.thumbImage.getWidth());
    }
}
