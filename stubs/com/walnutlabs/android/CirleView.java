// Stand-in for the walnutlabs circle view (com.walnutlabs.android.CirleView), which no registry
// serves here: a filled circle (12dp across unless sized by its layout).
package com.walnutlabs.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CirleView extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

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
}
