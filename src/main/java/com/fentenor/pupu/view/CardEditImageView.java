/*
 * Lets the user pan and zoom an image whose fit can be frozen. updateBounds reads the image bounds
 * from the drawable and the view bounds from the view size, passes both to the controller, and
 * refits the image unless lockMatrix is set. setViewHeight makes the view taller and moves or
 * rescales the controller matrix so the image covers the new height. Every touch goes to a gesture
 * detector that turns single taps into clicks. Zoom handling and the touch-up callback only run
 * while touchAble is true. onLayout resets the limit bounds to the whole view before the parent
 * lays out.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.zoom.ZoomImageView;

/**
 * Zoomable image view with manually set limit bounds and a lockable matrix.
 */

public class CardEditImageView extends ZoomImageView {

  /**
   * Called after an ACTION_UP that reached the parent's touch handling, so never while touch is
   * disabled.
   */
  public interface TouchUpListener{
    void onTouchUp();
  }

  private TouchUpListener upListener;
  /**
   * When true, updateBounds keeps the controller's current matrix instead of calling fitImage.
   */
  private boolean lockMatrix;
  private boolean touchAble = true;
  private RectF layoutRect = new RectF();
  private Paint paint = new Paint();
  private BitmapFactory.Options decodeOptions;

  /**
   * Kept here so the gesture detector's single-tap callback can call it directly;
   * setOnClickListener keeps it matching the listener given to the parent.
   */
  private OnClickListener clickListener;

  private GestureDetector gestureDetector;

  public CardEditImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setAntiAlias(true);
    decodeOptions = new BitmapFactory.Options();
    decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
    setLayerType(LAYER_TYPE_HARDWARE, paint);
    gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener(){

      @Override public boolean onSingleTapUp(MotionEvent e) {
        if(clickListener != null){
          clickListener.onClick(CardEditImageView.this);
        }
        return true;
      }
    });
  }

  /**
   * With limit false the earlier limit bounds stay in force; with limit true they become the full
   * view rectangle.
   */
  @Override protected void updateBounds(boolean limit) {

    if(getDrawable() == null){
      imageBounds.setEmpty();
    }else {
      imageBounds.set(getDrawable().getBounds());
    }

    viewBounds.set(0, 0, getWidth(), getHeight());

    // With no drawable, or a drawable with empty bounds, the view bounds are updated but the
    // controller gets nothing and no refit happens.
    if(imageBounds.isEmpty()){
      return;
    }
    controller.setImageBounds(imageBounds);
    controller.setViewBounds(viewBounds);

    if (limit) {
      setLimitBounds(viewBounds);
    } // else, use old bounds

    if (!lockMatrix) {
      controller.fitImage();
    }  // else, matrix is frozen
  }


  /**
   * Negative targets return at once, and the matrix and layout params are only pushed back when
   * target is larger than the current layout height.
   */
  public void setViewHeight(int target) {
    if (target < 0) {
      return;
    }
    Matrix m = controller.getMatrix();
    ViewGroup.LayoutParams lp = getLayoutParams();
    int diff = target - lp.height;
    lp.height = target;
    RectF pic = new RectF(imageBounds);
    if (diff > 0) {
      // Maps the image bounds through the current matrix into view coordinates.
      m.mapRect(pic);

      // A negative bottomDiff means the image ends above the new bottom edge. Example: pic top 0,
      // bottom 800, new height 1000 gives bottomDiff −200 and topDiff 200, so the image is scaled
      // by 1000/800 = 1.25. With pic top −300 instead, topDiff is −100 and the image is shifted
      // down 200, so its bottom lands exactly on 1000.
      float bottomDiff = pic.bottom - lp.height;
      if (bottomDiff < 0) { // no image below bottom
        float topDiff = pic.top - bottomDiff; // toppest pic
        if (topDiff > 0) {
          // shrink to fit frame
          float scale = lp.height / pic.height();
          float[] nv = new float[9];
          m.getValues(nv);
          // Scales about the horizontal centre and top edge. The Y offset removed next is the one
          // read before scaling, multiplied by the same scale.
          m.postScale(scale, scale, viewBounds.width() / 2f, 0);
          // The net Y translation becomes zero, so the image top meets the view top. Example: a
          // translation of −50 with scale 1.25 becomes −62.5 after postScale, and adding 62.5 here
          // cancels it.
          m.postTranslate(0, nv[Matrix.MTRANS_Y] != 0 ? -nv[Matrix.MTRANS_Y] * scale : 0);
        } else {
          // fill the extra space
          m.postTranslate(0, -bottomDiff);
        }
      }
      controller.setMatrix(m); // update matrix
      setLayoutParams(lp);
    }
  }

  /**
   * Every layout resets the limit bounds to the full view size before the parent's own layout
   * runs.
   */
  @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    layoutRect.set(0, 0, right - left, bottom - top);
    super.limitBounds.set(layoutRect);
    setLimitBounds(super.limitBounds);
    super.onLayout(changed, left, top, right, bottom);
  }

  /**
   * The gesture detector sees every event, so taps still fire clickListener while touchAble is
   * false. Returning true claims the whole gesture stream for this view.
   */
  @Override public boolean onTouchEvent(MotionEvent event) {
    gestureDetector.onTouchEvent(event);
    if(touchAble){
      super.onTouchEvent(event);
      if(event.getAction() == MotionEvent.ACTION_UP){
        if(upListener != null){
          upListener.onTouchUp();
        }
      }
    }
    return true;
  }

  /**
   * Unlocking resets the limit bounds to the current view bounds. Locking leaves them as they are.
   */
  public void setLockMatrix(boolean flag) {
    if (!flag) {
      setLimitBounds(viewBounds);
    }
    lockMatrix = flag;
  }

  @Override public void setOnClickListener(@Nullable OnClickListener l) {
    super.setOnClickListener(l);
    clickListener = l;
  }

  public void setTouchAble(boolean touchable){
    touchAble = touchable;
  }

  public void setUpListener(TouchUpListener upListener) {
    this.upListener = upListener;
  }
}
