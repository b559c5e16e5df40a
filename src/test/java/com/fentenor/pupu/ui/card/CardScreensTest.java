/*
 * Opens the screens around a card's detail against a local backend, with user me signed in by
 * setUp. Every screen started through start is recorded, so tearDown destroys all of them before
 * stopping the backend. Deep links go through DeepLinkRouter from a bare Activity, and nextStarted
 * reads the intent it fired. Tests start that intent themselves, because Robolectric records
 * started activities rather than launching them. Outcomes are read from the backend's request log
 * and store, or from the screens.
 */
package com.fentenor.pupu.ui.card;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.databinding.EditorLayoutBinding;
import com.fentenor.pupu.model.param.CardParam;
import com.fentenor.pupu.re.cardList.common.CommonCardListActivity;
import com.fentenor.pupu.ui.card.detail.CommonCardSingleDetailActivity;
import com.fentenor.pupu.ui.profile.CommonWebActivity;
import com.fentenor.pupu.util.DeepLinkRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The card screens around the detail: a card or a web address from a link, who favourited it, its preview, a package's preface. */
@RunWith(RobolectricTestRunner.class)
public class CardScreensTest {

    /**
     * Kept as a constant because the favourite test restores this user's token by its phone.
     */
    private static final String PHONE = "13912000201";
    private PupuBackend backend;
    private Application app;
    /**
     * Every started screen is kept here, so teardown covers screens opened in the middle of a
     * test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private long me;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        me = CardTestSupport.signIn(backend, app, PHONE);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
        backend.stop();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    @Test
    public void aCardLinkOpensThatCard() {
        long card = CardTestSupport.publish("linked");
        // The plain Activity only gives the router something to start activities from.
        Activity home = start(Activity.class, new Intent(app, Activity.class));
        // The link carries the card id in its path and the card category as a query parameter.
        DeepLinkRouter.getInstance().handleUrl(home, "fentenor://card/" + card + "?card_cat=1");
        Intent next = nextStarted(home);
        assertEquals(CommonCardSingleDetailActivity.class.getName(), next.getComponent().getClassName());
        start(CommonCardSingleDetailActivity.class, next);
        // The detail screen counts as loaded once the backend has seen a request ending in
        // cards/detail.
        await("the card's detail", () -> backend.requests().stream().anyMatch(p -> p.endsWith("cards/detail")));
    }

    @Test
    public void aWebLinkOpensItsWholeAddress() {
        String address = "https://example.org/harbor/tides?port=zhoushan&day=7";
        String encoded = android.util.Base64.encodeToString(address.getBytes(), android.util.Base64.NO_WRAP);
        // The Base64 alphabet includes "/", and this assertion makes sure the encoded address
        // really contains one. That way the test covers the router taking everything after url/,
        // not just the first path segment.
        assertTrue(encoded.contains("/"));
        Activity home = start(Activity.class, new Intent(app, Activity.class));
        DeepLinkRouter.getInstance().handleUrl(home, "fentenor://url/" + encoded);
        CommonWebActivity web = start(CommonWebActivity.class, nextStarted(home));
        // The web view must load the decoded address exactly, query included.
        assertEquals(address, shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        // an address that is not a web page opens no web screen
        String file = android.util.Base64.encodeToString("ftp://example.org/tides.txt".getBytes(), android.util.Base64.NO_WRAP);
        // The earlier intent has already been consumed by nextStarted, so a null result here means
        // the ftp link started nothing.
        DeepLinkRouter.getInstance().handleUrl(home, "fentenor://url/" + file);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void theUsersWhoFavouritedACardAreListed() throws Exception {
        long card = CardTestSupport.publish("liked");
        AppTestSupport.signUp(backend, app, "13912000202");
        // The favourite is made as the second user, whose token the sign-up left in place. The
        // first user's token is then restored, so the list is read as the card's owner.
        ServiceFacade.getInstance().getApiService().favoritePgCard(card, 0).checkSuccess();
        TokenStore.saveToken(app, backend.token(PHONE));

        FavListActivity activity = start(FavListActivity.class, FavListActivity.createIntent(app, card));
        RecyclerView list = findList(activity);
        // the user, then the list's footer
        await("the favouriting user", () -> list.getAdapter().getItemCount() == 2);
    }

    /**
     * Returns the first RecyclerView among the direct children of the content frame, or fails the
     * test if none is there.
     */
    private static RecyclerView findList(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) content.getChildAt(i);
            }
        }
        throw new AssertionError("no list");
    }

    @Test
    public void aCardIsCapturedFromItsPreview() throws Exception {
        long card = CardTestSupport.publish("captured");
        Intent intent = new Intent(app, CardPreviewActivity.class);
        CardPreviewActivity.PreviewParams.forCapture(card, 1).putInto(intent);
        CardPreviewActivity activity = start(CardPreviewActivity.class, intent);
        ViewGroup content = activity.findViewById(R.id.content_container);
        await("the card shown", () -> content.getChildCount() == 1);
        // A gallery that cannot be written keeps the preview open; once it can, the capture saves.
        java.io.File pictures = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Pictures");
        // Creating a plain file named Pictures means no gallery directory can be made there.
        // createNewFile returns false if the file already exists, which fails the assertion.
        pictures.getParentFile().mkdirs();
        assertTrue(pictures.createNewFile());
        activity.findViewById(R.id.tv_action).performClick();
        // About a second of idling and sleeping lets a failing save run its course before the test
        // checks that the preview is still open.
        for (int i = 0; i < 10; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertFalse(activity.isFinishing());
        // Deleting the blocking file lets the second tap save.
        assertTrue(pictures.delete());
        activity.findViewById(R.id.tv_action).performClick();
        await("the capture saved", activity::isFinishing);
        // A successful capture finishes the preview with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aPoemTextCardsPreviewShowsItsPoem() {
        // This card is published with a theme, unlike the text cards from CardTestSupport. Its
        // content view must get a real height once shown.
        long card = ServiceFacade.getInstance().getApiService()
                .publishCard(CardParam.ofTheme("Night", "Moonlight on the bed", 1).getParams(), null, null).cardInfo.cardId;
        Intent intent = new Intent(app, CardPreviewActivity.class);
        CardPreviewActivity.PreviewParams.forShare(card, 1).putInto(intent);
        CardPreviewActivity activity = start(CardPreviewActivity.class, intent);
        ViewGroup content = activity.findViewById(R.id.content_container);
        await("the card shown", () -> content.getChildCount() == 1);
        assertTrue(content.findViewById(R.id.content).getHeight() > 0);
    }

    @Test
    public void theCreatorEditsAPackagesPreface() {
        long pgId = CardTestSupport.defaultPackage(backend, me);
        CardTestSupport.publish("a card");
        CommonCardListActivity list = start(CommonCardListActivity.class,
                CommonCardListActivity.createIntent(app, CommonCardListActivity.IntentParams.create(pgId, false)));
        RecyclerView cards = list.findViewById(R.id.list);
        // The test waits for the list request and for more than one item, meaning the preface plus
        // at least one card.
        await("the first page", () -> backend.requests().stream().anyMatch(p -> p.endsWith("pg/cardList"))
                && cards.getAdapter().getItemCount() > 1);
        // Scrolling to the top ensures position 0, the preface, has a bound view holder.
        cards.scrollToPosition(0);
        await("the preface card", () -> cards.findViewHolderForAdapterPosition(0) != null);
        EditorLayoutBinding preface = DataBindingUtil.getBinding(cards.findViewHolderForAdapterPosition(0).itemView);
        preface.bodyContainer.performClick();
        Intent edit = nextStarted(list);

        PrefaceEditActivity editor = start(PrefaceEditActivity.class, edit);
        ((EditText) editor.findViewById(R.id.card_text)).setText("About these cards");
        editor.findViewById(R.id.save).performClick();
        // Robolectric does not deliver results between activities. The editor's result intent is
        // handed back to the list under the same request intent, and the list then saves the
        // preface to the backend.
        shadowOf(list).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        await("the preface saved", () -> {
            synchronized (backend.store()) {
                return "About these cards".equals(backend.store().packages.get(pgId).text);
            }
        });
    }
}
