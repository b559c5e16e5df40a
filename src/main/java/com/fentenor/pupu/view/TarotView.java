/*
 * Draws a ring of cards around a centre point, lets the user spin the ring by dragging or
 * flinging, and animates a tapped card out of the ring. setUp must run first, because onDraw, the
 * touch handlers and the getters all read cards, config, gestureDetector or scroller. setUp builds
 * one card per slot at base angle i × itemAngle, prepares the two slide-away animators and starts
 * the intro, which pushes every card outward and turns it to its slot. Drags and flings both go
 * through rotate. onSingleTapUp maps the tap to a card index and runs animatorSet, which fades the
 * message view and then moves, turns and clears away the cards.
 */
package com.fentenor.pupu.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.OverScroller;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.view.animation.AnimatorEndListener;

/**
 * Every card is drawn with the same bitmap; only its scale, origin, angle and vertical offset
 * differ.
 */
public class TarotView extends View implements GestureDetector.OnGestureListener {
    /**
     * These durations are overwritten while the animators run inside animatorSet, because
     * animatorSet.setDuration applies its 700 ms to every child; only FADE_OUT_START_DELAY still
     * takes effect there.
     */
    private static final long FADE_IN_DURATION = 800;
    private static final long FADE_OUT_DURATION = 600;
    private static final long FADE_OUT_START_DELAY = 100;
    private static final long OUTMESSAGE_ANIMATE_DURATION = 700;
    private static final long SELECTED_ANIMATE_DURATION = 700;
    private GestureDetector gestureDetector;
    private OverScroller scroller;
    private int lastTouchX;
    /**
     * Total ring rotation in degrees, kept between -360 and 360 by rotate; onSingleTapUp subtracts
     * it to find the card under a tap.
     */
    private float rotation = 0;
    private Paint paint;
    private Matrix matrix;
    private TarotCard[] cards;
    /**
     * Degrees between neighbouring cards, copied from the config in setUp; the tap-to-index
     * division uses it.
     */
    private float itemAngle = 0;
    private ValueAnimator fadeInAnimator,
            fadeOutAnimator,
            moveToTopAnimator,
            flipAnimator;
    private AnimatorSet animatorSet;
    private Animator.AnimatorListener animatorListener;
    private TarotConfig config;
    /**
     * Index picked by the last tap; it can reach cards.length or more, so reads are wrapped with %
     * or clamped.
     */
    private int selectedIndex;
    private PointF selectedPoint;
    private View outMessageView;

    public TarotView(Context context,
                     @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TarotView(Context context,
                     @Nullable AttributeSet attrs,
                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        matrix = new Matrix();
        fadeInAnimator = new ValueAnimator();
        fadeOutAnimator = new ValueAnimator();
        moveToTopAnimator = new ValueAnimator();
        flipAnimator = new ValueAnimator();
        animatorSet = new AnimatorSet();
        selectedPoint = new PointF();
    }

    // 画一张卡牌
    private void drawCard(TarotCard card, Canvas canvas) {
        if (card == null) return;
        if (card.bitmap == null) return;
        if (card.bitmap.isRecycled()) return;
        matrix.reset();
        // The steps apply in order: scale, then move to the card's origin, then rotate around the
        // view centre. Because rotation comes last, the card swings around the ring centre and not
        // around its own middle.
        matrix.postScale(card.scale, card.scale);
        matrix.postTranslate(card.origin.x, card.origin.y);
        matrix.postRotate(card.angle, config.getWidth() / 2, config
                .getHeight() / 2);
        canvas.drawBitmap(card.bitmap, matrix, paint);
    }

    private float angleAt(@FloatRange(from = 0, to = 360) float angle, int i) {
        // For example, with itemAngle 30, card 4 gets angle + 120.
        return angle + i * itemAngle;
    }


    // 绕原点旋转后再平移，cos/sin 截断到两位小数
    private void rotatePoint(PointF point, float angle,
                             float cx, float cy, float tx, float ty) {
        // Cos and sin are cut to two decimals, and the result is cut to whole pixels. For example,
        // at angle 90 cos becomes 0 and sin becomes 1, so (0, -r) maps to (r, 0) before the
        // translation.
        float cos = (int) (100 * Math.cos(Math.toRadians(angle))) / 100f;
        float sin = (int) (100 * Math.sin(Math.toRadians(angle))) / 100f;
        point.x = (int) (cx * cos - cy * sin);
        point.y = (int) (cy * cos + cx * sin);
        translatePoint(point, tx, ty);
    }

    // 平移
    private void translatePoint(PointF point, float offsetX, float offsetY) {
        point.x += offsetX;
        point.y += offsetY;
    }

    private void rotate(int offset) {
        // Each pixel of input turns the ring a tenth of a degree; a 30 px drag gives 3°.
        float angle = (float) offset / 10;
        rotation += angle;
        // Java's % keeps the sign, so rotation stays between -360 and 360; the card angles
        // themselves are never wrapped.
        rotation = rotation % 360;
        for (TarotCard card : cards) {
            card.angle += angle;
        }
        invalidate();
    }

    private void startIntroAnimation() {
        if (cards == null) {
            // Thrown when setUp has not yet built the cards.
            throw new NullPointerException("先初始化updateAngle()");
        }

        // Card tops move from the point where the card is centred on the view to a point one
        // radius plus one card height above the centre. Combined with the rotation around the view
        // centre, this spreads the cards into a ring.
        ValueAnimator positionAnimation = ValueAnimator
                .ofFloat(config.getHeight() / 2 - (config
                        .getItemHeight() / 2), config.getHeight() / 2 - config
                        .getItemHeight() - getRadius());
        positionAnimation.addUpdateListener(animation -> {
            for (TarotCard card : cards) {
                card.origin.y = (float) animation.getAnimatedValue();
            }
            invalidate();
        });

        ValueAnimator rotationAnimation = ValueAnimator.ofFloat(0, 360);
        rotationAnimation.addUpdateListener(animation -> {
            // The fraction, not the 0–360 value, drives each card from 0 to its own baseAngle, so
            // all cards reach their slots together.
            float value = animation.getAnimatedFraction();
            for (TarotCard card : cards) {
                card.angle = card.baseAngle * value;
            }
            invalidate();
        });

        AnimatorSet set = new AnimatorSet();
        // The duration scales with the radius: a radius of 300 gives a 600 ms intro.
        set.setDuration((long) (config.getCircleR() * 2));
        set.play(rotationAnimation).with(positionAnimation);
        set.start();
    }

    @Override
    public boolean onDown(MotionEvent event) {
        // Returning false here does not stop detection, since onTouchEvent always returns true and
        // feeds every event to the detector.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent event) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int sign = velocityX < 0 ? -1 : velocityX == 0 ? 0 : 1;
        // This becomes the horizontal overscroll limit: a velocity of 4500 px/s gives 50 px.
        int absVelocityX = Math.abs((int) (velocityX / 9000 * 100));
        // The minimum and maximum x are both 0, so the scroller can only overscroll up to
        // absVelocityX and then spring back; computeScroll turns that motion into rotation.
        scroller.fling(0, 0, (int) velocityX, 0, 0, 0, 0, 0, absVelocityX, 0);
        ViewCompat.postInvalidateOnAnimation(TarotView.this);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        if (config == null) return true;
        // Taps are ignored before setUp and while a selection animation is still running.
        if (animatorSet.isRunning()) return true;

        float distanceOfX = event.getX() - getCenterPoint().x;
        float distanceOfY = event.getY() - getCenterPoint().y;
        // 计算点击位置相对中心的角度
        double angle = (Math.asin(distanceOfY / Math.sqrt(distanceOfX * distanceOfX + distanceOfY
                * distanceOfY)) * 180) / Math.PI;
        angle += 90.00;

        // 左半边
        if (event.getX() < getCenterPoint().x) {
            // On the left half the asin result is mirrored, so a tap level with the centre on the
            // left becomes 270.
            angle = 360 - angle;
        }

        angle -= rotation;

        if (angle < 0) {
            // After the rotation is removed the angle can be as low as -360; one added turn makes
            // it non-negative, and the % 360 below brings it into 0–360.
            angle += 360;
        }

        // 算出选中的索引
        selectedIndex = Math.abs((int) ((angle % 360) / itemAngle));
        TarotCard card = cards[selectedIndex % cards.length];

        // 移到中间
        moveToTopAnimator.setFloatValues(card.origin.y,
                config.getHeight() / 2 - config.getItemHeight() / 2);
        // Listeners from the previous tap are dropped so that an earlier card does not keep moving
        // with this animator.
        moveToTopAnimator.removeAllUpdateListeners();
        moveToTopAnimator.addUpdateListener(animation -> {
            card.origin.y = (float) animation.getAnimatedValue();
            invalidate();
        });

        float startAngle = card.angle;
        float rotationAngle = startAngle;
        // The card turns to the nearest multiple of 180°. An angle of 250 has remainder 70 and
        // goes to 180, 100 goes to 180, and 30 goes to 0.
        float m = rotationAngle % 180;
        if (m > 90) {
            m = 180 - m;
        } else {
            m = -m;
        }
        rotationAngle += m;
        // 把卡牌转正
        flipAnimator.setFloatValues(startAngle,
                rotationAngle);
        flipAnimator.removeAllUpdateListeners();
        flipAnimator.addUpdateListener(animation -> {
            card.angle = (float) animation.getAnimatedValue();
            invalidate();
        });

        ObjectAnimator messageAnimation = ObjectAnimator.ofFloat(outMessageView,
                View.ALPHA,
                1.0f, 0.0f);
        messageAnimation.setDuration(OUTMESSAGE_ANIMATE_DURATION);
        messageAnimation.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                outMessageView.setVisibility(GONE);
            }
        });

        // Overrides the duration of every child animator below, including the two slide-away
        // animators.
        animatorSet.setDuration(SELECTED_ANIMATE_DURATION);
        // Each before call is relative to messageAnimation, so the flip, the move, both
        // slide-aways (the second after its 100 ms delay) start once the message fade ends.
        animatorSet
                .play(messageAnimation)
                .before(flipAnimator)
                .before(moveToTopAnimator)
                .before(fadeInAnimator)
                .before(fadeOutAnimator);
        // Clearing first keeps repeated taps from attaching the caller's listener more than once.
        animatorSet.removeAllListeners();
        animatorSet.addListener(animatorListener);
        animatorSet.start();

        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {

    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // getCurrX is the scroller's position measured from the fling's start at 0, so each
            // frame rotates by 2 × that position / 10 degrees.
            rotate(scroller.getCurrX() * 2);
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        for (TarotCard card : cards) {
            canvas.save();
            // The offset is applied outside the card's rotation matrix, so cards slide straight
            // down the screen whatever their angle.
            canvas.translate(0, card.offsetY);
            drawCard(card, canvas);
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, for taps and flings; the switch below handles plain
        // drag rotation.
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Rotates by the x change since the last event; vertical movement is ignored.
                rotate((int) event.getX() - lastTouchX);
                lastTouchX = (int) event.getX();
                break;
            case MotionEvent.ACTION_UP:
                lastTouchX = 0;
                break;
        }
        return true;
    }

    public PointF getCenterPoint() {
        return config.getCenterPoint();
    }

    public int getCount() {
        return config.getCount();
    }

    public float getItemAngle() {
        return config.getItemAngle();
    }

    public float getRadius() {
        return config.getCircleR();
    }

    public int getSelectIndex() {
        return selectedIndex;
    }

    public void setUp(TarotConfig config, Animator.AnimatorListener listener) {
        this.config = config;
        this.animatorListener = listener;
        gestureDetector = new GestureDetector(getContext(), this);
        scroller = new OverScroller(getContext());
        paint.setAntiAlias(true);
        // Card slots start at 0°, so card i sits at i × itemAngle.
        float angle = 0;
        itemAngle = this.config.getItemAngle();

        final Bitmap bitmap = this.config.getBitmap();
        float scale = this.config.getScale();
        final float itemWidth = this.config.getItemWidth();
        final float itemHeight = this.config.getItemHeight();

        cards = new TarotCard[getCount()];
        for (int i = 0; i < cards.length; i++) {
            // Every card starts centred on the centre point; its angle, not its origin, places it
            // on the ring.
            TarotCard card = new TarotCard(itemWidth, itemHeight, getCenterPoint().x - itemWidth /
                    2, getCenterPoint().y - itemHeight / 2);
            card.bitmap = bitmap;
            card.scale = scale;
            card.baseAngle = angleAt(angle, i);
            cards[i] = card;
            // Distance from the centre to the middle of the card: the radius plus half a card
            // height, pointing straight up before rotation.
            float rotate = -getRadius() - card.cardHeight / 2;
            rotatePoint(card.rotatedPosition, card.baseAngle, 0, rotate, getCenterPoint().x - itemWidth / 2, getCenterPoint().y - itemHeight / 2);
        }

        // 移出屏幕所需的距离
        float offset = getResources().getDisplayMetrics().heightPixels + this.config.getItemHeight();

        fadeInAnimator.setFloatValues(0f, offset);
        fadeInAnimator.setDuration(FADE_IN_DURATION);
        fadeInAnimator.setInterpolator(new AccelerateInterpolator());
        fadeInAnimator.addUpdateListener(animation -> {
            // This animator moves only even-indexed cards, and the one below moves odd-indexed
            // cards a little later; the tapped card is skipped.
            for (int index = 0; index < getCount(); index += 2) {
                if (selectedIndex != index) {
                    cards[index].offsetY = (float) animation.getAnimatedValue();
                }
            }
            invalidate();
        });

        fadeOutAnimator.setFloatValues(0f, offset);
        fadeOutAnimator.addUpdateListener(animation -> {
            for (int index = 1; index < getCount(); index += 2) {
                if (selectedIndex != index) {
                    cards[index].offsetY = (float) animation.getAnimatedValue();
                }
            }
            invalidate();
        });
        fadeOutAnimator.setInterpolator(new AccelerateInterpolator());
        fadeOutAnimator.setDuration(FADE_OUT_DURATION);
        fadeOutAnimator.setStartDelay(FADE_OUT_START_DELAY);
        fadeOutAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clamps the index into 0..cards.length-1 so the array read below stays in range.
                if (selectedIndex < 0) {
                    selectedIndex = 0;
                } else if (selectedIndex >= cards.length) {
                    selectedIndex = cards.length - 1;
                }
                TarotCard card = cards[selectedIndex];
                // Stores where the middle of the selected card sits on screen, using its final
                // angle; getters do not expose it here.
                rotatePoint(selectedPoint, card.angle, 0,
                        -getRadius() - card.cardHeight / 2,
                        getCenterPoint().x, getCenterPoint()
                                .y);
                invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        setVisibility(VISIBLE);
        // Runs last because the intro animation needs the cards built above.
        startIntroAnimation();
    }

    public void setOutMessageView(View outMessageView) {
        this.outMessageView = outMessageView;
    }


    public TarotCard[] getArray() {
        return new TarotCard[0];
    }

    /**
     * 1个Tarot card
     */
    public static class TarotCard {
        /**
         * Current drawn rotation in degrees; rotate, the intro and the flip all change it.
         */
        private float angle;
        private PointF rotatedPosition;
        private PointF origin;
        /**
         * Ring slot angle, set once in setUp; the intro animates angle from 0 to this value.
         */
        private float baseAngle;
        private float scale;
        private float cardHeight;
        private Bitmap bitmap;
        /**
         * Vertical slide distance set by the slide-away animators and applied in onDraw.
         */
        private float offsetY;

        TarotCard(float ignoreWidth, float cardHeight, float originX, float originY) {
            // 没用到width
            this.cardHeight = cardHeight;
            this.origin = new PointF(originX, originY);
            new PointF(originX, originY);
            this.rotatedPosition = new PointF();
        }

    }

    @AutoValue
    public static abstract class TarotConfig {
        /**
         * Gathers the ring geometry, card size, count, spacing, scale and shared bitmap that setUp
         * reads once.
         */
        public static TarotConfig create(float width, float height, PointF centerPoint, float
                circleR, float
                                                 itemWidth, float
                                                 itemHeight, int count, float itemAngle, float
                                                 scale,
                                         Bitmap bitmap) {
            return new TarotParams(width, height,
                    centerPoint, circleR, itemWidth, itemHeight, count, itemAngle, scale, bitmap);
        }

        public abstract float getWidth();

        public abstract float getHeight();

        public abstract PointF getCenterPoint();

        public abstract float getCircleR();

        public abstract float getItemWidth();

        public abstract float getItemHeight();

        public abstract int getCount();

        public abstract float getItemAngle();

        public abstract float getScale();

        public abstract Bitmap getBitmap();
    }

}
