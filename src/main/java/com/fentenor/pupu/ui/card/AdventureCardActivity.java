/*
 * Runs a card-draw screen. A NameHolder event either starts the spin sequence (empty name) or
 * shows an already-kept card face directly (numeric name). The spin sequence waits 500 ms, then on
 * an io thread decodes the card back and builds a ring of CardItems sized from the card view. On
 * the main thread it hands them to AdventureCardView, shows the intro message, picks a random
 * face, enqueues a fetch for it and prepares the two flip images. The spin listener updates the
 * message and, on finish, flips from back to face. cardIndex is shared by the flip setup, the
 * event handler and the share action.
 */
package com.fentenor.pupu.ui.card;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.event.card.NameHolder;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.util.BitmapUtil;
import com.fentenor.pupu.util.CardFlipper;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.ShareFactory;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.AdventureCardView;
import com.fentenor.pupu.view.animation.AnimationEndListener;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdventureCardActivity extends BaseActivity {

  /**
   * The length of this array sets CARD_COUNT, so it fixes how many CardItems are built; each entry
   * is the starting angle of one item.
   */
  private static final float[] CARD_ANGLES = new float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f};
  public static final int CARD_COUNT = CARD_ANGLES.length;
  /**
   * Card face drawables, indexed by the random draw or by the number in a NameHolder event;
   * getCardImageId maps out-of-range indexes to the first entry.
   */
  private static final int[] CARD_IMAGES = new int[]{
      R.drawable.adventure_0,
      R.drawable.adventure_1,
      R.drawable.adventure_2,
      R.drawable.adventure_3,
      R.drawable.adventure_4,
      R.drawable.adventure_5,
      R.drawable.adventure_6,
      R.drawable.adventure_7,
      R.drawable.adventure_8,
      R.drawable.adventure_9,
      R.drawable.adventure_10,
      R.drawable.adventure_11,
      R.drawable.adventure_12,
      R.drawable.adventure_13,
      R.drawable.adventure_14,
      R.drawable.adventure_15,
      R.drawable.adventure_16,
      R.drawable.adventure_17,
      R.drawable.adventure_18,
      R.drawable.adventure_19,
      R.drawable.adventure_20,
      R.drawable.adventure_21,
      R.drawable.adventure_22,
      R.drawable.adventure_23,
      R.drawable.adventure_24,
      R.drawable.adventure_25
  };

  /**
   * Extra key written by createIntent and read back in onCreate as the window title.
   */
  private static final String intentKeyTitle = "intentKeyTitle";

  /**
   * Filled in step by step by startAdventure's pipeline, then read by showFlipCard for the card
   * size and back bitmap.
   */
  private final CardParams spinParams = new CardParams();
  private final CardItem[] cardItems = new CardItem[CARD_COUNT];
  /**
   * Slot 0 holds the face and slot 1 the back, as built by showFlipCard; onFinish passes them to
   * CardFlipper in that order.
   */
  private final ImageView[] flipImages = new ImageView[2];

  private Bitmap cardBackBitmap;
  private CardViews views;
  /**
   * Index of the face in play; set by showFlipCard or onEvent and read by the share action when it
   * decodes the image.
   */
  private int cardIndex;
  private Disposable adventureDisposable;
  /**
   * Callbacks from AdventureCardView; every one except onCancel returns early once the activity is
   * finishing, so no view is touched after finish.
   */
  private AdventureCardView.CardSpinListener spinListener = new AdventureCardView.CardSpinListener() {
    @Override
    public void onStart() {
      if (isFinishing()) {
        return;
      }
      views.getMessageView().setText(R.string.adventure_message_2);
    }

    @Override
    public void onFinish() {
      if (isFinishing()) {
        return;
      }
      // Hides the spinning view and shows the container with the two flip images, fades the
      // message out over 500 ms and flips 0 to 90 degrees over 1000 ms; showCard runs only when
      // the flip ends.
      views.getCardView().setVisibility(View.GONE);
      views.getContainer().setVisibility(View.VISIBLE);
      final CardFlipper flipper =
          new CardFlipper(getBaseContext(), views.getContainer(), null, flipImages[0], flipImages[1]);
      ObjectAnimator animator =
          ObjectAnimator.ofFloat(views.getMessageView(), View.ALPHA, 1f, 0f);
      animator.setDuration(500);
      animator.start();
      flipper.startFlip(1, 0f, 90f, 1000, new AnimationEndListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
          if (isFinishing()) {
            return;
          }
          AdventureCardActivity.this.views.showCard();
        }
      });
    }

    @Override
    public void onRelease() {
      if (isFinishing()) {
        return;
      }
      views.getMessageView().setText(R.string.adventure_message_3);
    }

    @Override
    public void onCancel() {
      // Cancelling restarts the whole screen rather than resetting each field.
      recreate();
    }
  };

  /**
   * Sets the first message and fades it in over 700 ms after a 700 ms delay, so the text is fully
   * shown 1.4 s after the call.
   */
  private void showIntroMessage() {
    views.getMessageView().setText(R.string.adventure_message_1);
    ObjectAnimator animator =
        ObjectAnimator.ofFloat(views.getMessageView(), View.ALPHA, 0f, 1f);
    animator.setDuration(700);
    animator.setStartDelay(700);
    animator.start();
  }

  private void showFlipCard(final CardParams param, int index) {
    // Clearing first leaves only this draw's two images in the container, both sized to the back
    // bitmap.
    views.getContainer().removeAllViews();
    final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
        (int) param.cardWidth,
        (int) param.cardHeight);

    ImageView image = new ImageView(getBaseContext());
    cardIndex = index;
    image.setImageResource(getCardImageId(index));
    views.getContainer().addView(image, params);
    // The face starts invisible and the back is added on top of it, so only the back shows until
    // the flip.
    image.setVisibility(View.INVISIBLE);
    flipImages[0] = image;

    ImageView image2 = new ImageView(getBaseContext());
    image2.setImageBitmap(param.getBackBitmap());
    views.getContainer().addView(image2, params);
    flipImages[1] = image2;
  }

  public static Intent createIntent(Context context, String title) {
    return new Intent(context, AdventureCardActivity.class)
        .putExtra(intentKeyTitle, title);
  }

  /**
   * Any index outside CARD_IMAGES falls back to 0, e.g. -1 or 26 both give adventure_0.
   */
  private int getCardImageId(int index) {
    if (index < 0 || index >= CARD_IMAGES.length) {
      index = 0;
    }
    return CARD_IMAGES[index];
  }

  private void startAdventure() {
    // The 500 ms delay comes before the card view's width and height are read for the layout.
    adventureDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .map(ignored -> spinParams)
        .map(cardParams -> {
          Bitmap back = BitmapFactory.decodeResource(getResources(), R.drawable
              .adventure_back);
          cardParams.backBitmap = back;
          cardBackBitmap = back;
          return cardParams;
        })
        .map(cardParams -> {
          cardParams.screenWidth = views.getCardView().getWidth();
          cardParams.screenHeight = views.getCardView().getHeight();
          cardParams.center = new PointF(
              cardParams.screenWidth / 2,
              cardParams.screenHeight / 2);
          cardParams.cardWidth = cardParams.getBackBitmap().getWidth();
          cardParams.cardHeight = cardParams.getBackBitmap().getHeight();
          cardParams.cardCount = AdventureCardActivity.CARD_COUNT;
          // Integer division: 360 / 10 gives 36 degrees per card.
          cardParams.itemAngle = 360 / cardParams.cardCount;
          return cardParams;
        })
        .map(cardParams -> {
          for (int i = 0; i < cardItems.length; i++) {
            // Every item starts centered: a 1080x1920 view and a 300x500 back give x = 540 - 150 =
            // 390 and y = 960 - 250 = 710.
            CardItem item = new CardItem(cardParams.getBackBitmap(),
                CARD_ANGLES[i],
                cardParams.center.x - cardParams.cardWidth / 2,
                cardParams.center.y - cardParams.cardHeight / 2);
            cardItems[i] = item;
          }
          return cardItems;
        })
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .doOnNext(cards -> views.getCardView().setCards(cards, spinListener))
        .doOnNext(cards -> showIntroMessage())
        .map(cards -> new Random().nextInt(CARD_IMAGES.length))
        .doOnNext(index -> ServiceFacade.getInstance()
            .enqueueAdventureFetch(String.valueOf(index)))
        .doOnNext(index -> showFlipCard(spinParams, index))
        .subscribe();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The second callback is the share action: decode the current face, add a 16 dp white border,
    // save it to cache, build a picture share and start it; any error is printed and dropped.
    views = AdventureCardBinder.create(this, this::onBackPressed, () -> {
      Observable.just(cardIndex)
          .map(this::getCardImageId)
          .map(id -> BitmapFactory.decodeResource(this.getResources(), id))
          .map(bitmap -> BitmapUtil.addBorder(bitmap, UiUtils.dpToPx(this, 16), 0xffffffff))
          .map(newBitmap -> BitmapUtil.saveToCache(this, newBitmap))
          .map(ShareFactory::createPicShare)
          .doOnNext(this::startShare)
          .subscribe(share -> { }, Throwable::printStackTrace);
    });
    setContentView(views.getRootView());
    setTitle(getIntent().getStringExtra(intentKeyTitle));
    ServiceFacade.getInstance().enqueueAdventureSync();
  }

  @Override
  protected boolean isFullScreen() {
    return false;
  }

  @Override
  protected void onDestroy() {
    // Disposing stops the pipeline if the activity is destroyed during the delay or before the
    // main-thread steps run.
    if (adventureDisposable != null) {
      adventureDisposable.dispose();
    }
    super.onDestroy();
  }

  /**
   * Delivered on the main thread. An empty or null name starts a fresh draw; otherwise the name is
   * parsed as the face index, so "7" shows adventure_7 without spinning, and a non-numeric name
   * makes parseInt throw NumberFormatException.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(NameHolder event) {
    if (TextUtils.isEmpty(event.getName())) {
      startAdventure();
    } else {
      // Remembered so that share decodes the kept face.
      cardIndex = Integer.parseInt(event.getName());
      ImageView view = new ImageView(this);
      ObjectUtil.also(view, image -> {
        image.setAdjustViewBounds(true);
        image.setImageResource(getCardImageId(cardIndex));
      });
      views.getContainer().addView(view);
      views.getContainer().setVisibility(View.VISIBLE);
      views.showCard();
    }
  }

  /**
   * Layout values and back bitmap computed once per draw by startAdventure and shared with
   * showFlipCard.
   */
  public static class CardParams {
    private float screenWidth;
    private float screenHeight;
    private PointF center;
    private float cardWidth;
    private float cardHeight;
    private int cardCount;
    private float itemAngle;
    private float scale;

    private Bitmap backBitmap;

    public Bitmap getBackBitmap() {
      return backBitmap;
    }

    @Override
    public String toString() {
      return new StringBuffer("Param{")
          .append("mScreenWidth=")
          .append(screenWidth)
          .append(", mScreenHeight=")
          .append(screenHeight)
          .append(", mCenterX=")
          .append(center.x)
          .append(", mCenterY=")
          .append(center.y)
          .append(", mCardWidth=")
          .append(cardWidth)
          .append(", mCardHeight=")
          .append(cardHeight)
          .append(", mCardCount=")
          .append(cardCount)
          .append(", mItemAngle=")
          .append(itemAngle)
          .append(", mScale=")
          .append(scale)
          .append(", mBackBitmap=")
          .append(backBitmap)
          .append('}')
          .toString();
    }
  }


  /**
   * One card in the spin; width and height are copied from its bitmap, while startPoint and
   * endPoint are left null by the constructor.
   */
  public static class CardItem {
    public Bitmap bitmap;
    public float angle;
    public float x;
    public float y;
    public float width;
    public float height;
    public PointF startPoint;
    public PointF endPoint;

    public CardItem(Bitmap bitmap, float angle, float x, float y) {
      this.bitmap = bitmap;
      this.angle = angle;
      this.x = x;
      this.y = y;
      width = bitmap.getWidth();
      height = bitmap.getHeight();
    }
  }

  /**
   * Views supplied by AdventureCardBinder; showCard runs after the flip ends or when a kept face
   * is shown.
   */
  interface CardViews {

    View getRootView();

    RelativeLayout getContainer();

    TextView getMessageView();

    AdventureCardView getCardView();

    void showCard();
  }
}
