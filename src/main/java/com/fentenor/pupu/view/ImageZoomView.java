/*
 * A zoomable image view that adds click detection, a switch to turn off zoom gestures, a tap-up
 * callback and a lock that keeps the current transform when bounds are recomputed. Every touch
 * event first goes to a GestureDetector, whose single-tap callback calls the stored click
 * listener. Pan and zoom events reach the inherited handling only while touchable is true.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.graphics.Matrix;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.zoom.ZoomImageView;

public class ImageZoomView extends ZoomImageView {

  private boolean lockMatrix;
  private View.OnClickListener clickListener;

  private GestureDetector gestureDetector;

  private boolean touchable = true;

  private TapUpListener tapUpListener;

  public ImageZoomView(Context context) {
    this(context, null);
  }

  public ImageZoomView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The detector sees every event, even when touch is off, so taps still reach the click
    // listener.
    gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onSingleTapUp(MotionEvent e) {
        if (clickListener != null) {
          clickListener.onClick(ImageZoomView.this);
        }
        return true;
      }
    });
  }

  @Override
  public void setOnClickListener(@Nullable OnClickListener l) {
    // Also kept locally because the detector needs to call the listener itself.
    super.setOnClickListener(l);
    clickListener = l;
  }

  @Override
  public Matrix getMatrix() {
    return controller.getMatrix();
  }

  /**
   * Unlocking restores the limit bounds to the whole view. While locked, updateBounds skips
   * controller.reset, so the current zoom survives a layout.
   */
  public void setLockMatrix(boolean lock) {
    if (!lock) {
      setLimitBounds(viewBounds);
    }
    lockMatrix = lock;
  }

  public void setTouchAble(boolean touchable) {
    this.touchable = touchable;
  }

  @Override
  protected void updateBounds(boolean reset) {
    if (getDrawable() == null) {
      imageBounds.setEmpty();
    } else {
      imageBounds.set(getDrawable().getBounds());
    }

    viewBounds.set(0, 0, getWidth(), getHeight());

    if (!imageBounds.isEmpty()) {
      controller.setImageBounds(imageBounds);
      controller.setViewBounds(viewBounds);
      if (reset) {
        setLimitBounds(viewBounds);
      }
      if (!lockMatrix) {
        controller.reset();
      }
    }
  }

  protected int getMaxClipSize() {
    return 1920;
  }

  /**
   * Always returns true so the view keeps receiving the rest of each gesture. When touch is off,
   * only the detector sees the events and the tap-up callback never fires.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    gestureDetector.onTouchEvent(event);
    if (touchable) {
      super.onTouchEvent(event);
      if (event.getAction() == MotionEvent.ACTION_UP && tapUpListener != null) {
        tapUpListener.onTapUp();
      }
    }
    return true;
  }

  public void setUpListener(TapUpListener tapUpListener) {
    this.tapUpListener = tapUpListener;
  }

  /**
   * Notified after the inherited touch handling on each ACTION_UP, only while touch is on.
   */
  public interface TapUpListener {
    public void onTapUp();
  }
}
