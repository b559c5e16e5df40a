/*
 * Runs the recruit editors, the recruit package editor and the recruit detail screens under
 * Robolectric against an in-process PupuBackend, and checks both what the screens show and what
 * the backend's store holds afterwards. setUp signs a user up, registers the Listener on the app's
 * event bus, enqueues a logout and then waits for ServiceHolder to be initialized, so each test
 * starts with a signed-in session. Tests that need premium call backend.setPremium before opening
 * a screen, because the server's answer to a publish depends on it. tearDown destroys every
 * activity that open recorded, then unregisters the listener, resets ServiceHolder and stops the
 * backend.
 */
package com.fentenor.pupu.ui.card.recruit;

import static com.fentenor.pupu.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.backend.Store;
import com.fentenor.pupu.controller.account.CurrentUserJob;
import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.recruit.publish.PublishDossierQuestion;
import com.fentenor.pupu.model.card.recruit.publish.PublishQuestion;
import com.fentenor.pupu.ui.card.CardPreviewActivity;
import com.fentenor.pupu.ui.card.detail.CardDetailView;
import com.fentenor.pupu.ui.card.detail.RecruitDossierCardDetailActivity;
import com.fentenor.pupu.ui.home.ModelAdapter;
import com.fentenor.pupu.ui.home.PUHomeActivity;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.card.RecruitQuestionView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Recruit cards, the recruit dossier and the recruit package: written and edited by premium users only. */
@RunWith(RobolectricTestRunner.class)
public class RecruitEditorTest {

    /**
     * A fresh server for each test, built in setUp and stopped in tearDown, so no cards or
     * packages carry over from one test to the next.
     */
    private PupuBackend backend;
    private Application app;
    /**
     * The id the backend gave the signed-up user; setPremium and the dossier detail screen both
     * take it.
     */
    private long userId;
    /**
     * Each activity opened through open, so tearDown can pause, stop and destroy it in the order
     * it was opened.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Filled on the main thread by Listener; the no-premium test reads the first entry to find the
     * server's refusal code.
     */
    private final List<EventFailed> failures = new ArrayList<>();

    /** What the launch screen does with the refreshed session; and the failures the screens show. */
    public class Listener {
        /**
         * Runs on the main thread. setUp waits on ServiceHolder.isInitialized after the logout it
         * enqueues, and this subscriber is what puts the user there.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(CurrentUserJob.UserProvider event) {
            ServiceHolder.setService(event.getUser());
        }

        /**
         * Runs on the main thread, so the list only grows while the main looper runs.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(EventFailed event) {
            failures.add(event);
        }
    }

    /**
     * A single instance, so tearDown unregisters the same object that setUp registered.
     */
    private final Listener listener = new Listener();

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        userId = AppTestSupport.signUp(backend, app, "13913000002");
        // Registered before enqueueLogout, so the listener is already subscribed when the user
        // event that follows arrives.
        ServiceFacade.eventBus().register(listener);
        ServiceFacade.getInstance().enqueueLogout();
        await("the signed-in user", ServiceHolder::isInitialized);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
        ServiceFacade.eventBus().unregister(listener);
        // Cleared so the next test's wait on isInitialized sees only its own session.
        ServiceHolder.reset();
        backend.stop();
    }

    /**
     * setup takes the activity through create, start and resume. The controller is recorded before
     * the instance is returned, so the activity is torn down even when a later assert fails.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /**
     * Rows count the children of recruitContainer from 0. A row that is not laid out yet makes
     * getChildAt return null and the lookup throw, so callers wait for the question count first.
     */
    private static void answer(Activity activity, int row, String text) {
        RecruitQuestionView questions = activity.findViewById(R.id.recruitContainer);
        EditText field = questions.getChildAt(row).findViewById(R.id.content);
        field.setText(text);
    }

    /**
     * Scans every card in the store and keeps those whose cat matches. The recruit editor's cards
     * are read back with 31 and the dossier's with 30. An empty list means nothing was stored.
     */
    private List<Store.Card> cardsOf(int cat) {
        List<Store.Card> list = new ArrayList<>();
        for (Store.Card card : backend.store().cards.values()) {
            if (card.cat == cat) {
                list.add(card);
            }
        }
        return list;
    }

    private EditorRecruitCardActivity openRecruitEditor() {
        EditorRecruitCardActivity editor = open(EditorRecruitCardActivity.class, EditorRecruitCardActivity.createIntent(app));
        RecruitQuestionView questions = editor.findViewById(R.id.recruitContainer);
        // Both questions must be present before answer can reach rows 0 and 1.
        await("the recruit type's questions", () -> questions.getChildCount() == 2);
        return editor;
    }

    /**
     * Publishes a new card, reopens the editor in edit mode on that card as the API returns it,
     * and checks three things: the answer comes back prefilled, the saved change lands on the same
     * stored card, and no second card is made.
     */
    @Test
    public void aPremiumUserWritesThenEditsARecruitCard() throws Exception {
        backend.setPremium(userId, true);
        EditorRecruitCardActivity editor = openRecruitEditor();
        answer(editor, 0, "Paris");
        answer(editor, 1, "In May");
        editor.findViewById(R.id.tv_publish).performClick();
        await("the editor closing", editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The first question's answer is stored in the card's fields under answer_11.
        Store.Card card = cardsOf(31).get(0);
        assertEquals("Paris", card.fields.get("answer_11"));

        // The card is fetched through the API service, so the edit intent carries the server's
        // answer rather than the store's own object.
        BaseCard written = ServiceFacade.getInstance().getApiService().getRecruitCardDetail(card.id).getCard();
        EditorRecruitCardActivity edit = open(EditorRecruitCardActivity.class,
                EditorRecruitCardActivity.createEditIntent(app, written));
        assertEquals("Paris", ((EditText) ((RecruitQuestionView) edit.findViewById(R.id.recruitContainer))
                .getChildAt(0).findViewById(R.id.content)).getText().toString());
        answer(edit, 0, "Rome");
        edit.findViewById(R.id.tv_publish).performClick();
        await("the edit saved", edit::isFinishing);
        // card still refers to the store entry read before the edit. Together with the size check,
        // this expects the edit to update that entry instead of adding a new one.
        assertEquals("Rome", card.fields.get("answer_11"));
        assertEquals(1, cardsOf(31).size());
    }

    /**
     * No setPremium here: the publish reaches the server, comes back as an EventFailed with
     * CODE_NO_PREMIUM, the editor stays open and no card is stored.
     */
    @Test
    public void withoutPremiumTheServerRefusesARecruitCard() {
        EditorRecruitCardActivity editor = openRecruitEditor();
        answer(editor, 0, "Paris");
        editor.findViewById(R.id.tv_publish).performClick();
        await("the refusal", () -> !failures.isEmpty());
        assertEquals(Store.CODE_NO_PREMIUM, failures.get(0).getCause().getCode());
        assertFalse(editor.isFinishing());
        assertTrue(cardsOf(31).isEmpty());
    }

    /**
     * The first question is left empty and only the second is answered. The click must keep the
     * editor open and never send the publish request.
     */
    @Test
    public void aRequiredQuestionLeftEmptyStopsThePublish() {
        backend.setPremium(userId, true);
        EditorRecruitCardActivity editor = openRecruitEditor();
        EditText first = ((RecruitQuestionView) editor.findViewById(R.id.recruitContainer)).getChildAt(0)
                .findViewById(R.id.content);
        // The hint is checked by its suffix only, so any prefix the field adds before the words
        // still passes.
        assertTrue(first.getHint().toString().endsWith("Your answer"));
        assertTrue(first.isShown());
        answer(editor, 1, "In May");
        editor.findViewById(R.id.tv_publish).performClick();
        // Runs everything posted to the main looper, so any publish the click had scheduled would
        // already have happened before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(editor.isFinishing());
        // backend.requests() lists the paths the server received. The publish path missing from it
        // shows the client stopped before sending.
        assertFalse(backend.requests().contains("/api/1/premium/recruit/publish"));
    }

    /** Home's cell of the recruit package, once its cover is shown, else null. */
    private static View recruitCell(View mine) {
        RecyclerView list = mine.findViewById(R.id.list);
        // The list and its adapter are checked on every pass because the page may not have built
        // them yet. Only cells currently laid out are searched.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i);
            Object model = ((ModelAdapter<?>) list.getAdapter()).getModels().get(list.getChildAdapterPosition(cell));
            // The cover must already hold an image, so a null result also means the cover has not
            // loaded yet.
            if (model instanceof PUPackage && ((PUPackage) model).isRecruit()
                    && ((FrescoImageView) ((ViewGroup) cell).getChildAt(0)).getHierarchy().hasImage()) {
                return cell;
            }
        }
        return null;
    }

    /** The colour drawn in the middle of home's recruit cover, or 0 while it isn't shown. */
    private static int recruitCover(View mine) {
        View cell = recruitCell(mine);
        if (cell == null) {
            return 0;
        }
        View cover = ((ViewGroup) cell).getChildAt(0);
        Bitmap drawn = Bitmap.createBitmap(cover.getWidth(), cover.getHeight(), Bitmap.Config.ARGB_8888);
        cover.draw(new Canvas(drawn));
        return drawn.getPixel(cover.getWidth() / 2, cover.getHeight() / 2);
    }

    /**
     * Buys the recruit package, then opens home's packages tab and checks the cover and the Edit
     * word. In the package editor it picks a picture, answers the crop request and picks yellow,
     * then hands the editor's result back to home, which must draw the new colour.
     */
    @Test
    // Drawn natively, the window counts as shown, so Fresco loads the covers.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPremiumUserGivesTheBoughtRecruitPackageAPickedCroppedCoverAndAColourThatHomeShows() throws Exception {
        backend.setPremium(userId, true);
        // Once paid for, the purchase screen has the recruit package (item 3) made.
        ServiceFacade.getInstance().enqueueRecordCount(3);
        // A one-element array, because the lambda below can only capture effectively final locals;
        // the lambda stores its match here.
        Store.Pkg[] bought = new Store.Pkg[1];
        // Polls the store until a package with category 9 exists and keeps the first one found.
        await("the bought package", () -> (bought[0] = backend.store().packages.values().stream()
                .filter(p -> p.category == 9).findFirst().orElse(null)) != null);
        // The store's own object, whose type and coverUrl are read after the editor saves.
        Store.Pkg stored = bought[0];
        // Home shows it in its red cover; a tap on its Edit word opens its editor.
        PUHomeActivity home = open(PUHomeActivity.class, new Intent(app, PUHomeActivity.class));
        View mine = home.findViewById(R.id.package_fragment);
        // tab2 of the me page lists the user's packages.
        mine.findViewById(R.id.tab2).performClick();
        // The colour is compared as a full ARGB int, alpha included.
        await("the red cover on home", () -> recruitCover(mine) == 0xFFC0392B);
        TextView word = recruitCell(mine).findViewById(R.id.tv_name);
        assertEquals(app.getString(R.string.edit), word.getText().toString());
        assertTrue(word.isShown() && word.getWidth() > 0);
        word.performClick();
        // The same intent builds the editor and is later passed to home's receiveResult, so home
        // gets the result as the answer to that request.
        Intent edit = AppTestSupport.nextStarted(home);
        EditorRecruitCardPackageActivity editor = open(EditorRecruitCardPackageActivity.class, edit);

        editor.findViewById(R.id.package_image_view).performClick();
        File picked = new File(app.getCacheDir(), "picked.png");
        // A real 40×40 PNG on disk, so the Uri handed back as the pick points at readable image
        // data.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", picked);
        // The click started the picker for a result. Answering it with the file's Uri makes the
        // editor start the crop screen, which is the next request read.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The crop screen writes the cropped picture where it was told to.
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No crop activity runs, so the picked file is copied to the output path the crop request
        // named.
        Files.copy(picked.toPath(), new File(cropped.getPath()).toPath());
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));

        // Opens the colour choices; picking yellow then saves the package and finishes the editor.
        editor.findViewById(R.id.selectPackageLayout).performClick();
        editor.findViewById(R.id.passportColorYellowIcon).performClick();
        await("the editor closing", editor::isFinishing);
        assertEquals(PUPackage.RECRUIT_PG_TYPE_YELLOW, stored.type);
        // The cover URL must start with http, not point at a local file.
        assertTrue(stored.coverUrl.startsWith("http"));
        // Forwards the editor's result code and data to home under the request intent it answered.
        shadowOf(home).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        await("the yellow cover on home", () -> recruitCover(mine) == 0xFFF1C40F);
    }

    /**
     * Writes the dossier with one answer and checks it is stored under answer_31 on a card with
     * cat 30. It then opens the user's dossier detail and waits until the pager's current card has
     * the stored card's id.
     */
    @Test
    public void aPremiumUserWritesTheDossier() {
        backend.setPremium(userId, true);
        EditorRecruitDossierActivity editor = open(EditorRecruitDossierActivity.class,
                EditorRecruitDossierActivity.createIntent(app, null));
        RecruitQuestionView questions = editor.findViewById(R.id.recruitContainer);
        await("the dossier's questions", () -> questions.getChildCount() == 2);
        answer(editor, 0, "A walker");
        editor.findViewById(R.id.tv_publish).performClick();
        await("the editor closing", editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("A walker", cardsOf(30).get(0).fields.get("answer_31"));

        // The user's dossier screen loads it by the user's id.
        CardDetailView pager = (CardDetailView) open(RecruitDossierCardDetailActivity.class,
                RecruitDossierCardDetailActivity.createIntent(app, userId))
                .getSupportFragmentManager().findFragmentById(R.id.cardDetailPagerFragment);
        await("the dossier shown", () -> pager.getCurrentCard() != null
                && pager.getCurrentCard().getSid() == cardsOf(30).get(0).id);
    }

    /** A link to a recruit card the server no longer gives ends its loading with the server's word. */
    @Test
    public void aRecruitCardTheServerRefusesEndsItsLoading() {
        backend.route("/api/1/premium/dossier/getByCardId", c -> {
            throw new com.fentenor.pupu.backend.Call.Fail(30004, "no such card");
        });
        open(com.fentenor.pupu.ui.card.detail.RecruitCardSingleDetailActivity.class,
                com.fentenor.pupu.ui.card.detail.RecruitCardSingleDetailActivity.createIntent(app, 1, 31));
        // Taken right after setup, while the request is in flight, so the final check is on that
        // same dialog.
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        await("the refusal shown", () -> org.robolectric.shadows.ShadowToast.showedToast("no such card"));
        assertFalse(loading.isShowing());
    }

    /**
     * Publishes both dossier answers straight through the API, then checks that both the dossier
     * detail and the capture preview render each answer.
     */
    @Test
    public void theDossierAndItsCapturePreviewShowEachAnswer() {
        backend.setPremium(userId, true);
        // both answers, as the dossier editor sends them
        ServiceFacade.getInstance().getApiService().subscribeDossier(new PublishDossierQuestion(30,
                List.of(new PublishQuestion(31, "A walker"), new PublishQuestion(32, "By the sea")))).checkSuccess();
        RecruitDossierCardDetailActivity dossier = open(RecruitDossierCardDetailActivity.class,
                RecruitDossierCardDetailActivity.createIntent(app, userId));
        CardDetailView pager = (CardDetailView) dossier.getSupportFragmentManager()
                .findFragmentById(R.id.cardDetailPagerFragment);
        await("the dossier shown", () -> pager.getCurrentCard() != null);
        await("both answers", () -> AppTestSupport.shows(dossier.getWindow().getDecorView(), "A walker")
                && AppTestSupport.shows(dossier.getWindow().getDecorView(), "By the sea"));

        // Granted before the click, so the storage permission is already held when the capture
        // starts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dossier.findViewById(R.id.capture_layout).performClick();
        CardPreviewActivity preview = open(CardPreviewActivity.class, AppTestSupport.nextStarted(dossier));
        ViewGroup content = preview.findViewById(R.id.content_container);
        // The preview holds one child, the dossier view, once it is built.
        await("the dossier in the preview", () -> content.getChildCount() == 1);
        assertTrue(AppTestSupport.shows(content, "A walker"));
        assertTrue(AppTestSupport.shows(content, "By the sea"));
    }
}
