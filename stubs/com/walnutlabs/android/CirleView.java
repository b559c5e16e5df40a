// Stand-in for the walnutlabs circle view (com.walnutlabs.android.CirleView), which no registry
// serves here: a filled circle (12dp across unless sized by its layout) that playAnimation()
// pulses once, telling the listener when the pulse starts and ends.
package com.walnutlabs.android;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CirleView extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public CirleView(Context context) {
    this(context, null);
  }

  public CirleView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CirleView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    paint.setColor(Color.WHITE);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int size = Math.round(12 * getResources().getDisplayMetrics().density);
    setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
        getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.max(radius, 0), paint);
  }

  public void playAnimation(Animator.AnimatorListener listener) {
    AnimatorSet pulse = new AnimatorSet();
    pulse.playTogether(
        ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 1.6f, 1f),
        ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, 1.6f, 1f),
        ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.4f, 1f));
    pulse.setDuration(600);
    if (listener != null) {
      pulse.addListener(listener);
    }
    pulse.start();
  }
}
