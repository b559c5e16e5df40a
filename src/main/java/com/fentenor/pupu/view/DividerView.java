/*
 * Draws the background drawable a second time after the normal draw, stretched to the full view
 * size; with no background nothing extra is drawn.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import app.widget.BaseView;

/**
 * Draws its background as a divider.
 */

public class DividerView extends BaseView {

  public DividerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setVisibility(VISIBLE);
  }

  @Override public void draw(Canvas canvas) {
    super.draw(canvas);
    Drawable background = getBackground();
    if (background == null) {
      return;
    }
    // Bounds are reset on every draw, so a size change is picked up without extra handling.
    background.setBounds(0, 0, getWidth(), getHeight());
    background.draw(canvas);
  }
}
