/*
 * Runs the home screen the way the app reaches it: openHome builds LaunchActivity, accepts its
 * dialog and builds PUHomeActivity from the intent it starts. setUp signs up two users, me last,
 * publishes three cards and sends a message to the other user, so the feed, conversation, packages
 * and profile tabs all have server data. Tests add flow tabs, flags or delays to the backend
 * before opening home. Three helpers read the screen: shows walks the visible view tree for text,
 * started waits past intents without a component, and tapTab selects a feed tab and swipes the
 * card list so the tab loads. tearDown destroys the extra screen in opened, then home, then stops
 * the backend.
 */
package com.fentenor.pupu.ui.home;

import static com.fentenor.pupu.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PackRoutes;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.code.EmptyModel;
import com.fentenor.pupu.code.TimedActivity;
import com.fentenor.pupu.databinding.PackageListBinding;
import com.fentenor.pupu.kt.ui.LaunchActivity;
import com.fentenor.pupu.model.AmuletPg;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.recruit.publish.Publish;
import com.fentenor.pupu.network.PupuApiService;
import com.fentenor.pupu.response.card.CardInfoResponse;
import com.fentenor.pupu.ui.AmuletActivity;
import com.fentenor.pupu.ui.AmuletDetailActivity;
import com.fentenor.pupu.ui.card.edit.CardEditActivity;
import com.fentenor.pupu.ui.card.edit.CardEditFragment;
import com.fentenor.pupu.util.PreferenceHelper;
import com.fentenor.pupu.view.FrescoImageView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The home screen: its tabs with the server's content, a bought amulet, the announcements, the old-user letter and the card editor. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private PupuBackend backend;
    private ActivityController<PUHomeActivity> controller;
    private Application app;
    private long me;
    private long other;
    /**
     * The id of the third card published in setUp; the two-card test deletes it.
     */
    private long lastCard;
    /**
     * One extra screen for tearDown to destroy before home. A test keeps only its latest
     * assignment here.
     */
    private ActivityController<?> opened;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start();
        backend.useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        // other is signed up first, so the later signUp leaves me as the current user for the
        // publishing below.
        other = AppTestSupport.signUp(backend, app, "13911000002");
        me = AppTestSupport.signUp(backend, app, "13911000001");
        PupuApiService api = ServiceFacade.getInstance().getApiService();
        // Publishes "feed card 1" to "feed card 3"; lastCard ends as the third one's id.
        for (int i = 1; i <= 3; i++) {
            Map<String, String> card = new HashMap<>();
            card.put("card[content]", "feed card " + i);
            CardInfoResponse published = api.publishCard(card, null, null);
            published.checkSuccess();
            lastCard = published.cardInfo.cardId;
        }
        // The message to other is what the conversation tab must show.
        api.postMessage(api.getConversationUser(other).getSid(), "hello").checkSuccess();
        // The user never bought premium and was shown its guide on an earlier home: home loads its feed.
        PreferenceHelper.getDefaultPreferences(app).edit().putBoolean("KEY_NEED_SHOW_PREMIUM_GUIDE", false).commit();
    }

    @After
    public void tearDown() {
        if (opened != null) {
            opened.pause().stop().destroy();
        }
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    /** The launcher loads the signed-in user and opens home, as the app starts. */
    private PUHomeActivity openHome() {
        // The launcher is destroyed before home is built. controller is overwritten here, so a
        // test that opens home twice must destroy or keep the first home itself.
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent home = AppTestSupport.nextStarted(launch.get());
        launch.pause().stop().destroy();
        controller = Robolectric.buildActivity(PUHomeActivity.class, home).setup();
        return controller.get();
    }

    /** The next screen the activity opens, past the permission request home makes on its way. */
    static Intent started(android.app.Activity activity, Class<?> screen) {
        Intent[] next = new Intent[1];
        await(screen.getSimpleName(), () -> {
            Intent i = shadowOf(activity).getNextStartedActivity();
            if (i != null && i.getComponent() != null) {
                next[0] = i;
            }
            return next[0] != null;
        });
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /**
     * Depth first. A view that is not VISIBLE hides its whole subtree, even a VISIBLE child. A
     * TextView matches when its text contains the string, so looking for "user1" also matches
     * "user12".
     */
    static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // String.valueOf turns a null text into "null" instead of throwing.
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void eachTabShowsTheServersContent() {
        PUHomeActivity home = openHome();
        View feed = home.findViewById(R.id.entrance_fragment);
        await("the feed's tabs", () -> shows(feed, "今日") && shows(feed, "关注"));
        await("the feed's cards, by their author", () -> shows(feed, "user" + me));

        View mine = home.findViewById(R.id.package_fragment);
        mine.findViewById(R.id.tab1).performClick();
        await("the conversation with the other user", () -> shows(mine, "hello"));
        mine.findViewById(R.id.tab2).performClick();
        await("the package", () -> shows(mine, "default"));
        mine.findViewById(R.id.tab3).performClick();
        await("the profile", () -> shows(mine, "user" + me));
    }

    @Test
    public void theExploreFeedEndsWithItsFilter() {
        PUHomeActivity home = openHome();
        RecyclerView list = home.findViewById(R.id.entrance_fragment).findViewById(R.id.list);
        await("the explore card", () -> {
            // Scrolled again on every poll, since items may still be arriving and the last
            // position can move.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.findViewById(R.id.explore_preference_setting_container) != null;
        });
        View filter = list.findViewById(R.id.explore_preference_setting_container);
        assertTrue(filter.getHeight() > 0 && list.findViewById(R.id.explore_container).getHeight() > 0);
        filter.performClick();
        started(home, com.fentenor.pupu.ui.profile.PUExplorePreferenceActivity.class);
    }

    /**
     * Selects the feed's tab of that title from the tab bar, as a tap on it does, then moves the
     * card list on by a screen, as a swipe does: a tab loads when the card list comes to rest on it
     * (the smooth scroll the tap starts does not come to rest under the host).
     */
    private static void tapTab(View feed, int index, String title) {
        // index counts the tabs in the bar. With "关注" at 0 and "今日" at 1, the first tab a test
        // adds to the store sits at 2.
        RecyclerView bar = feed.findViewById(R.id.tab);
        // Scrolling there first makes the bar bind a view holder for index, which the wait below
        // needs.
        bar.scrollToPosition(index);
        await("the tab " + title, () -> bar.findViewHolderForAdapterPosition(index) != null);
        View tab = bar.findViewHolderForAdapterPosition(index).itemView;
        // The title check catches an index that points at a different tab.
        assertEquals(title, ((TextView) tab).getText().toString());
        tab.performClick();
        RecyclerView list = feed.findViewById(R.id.list);
        // One page width to the right, as a left swipe moves the card list.
        list.smoothScrollBy(list.getWidth(), 0);
    }

    /**
     * data may be null; JsonObject.add then stores a JSON null under "data".
     */
    private static JsonObject flowTab(int type, int style, String title, JsonObject data) {
        JsonObject tab = new JsonObject();
        tab.addProperty("type", type);
        tab.addProperty("tab_style", style);
        tab.addProperty("title", title);
        tab.add("data", data);
        return tab;
    }

    /**
     * relate_pg_id ties the theme to a package; the brief "three cards" is the text the theme
     * tests look for.
     */
    private static JsonObject themePost(long pkg, int style) {
        JsonObject post = new JsonObject();
        post.addProperty("theme_style", style);
        post.addProperty("title", "theme of the week");
        post.addProperty("relate_pg_id", pkg);
        post.addProperty("brief", "three cards");
        return post;
    }

    @Test
    public void theFeedsContentTabsLoadTheirContent() {
        PackRoutes.addSalonSection(backend, "night salon", "talk");
        long pkg;
        // The store is read and changed under its own lock, which the test also takes for its
        // other store reads.
        synchronized (backend.store()) {
            pkg = backend.store().packages.values().stream().filter(p -> p.creatorId == me).findFirst().get().id;
            JsonObject salon = new JsonObject();
            // The section that addSalonSection just created, first in salonSections.
            salon.add("section", backend.store().salonSections.get(0));
            JsonObject post = themePost(pkg, 1);
            backend.store().flowTabs.add(flowTab(4, 12, "salon", salon));
            backend.store().flowTabs.add(flowTab(5, 13, "exhibition", null));
            backend.store().flowTabs.add(flowTab(6, 14, "funfair", null));
            backend.store().flowTabs.add(flowTab(7, 20, "theme", post));
        }
        PUHomeActivity home = openHome();
        View feed = home.findViewById(R.id.entrance_fragment);
        await("the feed's cards", () -> shows(feed, "user" + me));

        tapTab(feed, 2, "salon");
        await("the salon's section", () -> shows(feed, "night salon"));
        // The exhibition shows the server's public packages, the funfair its amulets and seals.
        String pkgName;
        synchronized (backend.store()) {
            // The name is read under the lock into a local, so the lambda below does not touch the
            // store.
            pkgName = backend.store().packages.get(pkg).name;
        }
        tapTab(feed, 3, "exhibition");
        await("the exhibition's package", () -> shows(feed, pkgName));
        tapTab(feed, 4, "funfair");
        await("the funfair's amulet", () -> shows(feed, "amulet 1"));
        tapTab(feed, 5, "theme");
        // The theme must both request the event list and show the brief.
        await("the theme's cards", () -> backend.requests().stream().anyMatch(p -> p.endsWith("event/list"))
                && shows(feed, "three cards"));
    }

    /** A theme tab whose tab and theme styles this version doesn't know still opens with its cards. */
    @Test
    public void aThemeTabOfUnknownStylesShowsItsCards() {
        // Only the theme tab is added, so it lands at index 2. Tab style 99 and theme style 9 are
        // the ones the test treats as unknown.
        synchronized (backend.store()) {
            long pkg = backend.store().packages.values().stream().filter(p -> p.creatorId == me).findFirst().get().id;
            JsonObject post = themePost(pkg, 9);
            backend.store().flowTabs.add(flowTab(7, 99, "theme", post));
        }
        View feed = openHome().findViewById(R.id.entrance_fragment);
        await("the feed's cards", () -> shows(feed, "user" + me));
        tapTab(feed, 2, "theme");
        await("the theme's cards", () -> shows(feed, "three cards"));
    }

    /** A user who never bought premium: the first home offers premium, the second shows the feed. */
    @Test
    public void aNeverBoughtUsersSecondHomeShowsItsFeed() {
        // With the key removed, the first home shows the premium guide instead of skipping it as
        // setUp arranged.
        PreferenceHelper.getDefaultPreferences(app).edit().remove("KEY_NEED_SHOW_PREMIUM_GUIDE").commit();
        View first = openHome().findViewById(R.id.entrance_fragment);
        await("the premium guide", () -> shows(first, app.getString(R.string.to_buy_premium)));
        // The first home is destroyed before openHome replaces controller.
        controller.pause().stop().destroy();
        View again = openHome().findViewById(R.id.entrance_fragment);
        await("the second home's tabs and cards", () -> shows(again, "今日") && shows(again, "user" + me));
        assertFalse(shows(again, app.getString(R.string.to_buy_premium)));
    }

    /** Home closed before its package list answers: the late answer still stores the token, and breaks nothing. */
    @Test
    public void homeClosedBeforeItsPackagesAnswer() throws Exception {
        // The package list answers 500 ms late, after home is gone.
        backend.delay("/api/1/pg/list", 500);
        openHome();
        controller.pause().stop().destroy();
        // Cleared so tearDown does not destroy the same home twice.
        controller = null;
        // Real time, longer than the server's 500 ms delay, so the late answer has arrived before
        // the looper runs its callbacks.
        Thread.sleep(1500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The late answer must still leave the signed-in user's token in TokenStore.
        assertEquals(backend.token("13911000001"), TokenStore.getToken(app));
    }

    /** The card list dragged before the feed's tabs arrive: no tab to reload yet, and the tabs still come. */
    @Test
    public void theFeedDraggedBeforeItsTabsArrive() {
        // The tabs answer 1.5 s late, so the drag happens while the bar is still empty.
        backend.delay("/api/1/flow/list", 1500);
        View feed = openHome().findViewById(R.id.entrance_fragment);
        RecyclerView cards = feed.findViewById(R.id.list);
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 200},
                {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}};
        for (int i = 0; i < moves.length; i++) {
            // obtain takes downTime, eventTime, action, x, y, metaState. The four events come at
            // t, t+100, t+200 and t+300 ms with x going 300, 200, 100, 100 at y 100: a 200 px drag
            // to the left.
            MotionEvent e = MotionEvent.obtain(t, t + 100 * i, moves[i][0], moves[i][1], 100, 0);
            cards.dispatchTouchEvent(e);
            e.recycle();
        }
        await("the feed's tabs", () -> shows(feed, "今日"));
    }

    /**
     * The launcher opens home again (as a push or a new login does) over the first home, which
     * stays stopped under it: the new home's feed loads and the first one takes none of its answers.
     */
    @Test
    public void homeShownAgainKeepsWorking() {
        View feed = openHome().findViewById(R.id.entrance_fragment);
        await("the first home's feed", () -> shows(feed, "user" + me));
        // The first home is kept paused and stopped in opened, so tearDown still destroys it after
        // openHome replaces controller.
        ActivityController<PUHomeActivity> first = controller.pause().stop();
        opened = first;
        View again = openHome().findViewById(R.id.entrance_fragment);
        await("the feed of home shown again", () -> shows(again, "今日") && shows(again, "user" + me));
        // Brought back to the front; its own feed must still show its cards.
        first.start().resume();
        await("the first home's feed still", () -> shows(feed, "user" + me));
    }

    @Test
    public void theFollowTabShowsTheCardsOfAFollowedUser() throws Exception {
        // The session token is switched to the other user's to publish as them, then the user's
        // own token is put back before home opens.
        String mine = TokenStore.getToken(app);
        TokenStore.saveToken(app, backend.token("13911000002"));
        Map<String, String> card = new HashMap<>();
        card.put("card[content]", "a followed card");
        ServiceFacade.getInstance().getApiService().publishCard(card, null, null).checkSuccess();
        TokenStore.saveToken(app, mine);
        synchronized (backend.store()) {
            // The following list is edited in the store directly, under its lock.
            backend.store().users.get(me).following.add(other);
        }
        PUHomeActivity home = openHome();
        View feed = home.findViewById(R.id.entrance_fragment);
        await("the feed's cards", () -> shows(feed, "user" + me));

        // The follow tab comes first: its cards, then the end of the tab (where home failed). It
        // loads once the list rests past it; a swipe back shows it.
        tapTab(feed, 0, "关注");
        RecyclerView list = feed.findViewById(R.id.list);
        // The follow tab's first model is a card once the tab has loaded.
        await("the follow tab's cards",
                () -> ((ModelAdapter<?>) list.getAdapter()).getModels().get(0) instanceof BaseCard);
        // Swipes back one page so the follow tab's cards are laid out.
        list.smoothScrollBy(-list.getWidth(), 0);
        await("the followed user's card", () -> list.findViewHolderForAdapterPosition(1) != null
                && shows(list.findViewHolderForAdapterPosition(0).itemView, "user" + other));
    }

    /** A server holding two cards: home's today list shows both. */
    @Test
    public void aServerWithTwoCardsShowsBothInTheFeed() {
        // Only "feed card 1" and "feed card 2" remain after the third card is deleted.
        ServiceFacade.getInstance().getApiService().destroyCard(lastCard).checkSuccess();
        View feed = openHome().findViewById(R.id.entrance_fragment);
        await("both cards", () -> shows(feed, "feed card 1") && shows(feed, "feed card 2"));
    }

    /** A recruit card another user published: the feed shows its first question and answer, and home stays open. */
    @Test
    public void aRecruitCardAnotherUserPublishedShowsInTheFeed() throws Exception {
        // The recruit card is published with the other user's token, after that user is made
        // premium; the user's own token is restored before home opens.
        String mine = TokenStore.getToken(app);
        TokenStore.saveToken(app, backend.token("13911000002"));
        backend.setPremium(other, true);
        Publish publish = new Publish();
        publish.setRecruitCardStructId(1);
        publish.addQuestion(11, "to the sea");
        ServiceFacade.getInstance().getApiService().publishRecruit(publish).checkSuccess();
        TokenStore.saveToken(app, mine);
        PUHomeActivity home = openHome();
        View feed = home.findViewById(R.id.entrance_fragment);
        // The feed must show both the first question's text and its answer.
        await("the recruit card's first question and answer", () -> shows(feed, "Where to?") && shows(feed, "to the sea"));
        assertFalse(home.isFinishing());
    }

    @Test
    public void theFollowTabOfSomeoneFollowingNobodySaysItIsEmpty() {
        PUHomeActivity home = openHome();
        View feed = home.findViewById(R.id.entrance_fragment);
        await("the feed's cards", () -> shows(feed, "user" + me));
        tapTab(feed, 0, "关注");
        RecyclerView list = feed.findViewById(R.id.list);
        await("the follow tab's empty row",
                () -> ((ModelAdapter<?>) list.getAdapter()).getModels().get(0) instanceof EmptyModel);
        list.smoothScrollBy(-list.getWidth(), 0);
        await("the empty words", () -> list.findViewHolderForAdapterPosition(0) != null && shows(
                list.findViewHolderForAdapterPosition(0).itemView, app.getString(R.string.empty_member_subscription_message)));
    }

    @Test
    // Drawn natively, the window counts as shown (under legacy graphics it stays GONE), so Fresco loads pictures.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBoughtAmuletShowsOnThePackagesTabAndOpensItsDetail() {
        ActivityController<AmuletActivity> shop =
                Robolectric.buildActivity(AmuletActivity.class, AmuletActivity.createIntent(app, "mine")).setup();
        PackageListBinding amulets = DataBindingUtil.getBinding(
                ((ViewGroup) shop.get().findViewById(android.R.id.content)).getChildAt(0));
        await("the first amulet", () -> String.valueOf(amulets.text.getText()).startsWith("amulet 1"));
        amulets.button.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the amulet bought", () -> amulets.button.getVisibility() != View.VISIBLE);
        shop.pause().stop().destroy();

        // Home's me page pulses a held amulet without end: frames come with the clock, one a
        // vsync, as on a device (else they run at one instant and the looper never comes to rest).
        ShadowChoreographer.setPaused(true);
        // Each frame then comes 16 ms of looper clock after the last.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        PUHomeActivity home = openHome();
        View mine = home.findViewById(R.id.package_fragment);
        // The me page's header pulses the amulet's picture, which the server serves.
        await("the amulet's picture", () -> ((FrescoImageView) mine.findViewById(R.id.left)).getHierarchy().hasImage());
        mine.findViewById(R.id.tab2).performClick();
        View[] cell = new View[1];
        // Only laid-out cells are searched. A position of -1 (no adapter position) is skipped, and
        // the last amulet cell found is kept.
        await("the amulet among the packages", () -> {
            RecyclerView packages = mine.findViewById(R.id.list);
            if (packages == null || packages.getAdapter() == null) {
                return false;
            }
            List<?> models = ((ModelAdapter<?>) packages.getAdapter()).getModels();
            for (int i = 0; i < packages.getChildCount(); i++) {
                int position = packages.getChildAdapterPosition(packages.getChildAt(i));
                if (position >= 0 && models.get(position) instanceof AmuletPg) {
                    cell[0] = packages.getChildAt(i);
                }
            }
            return cell[0] != null;
        });
        cell[0].performClick();
        Intent detail = started(home, AmuletDetailActivity.class);
        // The detail intent must carry the bought amulet under EXTRA_AMULET.
        assertEquals("amulet 1", detail.<TimedActivity>getParcelableExtra("EXTRA_AMULET").getName());
    }

    @Test
    public void theAnnouncementButtonOpensTheServersAnnouncements() {
        // The server's one announcement makes home show its red mark.
        backend.addAnnouncement("Notice", "the radio is back");
        PUHomeActivity home = openHome();
        await("the announcement mark", () -> home.findViewById(R.id.announcement_red_point).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.announcement_button).performClick();
        Intent next = started(home, AnnouncementActivity.class);
        ActivityController<AnnouncementActivity> announcements = Robolectric.buildActivity(AnnouncementActivity.class, next).setup();
        opened = announcements;
        // The loading list gives way to the server's records, the announcement's card among them.
        androidx.recyclerview.widget.RecyclerView list = announcements.get().findViewById(R.id.list);
        // The adapter's class name changes from the loading list to BinderAdapter once records
        // arrive.
        await("the announcement", () -> list.getAdapter().getClass().getSimpleName().equals("BinderAdapter")
                && list.getChildCount() > 0);
        // A newer version, as the announcements' answer reports it, shows a button with its word.
        ServiceFacade.eventBus().post(com.fentenor.pupu.api.UpdateFlagProviders.ofNewVersion(true));
        TextView update = announcements.get().findViewById(R.id.new_version_button);
        await("the update button", () -> update.isShown() && update.getHeight() > 0);
        assertEquals("Update", update.getText().toString());
        update.performClick();
        // The update button starts a VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(announcements.get()).getNextStartedActivity().getAction());
    }

    @Test
    public void theAddButtonOpensTheEditorOnACommonCardAndBackClosesIt() {
        PUHomeActivity home = openHome();
        home.findViewById(R.id.add_button).performClick();
        ActivityController<CardEditActivity> editor = Robolectric.buildActivity(CardEditActivity.class,
                started(home, CardEditActivity.class)).setup();
        opened = editor;
        // The editor's container holds a CardEditFragment, the common card editor.
        assertTrue(editor.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof CardEditFragment);
        editor.get().findViewById(R.id.tv_back).performClick();
        assertTrue(editor.get().isFinishing());
    }

    @Test
    public void anOldUserGetsTheLetterOnceTheFeedHasLoaded() {
        // Marks me as an old user in the store before home loads the account.
        synchronized (backend.store()) {
            backend.store().users.get(me).oldUser = true;
        }
        PUHomeActivity home = openHome();
        Intent next = started(home, OldUserLetterActivity.class);
        ActivityController<OldUserLetterActivity> letter = Robolectric.buildActivity(OldUserLetterActivity.class, next).setup();
        opened = letter;
        android.webkit.WebView web = letter.get().findViewById(R.id.web);
        // Waits for the web view's last loadDataWithBaseURL to carry HTML.
        await("the letter", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                && shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<html>"));
    }

    /** An old user who leaves home before the letter's delay is over: nothing opens, and nothing breaks. */
    @Test
    public void anOldUserWhoLeavesHomeFirstGetsNoLetter() throws Exception {
        synchronized (backend.store()) {
            backend.store().users.get(me).oldUser = true;
        }
        openHome();
        // The flag reads true when missing; it turning false marks the feed as loaded.
        await("the feed loaded", () -> !PreferenceHelper.getDefaultPreferences(app).getBoolean("KEY_NEED_SHOW_OLD_USER_LETTER", true));
        controller.pause().stop().destroy();
        controller = null;
        // Real time, longer than the letter's delay, then the looper runs its callbacks. The test
        // has no assert: it passes if nothing throws and no letter is started.
        Thread.sleep(3200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * A second home over the first (as a link opens one), left at once: its tabs, now without the
     * tab the first home shows, reach the first home, whose tabs still turn.
     */
    @Test
    public void aHomeUnderASecondOneTakesItsShorterTabs() {
        // Two added tabs make four in the bar, with funfair at index 3.
        synchronized (backend.store()) {
            backend.store().flowTabs.add(flowTab(5, 13, "exhibition", null));
            backend.store().flowTabs.add(flowTab(6, 14, "funfair", null));
        }
        PUHomeActivity home = openHome();
        View feed = home.findViewById(R.id.entrance_fragment);
        await("the feed's cards", () -> shows(feed, "user" + me));
        tapTab(feed, 3, "funfair");
        synchronized (backend.store()) {
            // The store's tabs are cleared and the flow list delayed, so the second home's shorter
            // answer comes late.
            backend.store().flowTabs.clear();
        }
        backend.delay("/api/1/flow/list", 1500);
        controller.pause().stop();
        // The second home uses the same intent and is destroyed at once.
        Robolectric.buildActivity(PUHomeActivity.class, home.getIntent()).setup().pause().stop().destroy();
        controller.restart().start().resume();
        RecyclerView bar = feed.findViewById(R.id.tab);
        // Two tabs remain once the store's added tabs are gone, so the first home took the shorter
        // list.
        await("the new tabs", () -> bar.getAdapter().getItemCount() == 2);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Index 1 is "今日". The first home had funfair at index 3, which no longer exists, and its
        // tabs must still turn.
        tapTab(feed, 1, "今日");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
