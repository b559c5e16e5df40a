/*
 * Draws a stack of card bitmaps that fan out slightly, spin while the user long-presses, and then
 * fly away, leaving one random card in place. setCards must come first: it stores the cards and
 * the listener, builds the gesture detector that onTouchEvent feeds, and starts the fan-out
 * animation. A long press starts one CardSpinner thread per card and schedules scatterCards. Each
 * spinner keeps raising its card's angle and posts to the handler so the handler's thread redraws.
 * Lifting the finger stops the spinners, and cards still in place ease to 720 degrees.
 */
package com.fentenor.pupu.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import com.fentenor.pupu.ui.card.AdventureCardActivity;
import com.fentenor.pupu.ui.card.AdventureCardActivity.CardItem;
import com.fentenor.pupu.view.animation.AnimatorEndListener;

import java.util.Random;

public class AdventureCardView extends View implements
    GestureDetector.OnGestureListener {

  /**
   * Receives onStart at a long press and onRelease when the odd-indexed cards have flown off.
   * After the finger lifts, a spinner's settle animation reports onFinish or onCancel.
   */
  public interface CardSpinListener {

    void onStart();

    void onFinish();

    void onRelease();

    void onCancel();
  }

  /**
   * Runs on its own thread and turns one card until running is cleared; angle changes reach the
   * screen through the view's handler.
   */
  public class CardSpinner implements Runnable {

    private long delay;
    private Handler handler;
    private final float duration;
    private CardItem card;
    private boolean running = true;
    /**
     * Degrees added per loop at full speed: half the screen density, e.g. 1 degree at density 2.
     */
    private float step;

    public CardSpinner(long delay, CardItem card, Handler handler) {
      this.delay = delay;
      this.card = card;
      this.handler = handler;
      step = getResources().getDisplayMetrics().density * 0.5f;
      // Ramp-up time in ms, scaled by density like a pixel size, e.g. 700 at density 2.
      duration = dp(350);
    }

    /**
     * Adds a fraction of step, wraps with %, which keeps the sign, so angles stay within (-360,
     * 360), pauses 2 ms, then asks the handler to redraw. The angle is written here on the spinner
     * thread and read by onDraw on the handler's thread.
     */
    private void updateCard(float fraction) {
      card.angle += step * fraction;
      card.angle %= 360;
      try {
        Thread.sleep(2);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      handler.sendEmptyMessage(1);
    }

    /**
     * onTouchEvent passes false, which ends the run loop. Cards that already have an endPoint were
     * scattered and get no settle animation. Any other card eases from its current angle to 720,
     * which looks upright: from 200 it turns 520 more degrees. Each such spinner reports to the
     * listener when its animation ends.
     */
    public void stopWithAnimation(boolean shouldStop) {
      running = shouldStop;
      if (card.endPoint != null) {
        return;
      }

      ValueAnimator animator = new ValueAnimator();
      animator.setDuration(dp(600));
      animator.setFloatValues(card.angle, 720);
      animator.setInterpolator(new DecelerateInterpolator());
      animator.addUpdateListener(value -> {
        card.angle = (float) value.getAnimatedValue();
        invalidate();
      });
      animator.addListener(new AnimatorEndListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
          // cardsReleased is set by the scatter's end listener, so a lift before the fly-out
          // finished reports a cancel.
          if (cardsReleased) {
            listener.onFinish();
          } else {
            listener.onCancel();
          }
        }
      });
      animator.start();
    }

    @Override
    public void run() {
      try {
        Thread.sleep(delay);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      long start = System.currentTimeMillis();
      float frac = 0;
      while (running) {
        float current = System.currentTimeMillis() - start;
        // past the ramp-up time the last computed fraction is kept
        if (current <= duration) {
          // Linear ramp: 350 ms into a 700 ms ramp gives 0.5, so the card turns half a step per
          // loop.
          frac = current / duration;
        }

        updateCard(frac);
      }
    }
  }

  private Paint paint = new Paint();
  private Matrix matrix = new Matrix();
  private GestureDetector gestureDetector;
  private CardItem[] cards;
  /**
   * Bound to the looper of the thread that constructs the view; each message only triggers a
   * redraw there, so the spin loop redraws without touching the view from its own thread.
   */
  private Handler handler = new Handler() {

    @Override
    public void handleMessage(Message msg) {
      invalidate();
    }
  };
  /**
   * Indexed like cards, with null where the card slot was null; stays null until the first long
   * press.
   */
  private CardSpinner[] spinners;
  /**
   * Target fan-out angle per card index, in degrees multiplied by density.
   */
  private float[] angles;
  private CardSpinListener listener;
  /**
   * True from a long press until the finger lifts; scatterCards checks it and does nothing after
   * an early lift.
   */
  private boolean spinning;
  /**
   * Set when the odd-indexed fly-out animation ends; decides between onFinish and onCancel.
   */
  private boolean cardsReleased;

  public AdventureCardView(Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Converts dp to whole pixels by truncation; it also scales animation times here, e.g. dp(600)
   * is 1650 ms at density 2.75.
   */
  private int dp(int size) {
    float density = getResources().getDisplayMetrics().density;
    return (int) (size * density);
  }

  /**
   * Null slots are cards that have flown away. The bitmap is rotated about its own centre, then
   * moved to (x, y).
   */
  private void drawCard(Canvas canvas, CardItem card) {
    if (card == null) {
      return;
    }
    matrix.reset();
    matrix.postRotate(card.angle, card.width / 2f, card.height / 2f);
    matrix.postTranslate(card.x, card.y);
    canvas.drawBitmap(card.bitmap, matrix, paint);
  }

  /**
   * Only the animated fraction is used: each card goes from 0 to its angles entry over dp(200) ms
   * after a dp(35) ms delay, e.g. at fraction 0.5 an entry of -2.2 gives -1.1. Cards past the
   * tenth target 0.
   */
  private void animateAngles() {
    ValueAnimator animator = new ValueAnimator();
    animator.setFloatValues(0, 10);
    animator.setStartDelay(dp(35));
    animator.setDuration(dp(200));
    animator.addUpdateListener(value -> {
      float fraction = value.getAnimatedFraction();
      for (int i = 0; i < cards.length; i++) {
        float targetAngle = 0;
        if (i < angles.length) {
          targetAngle = angles[i];
        }
        cards[i].angle = targetAngle * fraction;
      }
      invalidate();
    });
    animator.start();
  }

  /**
   * Rotates (dx, dy) by angle degrees, then offsets by (tx, ty). Cosine and sine are cut to two
   * decimals and the rotated coordinates to whole numbers; at angle 0, (-300, -150) plus (100, 50)
   * gives (-200, -100).
   */
  private void rotatePoint(PointF point, float angle, float dx, float dy, float tx, float ty) {
    float cos = (int) (100 * Math.cos(Math.toRadians(angle))) / 100f;
    float sin = (int) (100 * Math.sin(Math.toRadians(angle))) / 100f;
    float rotatedX = (int) (dx * cos - dy * sin);
    float rotatedY = (int) (dx * sin + dy * cos);
    point.x = rotatedX;
    point.y = rotatedY;
    translatePoint(point, tx, ty);
  }

  private void translatePoint(PointF point, float dx, float dy) {
    point.x = point.x + dx;
    point.y = point.y + dy;
  }

  /**
   * Runs dp(600) ms after a long press and needs at least one non-null card. One card is kept at
   * random; every other card gets an end point, is animated there and is then removed from cards.
   */
  private void scatterCards() {
    if (!spinning) {
      // 取消了
      return;
    }
    Random random = new Random();
    int index = random.nextInt(cards.length);
    while (cards[index] == null) {
      index = random.nextInt(cards.length);
    }
    CardItem keepCard = cards[index];
    for (CardItem card : cards) {
      if (card == null) {
        continue;
      }
      // The kept card gets no endPoint, which later spares it from removal and lets its spinner
      // settle.
      card.startPoint = new PointF(card.x, card.y);
      if (keepCard == card) {
        continue;
      }
      PointF end = new PointF();
      // The offset is three times the card's position, negated and rotated by the card's angle,
      // then the result is doubled: at angle 0 with x=100, y=50 the end is (-400, -200).
      rotatePoint(end, card.angle, -card.x * 3, -card.y * 3, card.x, card.y);
      end.x *= 2;
      end.y *= 2;
      card.endPoint = end;
    }
    // Only the animated fraction is read, so the 0..height range does not affect positions.
    ValueAnimator xAnim = new ValueAnimator();
    ValueAnimator yAnim = new ValueAnimator();
    int height = (int) (400 * getResources().getDisplayMetrics().density);
    xAnim.setFloatValues(0f, height);
    yAnim.setFloatValues(0f, height);
    // the delayed animator moves the even-indexed cards
    yAnim.addUpdateListener(value -> {
      for (int i = 0; i < cards.length; i++) {
        if (i % 2 == 0) {
          CardItem card = cards[i];
          if (card != null && card.endPoint != null) {
            // Each frame closes that fraction of the remaining gap, so the motion is front-loaded,
            // and at fraction 1 the card lands exactly on its end point. From x 0 toward 100,
            // fraction 0.5 gives 50, then fraction 0.8 gives 90.
            card.x += (card.endPoint.x - card.x) * value.getAnimatedFraction();
            card.y += (card.endPoint.y - card.y) * value.getAnimatedFraction();
          }
        }
      }
      invalidate();
    });
    // the immediate animator moves the odd-indexed cards
    xAnim.addUpdateListener(value -> {
      for (int i = 0; i < cards.length; i++) {
        if (i % 2 == 1) {
          CardItem card = cards[i];
          if (card != null && card.endPoint != null) {
            card.x += (card.endPoint.x - card.x) * value.getAnimatedFraction();
            card.y += (card.endPoint.y - card.y) * value.getAnimatedFraction();
          }
        }
      }
      invalidate();
    });
    xAnim.start();
    // Marks the release and tells the listener once the odd-indexed cards have arrived.
    xAnim.addListener(new AnimatorEndListener() {
      @Override
      public void onAnimationEnd(Animator animation) {
        cardsReleased = true;
        listener.onRelease();
      }
    });
    // Delays the even-indexed cards by 100 ms.
    yAnim.setStartDelay(100);
    yAnim.start();

    AnimatorSet set = new AnimatorSet();
    // Applies dp(350) ms to both animators.
    set.setDuration(dp(350));
    set.play(xAnim).with(yAnim);
    set.addListener(new AnimatorEndListener() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // Dropping scattered cards from the array stops drawing them, so only the kept card
        // remains.
        for (int i = 0; i < cards.length; i++) {
          if (cards[i] != null && cards[i].endPoint != null) {
            cards[i] = null;
          }
        }
      }
    });
    set.start();
  }

  /**
   * Must run before the view is drawn or touched, since onDraw reads cards and onTouchEvent uses
   * the gesture detector created here.
   */
  public void setCards(CardItem[] cards, CardSpinListener listener) {
    this.listener = listener;
    paint.setColor(Color.BLACK);
    this.cards = cards;
    gestureDetector = new GestureDetector(getContext(), this);
    setVisibility(VISIBLE);
    float density = getResources().getDisplayMetrics().density;
    // Ten fixed fan-out angles, scaled by density: at density 2, -1.1 becomes -2.2 degrees.
    angles = new float[]{-1.1f, -1.3f, 0.5f, -0.1f, 1.5f, 0.4f, -0.3f, -0.8f, 0, 0};
    for (int i = 0; i < angles.length; i++) {
      angles[i] *= density;
    }
    animateAngles();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    for (int i = 0; i < cards.length; i++) {
      drawCard(canvas, cards[i]);
    }
  }

  @Override
  public boolean onDown(MotionEvent e) {
    return false;
  }

  @Override
  public void onShowPress(MotionEvent e) {

  }

  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    return false;
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    return false;
  }

  /**
   * Starts a spinner thread per non-null card, each delayed by 60 ms times its index (card 3
   * starts after 180 ms), schedules the scatter and reports onStart. spinners is sized by
   * CARD_COUNT, so cards must not be longer than that.
   */
  @Override
  public void onLongPress(MotionEvent e) {
    spinning = true;
    cardsReleased = false;
    spinners = new CardSpinner[AdventureCardActivity.CARD_COUNT];
    for (int i = 0; i < cards.length; i++) {
      CardItem card = cards[i];
      if (card == null) {
        continue;
      }
      spinners[i] = new CardSpinner(i * 60, card, handler);
      new Thread(spinners[i]).start();
    }
    postDelayed(this::scatterCards, dp(600));
    listener.onStart();
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    return false;
  }

  /**
   * Always claims the event so the detector sees the whole gesture, including the long press and
   * the final lift.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    gestureDetector.onTouchEvent(event);
    // Any finger lift or cancelled gesture ends the spin. spinners stays null until the first
    // long press.
    if (event.getAction() == MotionEvent.ACTION_UP
        || event.getAction() == MotionEvent.ACTION_CANCEL) {
      spinning = false;
      if (spinners == null) {
        return true;
      }
      for (CardSpinner spinner : spinners) {
        if (spinner == null) {
          continue;
        }
        spinner.stopWithAnimation(false);
      }
    }
    return true;
  }
}
