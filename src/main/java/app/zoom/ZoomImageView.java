/*
 * Displays an image whose drawing is transformed by a matrix that a MatrixController updates from
 * touch gestures; the controller calls back into onMatrixChanged, which copies the matrix and
 * redraws. Each layout pass and each new bitmap feeds the drawable and view sizes to the
 * controller and refits the image. New bitmaps fade in by animating the drawable's alpha.
 * cropBitmap hands the bitmap, the current matrix and the limit rectangle to a BitmapClipper,
 * which crops in the background.
 */
package app.zoom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.zoom.clip.BitmapClipper;
import app.zoom.gesture.MatrixController;
import app.zoom.gesture.MatrixListener;

public class ZoomImageView extends ImageView implements MatrixListener {        

    protected Bitmap bitmap;
    /**
     * Drawable bounds in the drawable's own coordinates; empty when there is no drawable.
     */
    protected final RectF imageBounds = new RectF();
    /**
     * Whole view area, from (0,0) to the view's width and height.
     */
    protected final RectF viewBounds = new RectF();        
    /**
     * Region, in view coordinates, that the image must keep covering; it is also the rectangle
     * cropBitmap cuts out.
     */
    protected final RectF limitBounds = new RectF();        
    /**
     * Private copy of the controller's matrix, applied in onDraw.
     */
    protected final Matrix matrix = new Matrix();   
    
    /**
     * Alpha ramp from fully transparent (0) to opaque (255) for newly set bitmaps.
     */
    private final ValueAnimator fadeAnimator = ValueAnimator.ofInt(0, 255);
    
    protected final MatrixController controller = MatrixController.create();
    
    @Override
    public void onMatrixChanged (Matrix matrix){
        // The controller passes its own live matrix, so it is copied here rather than kept by
        // reference.
        this.matrix.set(matrix);    
        invalidate();
    }
    
    public void cropBitmap (final BitmapClipper.ClipListener listener)    
    {                        
        // limitBounds is passed by reference; BitmapClipper keeps that same rectangle until clip
        // snapshots it.
        final BitmapClipper clipper = new BitmapClipper(bitmap, matrix, limitBounds, listener);
        clipper.setMaxSize(getMaxClipSize());
        clipper.clip();
    }
    
    /**
     * Constructor.
     * @param context the context object.
     * @param attrs the attributes.
     */
    public ZoomImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Without this the view would never learn of gesture changes and would keep drawing the
        // old matrix.
        controller.setMatrixListener(this);         
    }

    public void resetZoom (){
             matrix.reset();
             controller.reset();
             // Passing true also resets the limit rectangle to the full view.
             updateBounds(true);
    }

    protected void updateBounds(boolean resetLimits) {
        
        // With no drawable the bounds become empty, and the early return below leaves the
        // controller with its previous bounds.
        if (getDrawable() == null) {
            imageBounds.setEmpty();
        } else {
            imageBounds.set(getDrawable().getBounds());
        }        
        viewBounds.set(0.0f, 0.0f, getWidth(), getHeight());

        // do nothing when badly initialized
        if (imageBounds.isEmpty()) {
            return;
        }
        
        controller.setImageBounds(imageBounds);
        controller.setViewBounds(viewBounds);
        
        if (resetLimits) {
            // A full-view limit makes the controller's minimum scale the one at which the image
            // just covers the view.
            setLimitBounds(viewBounds);
        }
        
        // Recomputes scale limits and replaces the matrix with a fill-and-center fit, discarding
        // any zoom.
        controller.fitImage();
    }
    
    @Override
    protected void onDraw(final Canvas canvas) {
        // Saving and restoring around concat confines the matrix to the drawable's drawing, so
        // later drawing on this canvas is untransformed.
        final int state = canvas.save();
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restoreToCount(state);       
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Limits reset only when the view's position or size changed, but the image is refit on
        // every layout pass.
        updateBounds(changed);
    }
    
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        controller.handleTouch(event);
        // Returning true keeps the following move and up events of the gesture coming to this
        // view.
        return true;
    }
    
    @Override
    public void setImageBitmap(final Bitmap bitmap) {
        super.setImageBitmap(bitmap);                
        this.bitmap = bitmap;
        // Runs after super.setImageBitmap so updateBounds reads the new drawable's bounds.
        resetZoom();        
        
        if (this.bitmap != null){                        
            // While a fade is running the existing update listener is kept and the animator is
            // started again.
            if (fadeAnimator.isRunning())
                fadeAnimator.start();
            else
            {                
                final Drawable drawable = getDrawable();
                // Drawable starts invisible; the listener raises alpha to 255 over the 500 ms set
                // below, redrawing each frame.
                drawable.setAlpha(0x00);
                fadeAnimator.removeAllUpdateListeners();
                fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {                            

                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {                                
                        // A hidden drawable stops the fade instead of being updated.
                        if (drawable.isVisible())
                        {                                
                            final Integer value = (Integer)animator.getAnimatedValue();                                  
                            drawable.setAlpha(value);                                  
                            invalidate();                                    
                        }
                        else                    
                            fadeAnimator.cancel();                            
                    }
                });                    
                fadeAnimator.setDuration(500);
                fadeAnimator.start();    
            }
        }
    }
    
    public void setImageBounds(final RectF imageBounds) {
        // Unlike resetZoom, this leaves the controller's matrix at identity rather than fitting it
        // to the view.
        this.imageBounds.set(imageBounds);      
        controller.setImageBounds(this.imageBounds);
        controller.computeScaleLimits();
        controller.reset();
    }

    public void setLimitBounds(final RectF limitBounds) {
        // Only min/max scale are recomputed; the current matrix is not moved to honor the new
        // limits until the next gesture update.
        this.limitBounds.set(limitBounds);
        controller.setLimitBounds(this.limitBounds);
        controller.computeScaleLimits();        
    }        

    protected int getMaxClipSize() {
        // Longest side, in pixels, allowed for the cropped output bitmap.
        return 1080;
    }
}
