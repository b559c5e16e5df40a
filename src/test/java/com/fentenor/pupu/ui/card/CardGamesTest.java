/*
 * Plays the answer-card, tarot and adventure games against a local backend and checks the results
 * in the backend's store, which is always read under its lock. Native graphics mode gives real
 * bitmaps, so a shared card picture can be decoded and its pixels compared with the card's
 * drawable. The field me names the user whose stones and kept draws the helpers stones and kept
 * look up, so each test sets it before calling them. The open helper records each screen's
 * controller, and tearDown destroys it before stopping the backend.
 */
package com.fentenor.pupu.ui.card;

import static com.fentenor.pupu.AppTestSupport.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.util.ShareTarget;
import com.fentenor.pupu.view.AdventureCardView;
import com.fentenor.pupu.view.TarotView;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The card games: an answer card drawn from other users' public cards for a stone, a tarot card and an adventure
 * card (with real bitmaps, as the games measure their cards on them and share their faces as pictures).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardGamesTest {

    private PupuBackend backend;
    private Application app;
    /**
     * Holds only the most recently opened screen; each call to open overwrites it.
     */
    private ActivityController<? extends Activity> controller;
    /**
     * Set by every test, through the sign-up or sign-in, before stones or kept read the store.
     */
    private long me;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    /**
     * The user's stars field is what the tests call stones. It is read under the same store lock
     * that every store access in these tests takes.
     */
    private int stones() {
        synchronized (backend.store()) {
            return backend.store().users.get(me).stars;
        }
    }

    /**
     * Order matters: a different user signs up first and publishes the card, so the pool holds
     * another user's public card. Signing in as me then makes this user current, its stones are
     * set, and the screen opens. The method returns the view that shows the answer.
     */
    private TextView askAnAnswerCard(int stones) throws Exception {
        AppTestSupport.signUp(backend, app, "13912000402");
        CardTestSupport.publish("The answer is yes");
        me = CardTestSupport.signIn(backend, app, "13912000401");
        synchronized (backend.store()) {
            backend.store().users.get(me).stars = stones;
        }
        return open(AnswerCardActivity.class, AnswerCardActivity.createIntent(app, "Ask a card"))
                .findViewById(R.id.answer_card_text);
    }

    @Test
    public void anAnswerCardShowsAnotherUsersCardForAStone() throws Exception {
        // Starting with 5 stones, one draw must leave 4.
        TextView title = askAnAnswerCard(5);
        await("the answer card", () -> "The answer is yes".contentEquals(title.getText()));
        assertEquals(4, stones());
    }

    @Test
    public void withoutStonesTheAnswerCardIsRefused() throws Exception {
        TextView title = askAnAnswerCard(0);
        // The refusal arrives as a toast. The answer text stays empty and the stone count stays at
        // 0.
        await("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("not enough stones", ShadowToast.getTextOfLatestToast());
        assertEquals("", title.getText().toString());
        assertEquals(0, stones());
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> started = Robolectric.buildActivity(screen, intent).setup();
        controller = started;
        return started.get();
    }

    /** What the server keeps for the game (the card drawn), as the screen stored it. */
    private String kept(String game) {
        synchronized (backend.store()) {
            // The addon map is keyed by game name. A missing entry yields "", so awaits can poll
            // isEmpty before the screen has stored anything.
            return backend.store().users.get(me).addon.getOrDefault(game, "");
        }
    }

    /**
     * The default touch point is the horizontal middle of the view, a quarter of its height from
     * the top.
     */
    private static void touch(View view, int action, long downTime) {
        touch(view, action, downTime, view.getWidth() / 2f, view.getHeight() / 4f);
    }

    private static void touch(View view, int action, long downTime, float x, float y) {
        // The arguments are downTime, eventTime, action, x, y and metaState 0. A down and an up
        // sharing one downTime form a single gesture, and recycle returns the event to its pool
        // after dispatch.
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Opens the tarot screen and taps the spread card backs until the wheel shows. */
    private Activity openTarotWheel() {
        Activity tarot = open(TarotCardActivity.class, TarotCardActivity.createIntent(app, "Tarot"));
        RelativeLayout cards = tarot.findViewById(R.id.cardLayout);
        // The layout gets its click listener once the card backs are spread; a click sent earlier
        // would not be handled.
        await("the card backs spread", cards::hasOnClickListeners);
        cards.performClick();
        TarotView wheel = tarot.findViewById(R.id.tarotView);
        await("the wheel", () -> wheel.getVisibility() == View.VISIBLE);
        return tarot;
    }

    /** The name of the drawable an image shows. */
    private static String shownImage(ImageView image) {
        // The shadow records the resource id the drawable was created from, and the entry name
        // turns it into a name such as "tarot_" followed by the kept key.
        return image.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    /** Share on the drawn card offers its picture (every target but copy link): the face, in the middle of a white frame. */
    private static void sharesFaceAsPicture(Activity game, String face) {
        // The share dialog's list must hold one target fewer than ShareTarget defines.
        game.findViewById(R.id.bottom_bt_share).performClick();
        RecyclerView targets = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        assertEquals(ShareTarget.values().length - 1, targets.getAdapter().getItemCount());
        // The first JPEG in the external cache is taken to be the saved share picture.
        File[] saved = game.getExternalCacheDir().listFiles((dir, name) -> name.endsWith(".JPEG"));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // The face's colour is taken from pixel (0,0) of its drawable.
        int colour = BitmapFactory.decodeResource(game.getResources(),
                game.getResources().getIdentifier(face, "drawable", game.getPackageName())).getPixel(0, 0);
        // The centre pixel of the picture must match that colour within a summed RGB difference of
        // 12, which allows for JPEG loss. For example, (200,100,50) against (204,97,52) gives
        // 4+3+2 = 9 and passes.
        int shown = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        assertTrue(face + " in the middle", Math.abs(Color.red(colour) - Color.red(shown))
                + Math.abs(Color.green(colour) - Color.green(shown)) + Math.abs(Color.blue(colour) - Color.blue(shown)) <= 12);
        // The corner pixel at (1,1) must be exact white, which is the frame.
        assertEquals(Color.WHITE, picture.getPixel(1, 1));
    }

    @Test
    public void aTarotCardIsDrawnFromTheWheelKeptAndSharedAsAPicture() throws Exception {
        me = AppTestSupport.signUp(backend, app, "13912000403");
        Activity tarot = openTarotWheel();
        RelativeLayout cards = tarot.findViewById(R.id.cardLayout);
        TarotView wheel = tarot.findViewById(R.id.tarotView);
        long down = SystemClock.uptimeMillis();
        // A down then an up at the default point makes one tap on the wheel.
        touch(wheel, MotionEvent.ACTION_DOWN, down);
        touch(wheel, MotionEvent.ACTION_UP, down);
        await("the drawn card kept", () -> !kept("tarot").isEmpty());
        assertEquals(View.VISIBLE, tarot.findViewById(R.id.bottom_bt_share).getVisibility());
        ImageView drawn = (ImageView) cards.getChildAt(0);
        // The screen and the server must agree on the drawn card.
        assertEquals("tarot_" + kept("tarot"), shownImage(drawn));
        // Shown whole at its 1.2 scale (nothing cut by the action bar) and as a 2:3 card.
        Rect shown = new Rect();
        drawn.getGlobalVisibleRect(shown);
        // The visible rect includes the scale. For example, a view height of 500 must appear as
        // 600 pixels.
        assertEquals(Math.round(drawn.getHeight() * 1.2f), shown.height());
        // Width over height must be within 0.02 of 0.667, for example 400 by 600.
        assertEquals(2 / 3f, shown.width() / (float) shown.height(), 0.02f);
        sharesFaceAsPicture(tarot, "tarot_" + kept("tarot"));
    }

    @Test
    public void aTapInTheGapThatClosesTheTarotWheelDrawsACard() throws Exception {
        me = AppTestSupport.signUp(backend, app, "13912000406");
        TarotView wheel = openTarotWheel().findViewById(R.id.tarotView);
        // The cards cover the circle from the top clockwise up to count x itemAngle, short of 360
        // degrees on this screen; the tap lands halfway into the rest, just left of the top.
        double gap = 360 - wheel.getCount() * wheel.getItemAngle();
        // With no gap, there would be nowhere to tap.
        assertTrue(gap > 0);
        double left = Math.toRadians(gap / 2);
        // With a radius of 300 and a 15-degree offset, x is the centre minus 300·sin15 (about
        // 77.6) and y is the centre minus 300·cos15 (about 289.8). That point lies on the circle,
        // up and to the left of the top.
        float x = (float) (wheel.getCenterPoint().x - wheel.getRadius() * Math.sin(left));
        float y = (float) (wheel.getCenterPoint().y - wheel.getRadius() * Math.cos(left));
        long down = SystemClock.uptimeMillis();
        touch(wheel, MotionEvent.ACTION_DOWN, down, x, y);
        touch(wheel, MotionEvent.ACTION_UP, down, x, y);
        await("the drawn card kept", () -> !kept("tarot").isEmpty());
    }

    @Test
    public void anAdventureCardIsDrawnFromTheSpunDeckKeptAndSharedAsAPicture() throws Exception {
        me = AppTestSupport.signUp(backend, app, "13912000404");
        Activity adventure = open(AdventureCardActivity.class, AdventureCardActivity.createIntent(app, "Adventure"));
        AdventureCardView deck = adventure.findViewById(R.id.adventureView);
        // The test waits until the deck is visible and a draw is already stored, before any touch.
        await("the deck", () -> deck.getVisibility() == View.VISIBLE && !kept("adventure").isEmpty());
        long down = SystemClock.uptimeMillis();
        // Only the down is sent here. The up follows once the message switches to the released
        // text, so the press is held through the spin.
        touch(deck, MotionEvent.ACTION_DOWN, down);
        TextView message = adventure.findViewById(R.id.message);
        String released = adventure.getString(R.string.adventure_message_3);
        await("the deck spun and the cards released", () -> released.contentEquals(message.getText()));
        touch(deck, MotionEvent.ACTION_UP, down);
        View share = adventure.findViewById(R.id.bottom_bt_share);
        await("the drawn card shown", () -> share.getVisibility() == View.VISIBLE);
        RelativeLayout face = adventure.findViewById(R.id.cardLayout);
        // The drawn face is the first child of the card layout.
        assertEquals("adventure_" + kept("adventure"), shownImage((ImageView) face.getChildAt(0)));
        sharesFaceAsPicture(adventure, "adventure_" + kept("adventure"));
    }

    @Test
    public void aKeptAdventureCardShowsAtOnceAndSharesItsOwnFace() throws Exception {
        me = AppTestSupport.signUp(backend, app, "13912000405");
        synchronized (backend.store()) {
            // Storing a kept card before the screen opens means the screen must show card 7
            // without any draw. The share check then compares against that card's own face.
            backend.store().users.get(me).addon.put("adventure", "7");
        }
        Activity adventure = open(AdventureCardActivity.class, AdventureCardActivity.createIntent(app, "Adventure"));
        View share = adventure.findViewById(R.id.bottom_bt_share);
        await("the kept card shown", () -> share.getVisibility() == View.VISIBLE);
        sharesFaceAsPicture(adventure, "adventure_7");
    }
}
