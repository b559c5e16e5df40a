/*
 * Runs a tarot reading screen. The first onStart shows loading and requests the tarot list, and
 * the NameHolder event answer picks the path. An empty name starts a fresh draw: a wheel layout is
 * computed off the main thread, five back-facing cards spread out, and a tap leads through a flip
 * and message fade to the TarotView wheel. From there revealListener flips the randomly chosen
 * card face up. A numeric name shows that card at once. Both paths end by showing the share
 * button, and sharing turns the card into a bordered bitmap.
 */
package com.fentenor.pupu.ui.card;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.event.card.NameHolder;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.util.BitmapUtil;
import com.fentenor.pupu.util.CardFlipper;
import com.fentenor.pupu.util.ShareFactory;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.TarotView;
import com.fentenor.pupu.view.animation.AnimationEndListener;
import com.fentenor.pupu.view.animation.AnimatorEndListener;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TarotCardActivity extends BaseActivity {

  /**
   * Shown with the spread cards, then faded out when the user taps to continue.
   */
  private View firstMessageView;
  private View secondMessageView;
  /**
   * One transform per spread card; the array length sets how many card views addCardViews creates.
   */
  private TarotCardTransform cardTransforms[];
  private ImageView cardViews[];
  /**
   * Card faces indexed by card number, 0 to 21; selectedCard indexes into this array.
   */
  private int cardImageIds[];
  private RelativeLayout cardLayout;
  private TarotView tarotView;
  /**
   * Minus one until a card is chosen by the NameHolder event.
   */
  private int selectedCard;
  private TarotView.TarotConfig tarotLayout;
  private Bitmap cardBackBitmap;

  /**
   * Guards startTarotSession so returning to the screen, which calls onStart again, does not
   * request a new reading.
   */
  private boolean started;
  private Disposable drawDisposable;

  public TarotCardActivity() {
    // Values are rotation in degrees and x and y offsets in dp; the offsets become pixels when the
    // draw path scales them by density.
    cardTransforms = new TarotCardTransform[]{
        new TarotCardTransform(-1, -4, 5),
        new TarotCardTransform(2, 2, -1),
        new TarotCardTransform(2, -2, 2),
        new TarotCardTransform(-1, -1, 0),
        new TarotCardTransform(0, 0, 0)};
    cardImageIds = new int[]{
        R.drawable.tarot_0,
        R.drawable.tarot_1,
        R.drawable.tarot_2,
        R.drawable.tarot_3,
        R.drawable.tarot_4,
        R.drawable.tarot_5,
        R.drawable.tarot_6,
        R.drawable.tarot_7,
        R.drawable.tarot_8,
        R.drawable.tarot_9,
        R.drawable.tarot_10,
        R.drawable.tarot_11,
        R.drawable.tarot_12,
        R.drawable.tarot_13,
        R.drawable.tarot_14,
        R.drawable.tarot_15,
        R.drawable.tarot_16,
        R.drawable.tarot_17,
        R.drawable.tarot_18,
        R.drawable.tarot_19,
        R.drawable.tarot_20,
        R.drawable.tarot_21
    };
    selectedCard = -1;
  }

  /**
   * Runs when the TarotView wheel animation passed to setUp finishes, swapping back to cardLayout
   * and flipping the chosen card face up.
   */
  private AnimatorEndListener revealListener = new AnimatorEndListener() {
    @Override
    public void onAnimationEnd(Animator animation) {
      // Animation callbacks can arrive after finish(), so view work is skipped then.
      if (isFinishing()) return;
      tarotView.setVisibility(View.INVISIBLE);
      cardLayout.setVisibility(View.VISIBLE);
      // Keeps the first two children, the front and back images, and removes the card views
      // appended by addCardViews.
      cardLayout.removeViews(2, cardLayout.getChildCount() - 2);
      ImageView cardFront = (ImageView) cardLayout.getChildAt(0);
      cardFront.setVisibility(View.INVISIBLE);

      ImageView cardBack = (ImageView) cardLayout.getChildAt(1);
      // Pivot at the centre so the 1.2 scale grows the card evenly around its middle.
      cardFront.setPivotX(cardFront.getWidth() / 2);
      cardFront.setPivotY(cardFront.getHeight() / 2);
      cardFront.setScaleX(1.2f);
      cardFront.setScaleY(1.2f);
      // Sets the face before the flip starts, so it is in place when the front becomes visible.
      cardFront.setImageResource(getCardImageRes(selectedCard));
      new CardFlipper(getBaseContext(), cardLayout, null, cardFront, cardBack)
          .startFlip(1, 0f, 90f, 1000, new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
              if (isFinishing()) return;
              showShareButton();
              // After the flip, the selected card number is sent as a tag to request related tarot
              // content.
              ServiceFacade.getInstance().enqueueTarotListByTag(String.valueOf(selectedCard));
            }
          });
    }
  };

  @Override protected boolean isNavigationHidden() {
    return false;
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tarot_card);
    cardLayout = findViewById(R.id.cardLayout);
    tarotView = findViewById(R.id.tarotView);

    firstMessageView = findViewById(R.id.message1);
    secondMessageView = findViewById(R.id.message2);

    { //bottom bar
      findViewById(R.id.bottom_bt_back).setOnClickListener(v -> onBackPressed());
      findViewById(R.id.bottom_bt_share).setOnClickListener(v -> shareTarotCard());
    }
    // A title passed through createIntent replaces the default title only when it is non-empty.
    String intentKeyTitle = getIntent().getStringExtra("intentKeyTitle");
    if (!TextUtils.isEmpty(intentKeyTitle)) {
      setTitle(intentKeyTitle);
    }
    com.umeng.analytics.MobclickAgent.onEvent(this, "tarot_card_open");
  }

  @Override protected void onStart() {
    super.onStart();
    if (!started) {
      started = true;
      startTarotSession();
    }
  }

  /**
   * Delivered on the main thread, so views can be touched directly here. An empty name means a new
   * draw, anything else is taken as a card number to show directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(NameHolder nameHolder) {
    hideLoading();
    if (TextUtils.isEmpty(nameHolder.getName())) {
      // Waits 500 ms, which also lets tarotView be laid out so getWidth and getHeight are set. The
      // result is kept so onDestroy can cancel it.
      drawDisposable = Observable.timer(500L,
          TimeUnit.MILLISECONDS)
          .map(nil -> {
            cardBackBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tarot_back);
            float width = tarotView.getWidth(), height = tarotView.getHeight();
            PointF center = new PointF(width / 2f, height / 2f);
            // Wheel geometry example: a view 1000 by 1600 gives centre (500, 800), radius 400,
            // maxHeight (800 - 400) / 0.6 = 666.7. A back image 300 by 500 scales by 1.333 to
            // width 400, so innerAngle is asin(200 / 400) = 30 degrees, halved to 15. itemCount is
            // 360 / 15 + 0.5 = 24.5, which truncates to 24.
            float radius = width * 0.4f;
            float maxHeight = (center.y - radius) / 0.6f;
            float bitmapScale = maxHeight / cardBackBitmap.getHeight();
            float bitmapWidth = cardBackBitmap.getWidth() * bitmapScale;
            float innerAngle =
                (float) (Math.asin(bitmapWidth / 2 / radius) * 180.0 / Math.PI * 0.5);
            // Adding 0.5 before the int cast rounds to the nearest whole number of cards.
            int itemCount = (int) (360f / innerAngle + 0.5f);
            tarotLayout =
                TarotView.TarotConfig.create(width, height, center, radius, bitmapWidth, maxHeight,
                    itemCount, innerAngle, bitmapScale, cardBackBitmap);
            return tarotLayout;
          })
          .doOnNext(nil -> {
            // Scales the dp offsets to pixels in place. This runs before observeOn, so it happens
            // on the io thread, ahead of addCardViews.
            float density = getResources().getDisplayMetrics().density;
            for (TarotCardTransform cardTransform : cardTransforms) {
              cardTransform.translationX *= density;
              cardTransform.translationY *= density;
            }
          })
          .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
          .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
          .doOnNext(this::addCardViews)
          .subscribe();
      // The card is chosen right away, while the layout work is still pending; the range is 0 to
      // 21.
      selectedCard = new Random().nextInt(cardImageIds.length);
    } else {
      try {
        // A name that is not a number falls back to card 0, and an out-of-range number is mapped
        // to 0 by getCardImageRes.
        selectedCard = Integer.valueOf(nameHolder.getName());
      } catch (NumberFormatException e) {
        selectedCard = 0;
      }

      ViewGroup.LayoutParams params =
          new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
      ImageView high = new ImageView(getBaseContext());
      high.setImageResource(getCardImageRes(selectedCard));
      high.setScaleX(1.2f);
      high.setScaleY(1.2f);
      cardLayout.addView(high, params);
      showShareButton();
    }
  }

  @Override
  protected void onDestroy() {
    // Cancels a pending timer or layout so addCardViews does not run against a destroyed activity.
    if (drawDisposable != null) {
      drawDisposable.dispose();
    }
    super.onDestroy();
  }

  private void startTarotSession() {
    showLoading();
    ServiceFacade.getInstance().enqueueTarotList();
  }

  private int getCardImageRes(int card) {
    // Out-of-range numbers, including the initial -1 or 22, show card 0 instead of throwing.
    if (card < 0 || card >= cardImageIds.length) card = 0;
    return cardImageIds[card];
  }

  public static Intent createIntent(Context context, String title) {
    return new Intent(context, TarotCardActivity.class).putExtra("intentKeyTitle", title);
  }

  private void showTarotMessage() {
    // Flips the five spread card views; setupAnimators must run before startAnimatorSet.
    CardFlipper cardFlipper = new CardFlipper(getBaseContext(), cardLayout, cardViews, null, null);
    cardFlipper.setupAnimators();

    cardFlipper.startAnimatorSet(new AnimatorEndListener() {
      @Override
      public void onAnimationEnd(Animator animation) {
        if (isFinishing()) return;
        cardLayout.setVisibility(View.INVISIBLE);
        // The wheel takes over from the spread cards, and its end triggers revealListener.
        tarotView.setUp(tarotLayout, revealListener);
        secondMessageView.setVisibility(View.VISIBLE);
        tarotView.setOutMessageView(secondMessageView);

        ObjectAnimator secondMessageIn =
            ObjectAnimator.ofFloat(secondMessageView, View.ALPHA, 0, 1);
        // The second message fades in over 1 s after a 1 s delay, while the first message fades
        // out at the same time.
        secondMessageIn.setStartDelay(1000);
        secondMessageIn.setDuration(1000);
        secondMessageIn.start();
      }
    });
    ObjectAnimator messageOut = ObjectAnimator.ofFloat(firstMessageView, View.ALPHA, 1, 0);
    messageOut.addListener(new AnimatorEndListener() {
      @Override
      public void onAnimationEnd(Animator animation) {
        if (isFinishing()) return;
        firstMessageView.setVisibility(View.GONE);
      }
    });
    messageOut.setDuration(1000);
    messageOut.start();
  }

  private void shareTarotCard() {
    final TarotCardActivity activity = this;
    // With no scheduler set, decoding, the 16 dp white border, the cache write and the share start
    // all run on the calling thread. Any failure is logged instead of crashing.
    Observable.just(selectedCard)
        .map(this::getCardImageRes)
        .map(resId -> BitmapFactory.decodeResource(getResources(), resId))
        .map(bitmap -> BitmapUtil.addBorder(bitmap, UiUtils.dpToPx(this, 16), Color.WHITE))
        .map(bitmap -> BitmapUtil.saveToCache(activity, bitmap))
        .map(ShareFactory::createPicShare)
        .doOnNext(this::startShare)
        .subscribe(share -> { },
            throwable -> android.util.Log.w("TarotCardActivity", "Card share failed", throwable));

  }

  private void showShareButton() {
    findViewById(R.id.bottom_bt_share).setVisibility(View.VISIBLE);
  }

  private void startSpreadAnimation() {
    float density = getResources().getDisplayMetrics().density;
    // Only the animated fraction from 0 to 1 is read, so each card moves from zero to its full
    // offset, whatever the end value.
    ValueAnimator translationAnim = ValueAnimator.ofFloat(density * 5);
    translationAnim.addUpdateListener(animation -> {
      float scale = animation.getAnimatedFraction();
      for (int i = 0; i < cardViews.length; i++) {
        ImageView view = cardViews[i];
        view.setTranslationX(cardTransforms[i].getTranslationX() * scale);
        view.setTranslationY(cardTransforms[i].getTranslationY() * scale);
      }
    });
    // Rotation is likewise scaled by the fraction, reaching each transform's full angle at the
    // end.
    ValueAnimator rotateAnim = ValueAnimator.ofFloat(2.0f);
    rotateAnim.addUpdateListener(animation -> {
      float scale = animation.getAnimatedFraction();
      for (int i = 0; i < cardViews.length; i++) {
        ImageView view = cardViews[i];
        view.setRotation(cardTransforms[i].getRotation() * scale);
      }
    });

    AnimatorSet spread = new AnimatorSet();
    spread.addListener(new AnimatorEndListener() {
      @Override
      public void onAnimationEnd(Animator animation) {
        if (isFinishing()) return;
        ObjectAnimator messageFadeIn = ObjectAnimator.ofFloat(firstMessageView, View.ALPHA, 0, 1);
        messageFadeIn.setDuration(700);
        messageFadeIn.start();

        // The listener clears itself before continuing, so extra taps cannot start
        // showTarotMessage twice.
        cardLayout.setOnClickListener(v -> {
          cardLayout.setOnClickListener(null);
          showTarotMessage();
        });
      }
    });
    // Both animators run together for 400 ms after a 300 ms delay.
    spread.play(rotateAnim).with(translationAnim);
    spread.setDuration(400);
    spread.setStartDelay(300);
    spread.start();
  }

  private void addCardViews(TarotView.TarotConfig config) {
    // Each card view is sized to the scaled back image width and wheel item height from the
    // config.
    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) config.getItemWidth(),
        (int) config.getItemHeight());
    cardViews = new ImageView[cardTransforms.length];
    for (int i = 0; i < cardTransforms.length; i++) {
      ImageView image = new ImageView(getBaseContext());
      image.setImageBitmap(config.getBitmap());
      // Cards are appended after the two existing front and back images, which is why
      // revealListener later removes children from index 2 onward.
      cardLayout.addView(image, params);
      cardViews[i] = image;
    }
    startSpreadAnimation();
  }

  /**
   * Translation values start in dp and are scaled to pixels in place by the draw path, so they
   * should be read after that scaling.
   */
  public class TarotCardTransform {
    private float rotation;
    private float translationX;
    private float translationY;

    public TarotCardTransform(float rotation, float translationX, float translationY) {
      this.rotation = rotation;
      this.translationX = translationX;
      this.translationY = translationY;
    }

    public float getRotation() {
      return rotation;
    }

    public float getTranslationX() {
      return translationX;
    }

    public float getTranslationY() {
      return translationY;
    }
  }
}
