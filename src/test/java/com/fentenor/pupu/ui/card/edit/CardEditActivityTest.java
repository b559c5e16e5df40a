/*
 * Drives the card editor through Robolectric against a local PupuBackend. Each test signs up and
 * creates a package. It then opens CardEditActivity, picks a card type in the type sheet and fills
 * in fields. It may answer an image pick or record sound, then publishes to a package chosen in
 * the publish sheet. The backend's store is read afterward to check the card's category, fields
 * and uploaded URLs. A Session subscriber on the app's event bus copies each refreshed user into
 * ServiceHolder, and setUp waits for that before any editor opens. The helpers and tests share the
 * controller field, so tearDown can close whichever editor is left open.
 */
package com.fentenor.pupu.ui.card.edit;

import static com.fentenor.pupu.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.controller.account.CurrentUserJob;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.databinding.PlayBarBinding;
import com.fentenor.pupu.model.PUDraftCard;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.param.CardParam;
import com.fentenor.pupu.ui.card.detail.CommonCardSingleDetailActivity;
import com.fentenor.pupu.ui.home.ModelAdapter;
import com.fentenor.pupu.backend.Store;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Writing cards of each kind in the card editor and publishing them to a package picked in the sheet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardEditActivityTest {

    private PupuBackend backend;
    private Application app;
    /**
     * Returned by signUp; it keys the user in the backend store and the saved draft in
     * PUDraftCard.
     */
    private long userId;
    /**
     * The package created in setUp; publishTo and pickPackage look for it by this id.
     */
    private long packageId;
    /**
     * Set by open() and several tests; tearDown closes whatever it holds last.
     */
    private ActivityController<CardEditActivity> controller;
    /**
     * Size of the PNG writePng draws; a test may change these before its first pick, as the
     * portrait-photo test sets 1080 by 1920.
     */
    private int pictureWidth = 60;
    private int pictureHeight = 40;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        userId = AppTestSupport.signUp(backend, app, "13913000001");
        // The package's id is not read from this reply; it is taken from the store below.
        ServiceFacade.getInstance().getApiService().createPgPackage(1).checkSuccess();
        List<Long> packages = backend.store().users.get(userId).packageOrder;
        // The newest package is the last entry in the user's packageOrder.
        packageId = packages.get(packages.size() - 1);
        // Registered before the session refresh is queued, so the user event it produces reaches
        // Session.
        ServiceFacade.eventBus().register(session);
        // The package list answers 500 ms late, so pickPackage has to wait for the sheet's models
        // instead of finding them already there.
        backend.delay("/api/1/pg/list", 500);
        ServiceFacade.getInstance().enqueueLogout();
        // No editor may open until ServiceHolder reports a signed-in user.
        await("the signed-in user", ServiceHolder::isInitialized);
    }

    /** What the launch screen does with the refreshed session. */
    public static class Session {
        /**
         * Runs on the main thread, where the editor's views also read ServiceHolder.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(CurrentUserJob.UserProvider event) {
            ServiceHolder.setService(event.getUser());
        }
    }

    /**
     * JUnit makes a new test instance for each test, so every run registers and unregisters its
     * own Session.
     */
    private final Session session = new Session();

    @After
    public void tearDown() {
        // Null when a test never opened an editor, or when the premium-hint test already destroyed
        // its own and cleared the field.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        ServiceFacade.eventBus().unregister(session);
        // Clears the user Session stored, so the next test waits for a fresh one in setUp.
        ServiceHolder.reset();
        backend.stop();
    }

    private CardEditActivity open() {
        controller = Robolectric.buildActivity(CardEditActivity.class, CardEditActivity.createIntent(app)).setup();
        return controller.get();
    }

    /** Taps the type button of the toolbar and picks a type in the sheet. */
    private void pickType(CardEditActivity activity, int position) {
        android.widget.ImageView type = activity.findViewById(R.id.tv_type);
        // the kind button shows a picture a finger can hit
        assertTrue(type.getDrawable() != null && type.getWidth() > 0 && type.getHeight() > 0);
        type.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.list);
        // The sheet's list is never laid out on its own here, and findViewHolderForAdapterPosition
        // returns null for rows without a bound holder, which would throw on itemView.
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the posted work the tap starts, so the new editor fragment is in place when the
        // caller reads currentFragment.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps publish and, in the package sheet, the package with the given id. */
    private Store.Card publishTo(CardEditActivity activity, long packageId) {
        pickPackage(activity, packageId);
        await("a card on the server", () -> !backend.store().cards.isEmpty());
        Store.Card card = backend.store().cards.values().iterator().next();
        assertEquals(List.of(card.id), backend.store().packages.get(packageId).cardIds);
        return card;
    }

    /**
     * Does not wait for the upload, so a caller must wait for its own result, such as a toast or a
     * card count.
     */
    private void pickPackage(CardEditActivity activity, long packageId) {
        activity.findViewById(R.id.tv_publish).performClick();
        // Lets the sheet fragment commit, so findFragmentByTag can find it under "showPublish".
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("showPublish");
        RecyclerView list = sheet.requireDialog().findViewById(R.id.list);
        @SuppressWarnings("unchecked")
        ModelAdapter<PUPackage> adapter = (ModelAdapter<PUPackage>) list.getAdapter();
        // The package list arrives late, as set in setUp, so rows are clicked only once the chosen
        // package is among the adapter's models.
        await("the user's packages", () -> adapter.getModels().stream().anyMatch(p -> p.sid == packageId));
        layOut(list);
        // Adapter positions match model indexes, so the row with the wanted sid is the one
        // clicked.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getModels().get(i).sid == packageId) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A small PNG of one colour in the cache dir, as a picker hands it back. */
    private Uri writePng(int rgb) throws Exception {
        // TYPE_INT_RGB has no alpha, so an rgb of 0 draws a black picture.
        BufferedImage image = new BufferedImage(pictureWidth, pictureHeight, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(new java.awt.Color(rgb));
        g.fillRect(0, 0, pictureWidth, pictureHeight);
        // The same file name each time, so a later pick overwrites the earlier picture.
        File file = new File(app.getCacheDir(), "picked.png");
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    /** Answers the editor's image pick (request 2) with a PNG, as a gallery app would. */
    private void pickImage(CardEditActivity activity, View pickButton, int rgb) throws Exception {
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.Pick");
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT, "image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_OPENABLE);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gallery, filter);
        pickButton.performClick();
        // The intent the editor started is handed back with RESULT_OK and the PNG's file Uri as
        // its data, as a gallery app returns it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(writePng(rgb)));
        // The bitmap is set after the result is handled, so the test polls for it instead of
        // reading it at once.
        await("the picked image in the editor", () -> activity.bitmap != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * A fixed 2000 by 600 pixel frame gives a RecyclerView room to bind its first rows, so their
     * view holders exist to be clicked.
     */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 2000, 600);
    }

    private static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
    }

    @Test
    public void aNewEditorIsAnImageCardPublishedWithItsPickedAndClippedCover() throws Exception {
        CardEditActivity activity = open();
        // A new editor opens with CardEditFragment before any type is picked, and that editor
        // publishes with cat 1.
        assertTrue(activity.currentFragment instanceof CardEditFragment);
        pickImage(activity, activity.findViewById(R.id.add_image), 0);
        type(activity.findViewById(R.id.tv_title), "Image one");
        activity.findViewById(R.id.TextHideKey).performClick();
        Store.Card card = publishTo(activity, packageId);
        assertEquals("Image one", card.fields.get("title"));
        assertEquals(1, card.cat);
        assertTrue(card.coverUrl.startsWith("http"));
    }

    /** A whole-image card with a picture of one colour, written once the card has taken its colour. */
    private CardEditActivity entireImageCard(int rgb) throws Exception {
        CardEditActivity activity = open();
        pickType(activity, 3);
        pickImage(activity, activity.findViewById(R.id.add_image), rgb);
        EntireImageEditFragment fragment = (EntireImageEditFragment) activity.currentFragment;
        // The fragment's colour starts at this fixed value; the wait ends once picking the image
        // has changed it.
        await("the card's colour taken from the picture", () -> fragment.defaultBackgroundColor != 0xfffbfaf9);
        // Gives posted work 200 ms of main-looper time before the clipping view is closed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The picked image opens for clipping; the image toolbar's first button ends that.
        ViewGroup imageBar = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.toolbarContainer)).getChildAt(0);
        imageBar.getChildAt(0).performClick();
        type(activity.findViewById(R.id.tv_title), "Whole image");
        type(activity.findViewById(R.id.tv_content), "Over the picture");
        activity.findViewById(R.id.TextHideKey).performClick();
        return activity;
    }

    @Test
    public void entireImageCardsArePublishedWithTheirClippedImagesInTheirPicturesColours() throws Exception {
        Store.Card card = publishTo(entireImageCard(0xcc3311), packageId);
        assertEquals(10, card.cat);
        assertEquals("Whole image", card.fields.get("title"));
        assertEquals("Over the picture", card.fields.get("content"));
        assertTrue(card.coverUrl.startsWith("http"));

        // Closes the first editor, so the second one opens on a fresh controller with a picture of
        // another colour.
        controller.pause().stop().destroy();
        // pickPackage is used here because publishTo would take whichever card the store returns
        // first, and the first card is still there.
        pickPackage(entireImageCard(0x1144cc), packageId);
        await("a second card on the server", () -> backend.store().cards.size() == 2);
        // Picks the card that is not the same object as the first one, which is the newly
        // published card.
        Store.Card second = backend.store().cards.values().stream().filter(c -> c != card).findFirst().get();
        assertNotEquals(card.fields.get("theme_color"), second.fields.get("theme_color"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aWholeImageCardWrittenOverAPortraitPhotoIsPublishedWithItsWords() throws Exception {
        // Set before entireImageCard, since writePng reads these fields when the pick is answered.
        pictureWidth = 1080;
        pictureHeight = 1920;
        CardEditActivity activity = entireImageCard(0x88aacc);
        View image = activity.findViewById(R.id.image);
        // Window positions: index 1 is the top, so a field lies over the picture when its top and
        // bottom fall within the image's vertical span.
        int[] picture = new int[2];
        image.getLocationInWindow(picture);
        // the words lie over the picture's lower part, which takes the editor's height
        for (int id : new int[]{R.id.tv_title, R.id.tv_content}) {
            View field = activity.findViewById(id);
            int[] at = new int[2];
            field.getLocationInWindow(at);
            assertTrue(field.isShown() && field.getHeight() > 0);
            assertTrue(at[1] >= picture[1] && at[1] + field.getHeight() <= picture[1] + image.getHeight());
        }
        // Worked bound: if the container were 1000 px tall, the image would have to be taller than
        // 500 px.
        assertTrue(image.getHeight() > activity.findViewById(R.id.container).getHeight() / 2);
        Store.Card card = publishTo(activity, packageId);
        assertEquals("Whole image", card.fields.get("title"));
        assertEquals("Over the picture", card.fields.get("content"));
    }

    @Test
    public void aWholeImageCardIsPublishedWithTheWhiteLeftTextPickedInTheTypingBar() throws Exception {
        CardEditActivity activity = entireImageCard(0x112233);
        EditText title = activity.findViewById(R.id.tv_title);
        // The colour and format buttons act on the focused field, so the title is focused first.
        title.requestFocus();
        activity.findViewById(R.id.TextColor).performClick();
        activity.findViewById(R.id.TextFormat).performClick();
        assertTrue(((TextView) activity.findViewById(R.id.TextColor)).getText().toString()
                .endsWith(app.getString(R.string.text_color_white)));
        // The colour tap must reach the title on screen as well as the button's label.
        assertEquals(android.graphics.Color.WHITE, title.getCurrentTextColor());
        activity.findViewById(R.id.TextHideKey).performClick();
        Store.Card card = publishTo(activity, packageId);
        // The server stores these settings as strings, so they are compared with strings.
        assertEquals("1", card.fields.get("text_color_type"));
        assertEquals("1", card.fields.get("title_align"));
        assertEquals("2", card.fields.get("description_align"));
    }

    @Test
    public void aPoemTextCardIsPublished() {
        CardEditActivity activity = open();
        pickType(activity, 5);
        type(activity.findViewById(R.id.title), "Poem title");
        // The theme button shows a swatch of the theme's colour, which changes on each tap.
        android.widget.ImageView theme = activity.findViewById(R.id.TextTheme);
        // The swatch is a GradientDrawable, and its fill colour comes from the default colour of
        // its ColorStateList.
        int first = ((android.graphics.drawable.GradientDrawable) theme.getDrawable()).getColor().getDefaultColor();
        theme.performClick();
        int second = ((android.graphics.drawable.GradientDrawable) theme.getDrawable()).getColor().getDefaultColor();
        assertNotEquals(first, second);
        // One tap moves the swatch to the colour of theme 2, which is why the published card below
        // has theme_category "2".
        assertEquals(com.fentenor.pupu.model.card.poem.TextPoemCard.getThemeHandler().getBackgroundColor(2), second);
        // The verse is typed into content_input, and that field is reached by tapping content
        // first.
        activity.findViewById(R.id.content).performClick();
        type(activity.findViewById(R.id.content_input), "Moonlight on the bed");
        activity.findViewById(R.id.TextHideKey).performClick();
        Store.Card card = publishTo(activity, packageId);
        assertEquals(50, card.cat);
        assertEquals("Poem title", card.fields.get("title"));
        assertEquals("Moonlight on the bed", card.fields.get("content"));
        assertEquals("2", card.fields.get("theme_category"));
    }

    @Test
    public void aPoemImageCardIsPublishedWithItsClippedImage() throws Exception {
        CardEditActivity activity = open();
        pickType(activity, 4);
        // In the poem image editor the picture is chosen through R.id.image, not add_image.
        pickImage(activity, activity.findViewById(R.id.image), 0);
        type(activity.findViewById(R.id.text), "Frost on the ground");
        activity.findViewById(R.id.TextHideKey).performClick();
        Store.Card card = publishTo(activity, packageId);
        assertEquals(51, card.cat);
        assertEquals("Frost on the ground", card.fields.get("content"));
        assertTrue(card.coverUrl.startsWith("http"));
    }

    @Test
    public void aSoundCardIsRecordedPlayedBackAndPublished() throws Exception {
        // The permission is granted up front, so recording starts without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        CardEditActivity activity = open();
        pickType(activity, 0);
        SoundCardEditFragment fragment = (SoundCardEditFragment) activity.currentFragment;
        PlayBarBinding bar = DataBindingUtil.getBinding(fragment.requireView());
        type(bar.contentInput, "A sound");
        // Tapping titleText starts recording, and primaryText stops it once at least five seconds
        // are counted.
        bar.titleText.performClick();
        await("five seconds recorded", () -> fragment.model.getDuration() >= 5);
        bar.primaryText.performClick();
        // The recorder stand-in writes nothing; the test puts the recorded file where it would be.
        File recorded = new File(fragment.model.getUrl());
        Files.write(recorded.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Registers the file with a duration of 1000 ms and no preparation delay, so playback ends
        // one second after it starts.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(recorded.getPath())),
                new ShadowMediaPlayer.MediaInfo(1000, 0));

        bar.rightIcon.performClick();
        assertTrue(fragment.model.getPlayer().isPlaying());
        // Two seconds of main-looper time pass the 1000 ms end, so the player has stopped and the
        // play icon is still shown.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(fragment.model.getPlayer().isPlaying());
        assertEquals(View.VISIBLE, bar.rightIcon.getVisibility());

        Store.Card card = publishTo(activity, packageId);
        assertEquals(60, card.cat);
        assertEquals("A sound", card.fields.get("title"));
        assertTrue(card.soundUrl.startsWith("http"));
        // published with no colour picked, the card shows in the detail the editor opens
        ActivityController<CommonCardSingleDetailActivity> detail = Robolectric.buildActivity(
                CommonCardSingleDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        // dark_bg appearing shows that the detail screen laid out the sound card.
        await("the sound card's detail", () -> detail.get().findViewById(R.id.dark_bg) != null);
        detail.pause().stop().destroy();
    }

    @Test
    public void aRecordingIsDeletedWithTheDeleteButtonScrolledAboveTheBar() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        CardEditActivity activity = open();
        pickType(activity, 0);
        SoundCardEditFragment fragment = (SoundCardEditFragment) activity.currentFragment;
        PlayBarBinding bar = DataBindingUtil.getBinding(fragment.requireView());
        bar.titleText.performClick();
        // One second is enough here; the test only needs a recording to exist before it is
        // deleted.
        await("a second recorded", () -> fragment.model.getDuration() >= 1);
        bar.primaryText.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // a swipe to the column's end
        android.widget.ScrollView column = (android.widget.ScrollView) bar.doneIcon.getParent().getParent();
        column.scrollTo(0, column.getChildAt(0).getHeight());
        int[] delete = new int[2];
        int[] toolbar = new int[2];
        bar.doneIcon.getLocationInWindow(delete);
        activity.findViewById(R.id.toolbarContainer).getLocationInWindow(toolbar);
        assertEquals(View.VISIBLE, bar.doneIcon.getVisibility());
        // The icon must lie fully inside the window and end above the top of the toolbar
        // container, so it is not hidden behind it.
        assertTrue(delete[1] >= 0 && delete[1] + bar.doneIcon.getHeight() <= toolbar[1]);

        bar.doneIcon.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Once deleted, the model holds no file path and the icon hides but keeps its space.
        assertNull(fragment.model.getUrl());
        assertEquals(View.INVISIBLE, bar.doneIcon.getVisibility());
    }

    @Test
    public void anExistingCardIsLoadedEditedAndSaved() {
        // The card is created directly through the service, not through the editor, so the test
        // starts from a card already on the server.
        ServiceFacade.getInstance().enqueueCardCreate(CardParam.ofTheme("Old title", "Old verse", 2), null, null);
        await("a card on the server", () -> !backend.store().cards.isEmpty());
        Store.Card card = backend.store().cards.values().iterator().next();

        controller = Robolectric.buildActivity(CardEditActivity.class,
                CardEditActivity.createIntentWithCardId(app, card.id)).setup();
        CardEditActivity activity = controller.get();
        // Loading is asynchronous; the wait ends only when the poem text editor shows the stored
        // title.
        await("the card in its editor", () -> activity.currentFragment instanceof PoemTextEditFragment
                && "Old title".contentEquals(((EditText) activity.findViewById(R.id.title)).getText()));
        type(activity.findViewById(R.id.title), "New title");
        activity.findViewById(R.id.TextHideKey).performClick();
        // An existing card is saved from publish directly, with no package sheet.
        activity.findViewById(R.id.tv_publish).performClick();

        await("the editor closing", activity::isFinishing);
        assertEquals(4, shadowOf(activity).getResultCode());
        // card is the object read before the edit, so these checks pass only when the backend
        // updates that entry in place.
        assertEquals("New title", card.fields.get("title"));
        assertEquals("Old verse", card.fields.get("content"));
        assertEquals(50, card.cat);
        // Saving must change the existing card, not add a second one.
        assertEquals(1, backend.store().cards.size());
    }

    @Test
    public void aDraftIsKeptAsTheUserWritesReloadedThenDroppedOnPublish() {
        CardEditActivity first = open();
        pickType(first, 1);
        type(first.findViewById(R.id.tv_title), "Half written");
        // Read right after typing, with no idle, so the draft has to be written as the text
        // changes.
        PUDraftCard saved = PUDraftCard.load(userId);
        assertEquals("Half written", saved.getTitle());
        assertEquals(11, saved.getCardCat());
        // Closing the first editor leaves the draft stored, and the next editor opens without a
        // type being picked.
        controller.pause().stop().destroy();

        CardEditActivity second = open();
        await("the draft in its editor", () -> second.currentFragment instanceof TextEditFragment
                && "Half written".contentEquals(((EditText) second.findViewById(R.id.tv_title)).getText()));
        type(second.findViewById(R.id.tv_content), "Finished later");
        second.findViewById(R.id.TextHideKey).performClick();
        Store.Card card = publishTo(second, packageId);
        assertEquals("Half written", card.fields.get("title"));
        assertEquals("Finished later", card.fields.get("content"));
        // Publishing removes the draft, so load returns null.
        assertNull(PUDraftCard.load(userId));
    }

    @Test
    public void theEditorHintsAtPremiumOnlyToAUserWithoutIt() {
        // The hint shows for three seconds from onCreate, so it is read right after creation.
        controller = Robolectric.buildActivity(CardEditActivity.class, CardEditActivity.createIntent(app)).create();
        TextView hint = controller.get().findViewById(R.id.text);
        assertEquals(app.getString(R.string.hint_no_premium_dialog), hint.getText().toString());
        controller.destroy();

        backend.setPremium(userId, true);
        ServiceFacade.getInstance().enqueueLogout();
        // The refreshed account must report that it no longer shows the hint before the second
        // editor is built.
        await("the premium user", () -> !ServiceHolder.getAccount().shouldShowPremiumHint(app));
        controller = Robolectric.buildActivity(CardEditActivity.class, CardEditActivity.createIntent(app)).create();
        // A premium user's editor has no hint view at all.
        assertNull(controller.get().findViewById(R.id.text));
        controller.destroy();
        // Cleared so tearDown does not destroy this controller a second time.
        controller = null;
    }

    @Test
    public void aCardThatNeedsAnImageIsNotSentWithoutOne() {
        CardEditActivity activity = open();
        // This type needs an image, and none is picked.
        pickType(activity, 2);
        type(activity.findViewById(R.id.tv_title), "No picture");
        activity.findViewById(R.id.TextHideKey).performClick();
        pickPackage(activity, packageId);
        assertEquals(app.getString(R.string.card_edit_missing_image), ShadowToast.getTextOfLatestToast());
        // The check fails locally, so no publish request ever reaches the backend.
        assertFalse(backend.requests().contains("/api/1/cards/publish"));
    }

    @Test
    public void aRejectedTokenFailsThePublishAndKeepsTheDraft() {
        // Opened with a package id, so publish goes straight to that package without the sheet.
        controller = Robolectric.buildActivity(CardEditActivity.class,
                CardEditActivity.createIntentWithPackageId(app, packageId)).setup();
        CardEditActivity activity = controller.get();
        pickType(activity, 1);
        type(activity.findViewById(R.id.tv_title), "Kept");
        activity.findViewById(R.id.TextHideKey).performClick();
        // The token is replaced after the editor has loaded, so only the publish request carries
        // the refused token.
        TokenStore.saveToken(app, "no-such-token");
        activity.findViewById(R.id.tv_publish).performClick();
        await("the refused publish", () -> backend.requests().contains("/api/1/cards/publish"));
        // After the request arrives, 500 ms of main-looper time let the app handle the refusal
        // before the state is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(backend.store().cards.isEmpty());
        assertFalse(activity.isFinishing());
        // A refused publish keeps both the editor and the draft the user wrote.
        assertEquals("Kept", PUDraftCard.load(userId).getTitle());
    }

    @Test
    public void aTextCardIsPublishedToThePackagePickedInTheSheet() {
        CardEditActivity activity = open();
        // Position 1 is the plain text editor, which publishes as cat 11.
        pickType(activity, 1);
        type(activity.findViewById(R.id.tv_title), "Title one");
        type(activity.findViewById(R.id.tv_content), "Body one");
        activity.findViewById(R.id.TextHideKey).performClick();
        Store.Card card = publishTo(activity, packageId);
        assertEquals("Title one", card.fields.get("title"));
        assertEquals("Body one", card.fields.get("content"));
        assertEquals(11, card.cat);
        assertEquals(List.of(card.id), backend.store().packages.get(packageId).cardIds);
    }
}
