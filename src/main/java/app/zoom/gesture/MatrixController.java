/*
 * Turns transform gesture callbacks into a display matrix. On each update it restarts from the
 * matrix saved at gesture start, applies optional rotation, scale about the gesture focus and
 * translation, clamps the scale to the min/max range and shifts the image so it keeps covering the
 * limit rectangle, then notifies the listener. fitImage builds the starting matrix that fills the
 * view and centers the image. Callers must set the image, view and limit bounds before fitImage or
 * computeScaleLimits, because both read those rectangles.
 */
package app.zoom.gesture;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

public class MatrixController implements TransformGesture.TransformListener {
    
    /**
     * Image rectangle in drawable coordinates, view rectangle and limit rectangle in view
     * coordinates; transformedBounds holds the image rectangle after mapping through a matrix.
     */
    private final RectF imageBounds = new RectF();
    private final RectF transformedBounds = new RectF();
    private final RectF viewBounds = new RectF();
    private final RectF limitBounds = new RectF();
    
    private TransformGesture gesture;
    private Matrix matrix = new Matrix();
    /**
     * Matrix at the start of the current gesture; detector values are measured from that start, so
     * updates are applied to this snapshot, not accumulated.
     */
    private Matrix savedMatrix = new Matrix();
    /**
     * Scratch array refilled by each getScale call.
     */
    private final float[] values = new float[9];
    
    private boolean enabled = true;    
    private boolean rotationEnabled = false;
    private boolean scaleEnabled = true;
    private boolean translationEnabled = true;
    /**
     * Defaults until computeScaleLimits runs with non-empty image and limit widths.
     */
    private float minScale = 1.0f;
    private float maxScale = 3.0f;
    private MatrixListener listener = null;
    public static MatrixController create()
    {
            return new MatrixController(TransformGesture.create());
    }
    
    public MatrixController(TransformGesture transformGesture)
    {
        this.gesture = transformGesture;
        this.gesture.setListener(this);
    }
    
    private float clamp(float x, float min, float max) {
         // Example: clamp(5, 1, 3) gives 3 and clamp(0.5, 1, 3) gives 1.
         return Math.min(Math.max(min, x), max);
    }
    
    private void clampScale(final float originX, final float originY) {
          final float currentScale = getScale();
          final float clampedScale = clamp(currentScale, this.minScale, this.maxScale);

          if (clampedScale != currentScale) {
              // Example: current scale 4 with max 3 gives a factor of 0.75, applied about the
              // focus so the point under the fingers stays put.
              final float deltaScale = clampedScale / currentScale;
              this.matrix.postScale(deltaScale, deltaScale, originX, originY);
          }
    }
    
    private boolean clampTranslation(final Matrix matrix, final boolean allowOverZoom, final boolean allowOverTranslate) {
        
        this.matrix.mapRect(this.transformedBounds, this.imageBounds);        
        this.transformedBounds.set(this.imageBounds);
        // After this, transformedBounds is the image rectangle mapped through the given matrix.
        matrix.mapRect(this.transformedBounds);

        
        // move the image so that it keeps covering the limit bounds
        if (this.transformedBounds.left > this.limitBounds.left || this.transformedBounds.top > this.limitBounds.top) {
             float deltaTx = this.limitBounds.left - this.transformedBounds.left;
             float deltaTy = this.limitBounds.top - this.transformedBounds.top;
             // Only leftward or upward shifts are kept; because either edge can trigger this
             // branch, the axis without a gap gets zero. Example: image left 50, top -20, limit
             // (0,0) shifts by (-50, 0).
             if (deltaTx >= 0) deltaTx = 0.0f;
             if (deltaTy >= 0) deltaTy = 0.0f;
             matrix.postTranslate(deltaTx, deltaTy);
          }
   
      if (this.transformedBounds.right < this.limitBounds.right || this.transformedBounds.bottom < this.limitBounds.bottom) {
           float deltaTx = this.limitBounds.right - this.transformedBounds.right;
           float deltaTy = this.limitBounds.bottom - this.transformedBounds.bottom;
           // Mirror case for the right and bottom edges: only rightward or downward shifts close a
           // gap there.
           if (deltaTx <= 0) deltaTx = 0.0f;
           if (deltaTy <= 0) deltaTy = 0.0f;
           matrix.postTranslate(deltaTx, deltaTy);
        }
                
         return false;
    }
    
    @Override
    public void onGestureEnd(final TransformGesture detector) {
        this.savedMatrix.set(this.matrix);
    }

   @Override
    public void onGestureBegin(final TransformGesture detector) {
        this.savedMatrix.set(this.matrix);
    }

    @Override
    public void onGestureUpdate(final TransformGesture detector) {
        // Starting from the snapshot each time keeps cumulative detector values from being applied
        // twice.
        this.matrix.set(this.savedMatrix);                

        if (this.rotationEnabled) {
            // radians to degrees
            final float degrees = detector.getRotation() * 57.29578F;
            this.matrix.postRotate(degrees, detector.getFocusX(), detector.getFocusY());
        }

        if (this.scaleEnabled) {

            final float scale = detector.getScale();
            final float originX = detector.getFocusX();
            final float originY = detector.getFocusY();
            this.matrix.postScale(scale, scale, originX, originY);
            // Clamping right after scaling, with the same focus, keeps zoom within limits before
            // translation is added.
            clampScale(originX, originY);

        }

        if (this.translationEnabled)
            this.matrix.postTranslate(detector.getDeltaX(), detector.getDeltaY());
        
        if (clampTranslation(this.matrix, true, true)) {        
            this.gesture.commit();
        }
        
        notifyMatrixChanged();
    }        
    
    public float getScale() {                 
          this.matrix.getValues(this.values);        
        // Reads only the X scale entry, which equals the zoom factor when the matrix has no
        // rotation.
        return this.values[Matrix.MSCALE_X];
   }
    
    public Matrix getMatrix()
    {
        // Returns the live internal matrix; changes made by the caller alter the controller's
        // state directly.
        return this.matrix;
    }
        
    public boolean isEnabled() {
         return this.enabled;
    }

    public boolean handleTouch(final MotionEvent event) {
         // When disabled, touches are not passed on, so the tracker's pointer state is left as it
         // was.
         if (this.enabled) {                
               return this.gesture.handleTouch(event);
         }
         return false;
    }
    
    protected void notifyMatrixChanged() {
        
         // Refreshes transformedBounds with the image's current screen rectangle.
         this.matrix.mapRect(this.transformedBounds, this.imageBounds);
        
      if (this.listener != null && isEnabled()) {
            this.listener.onMatrixChanged(this.matrix);
       }
      
    }
    
    /**
     * The tracker is reset as well, so the next move starts a fresh gesture from identity.
     */
    public void reset() {
        gesture.reset();
       savedMatrix.reset();
         this.matrix.reset();
        notifyMatrixChanged();
   }

    public void setMatrix(final Matrix matrix) {
        gesture.reset();
       savedMatrix.set(matrix);
         this.matrix.set(matrix);
        notifyMatrixChanged();
   }
    
    public void computeScaleLimits(){
        final float imageWidth =  this.imageBounds.width();
        final float imageHeight = this.imageBounds.height();
        final float boundWidth =  this.limitBounds.width();
        final float boundHeight = this.limitBounds.height();

        // If either width is zero or negative the earlier limits stay.
        if ((imageWidth <= 0) || (boundWidth <= 0)) {
            return;
        }
        
        
        // Picks the scale that makes the image cover the limits. Example: image 400x200 and limit
        // 1000x1000: 400000 > 200000, so minScale = 1000/200 = 5 and the image becomes 2000x1000.
        if (imageWidth * boundHeight > boundWidth * imageHeight)                    
              this.minScale = boundHeight / imageHeight;
        else 
                this.minScale = boundWidth / imageWidth;
        // maxScale can rise to meet minScale but is never lowered here, so a later smaller
        // minScale keeps the raised maximum.
        this.maxScale = Math.max(this.minScale, this.maxScale);
    }
        
    public void setImageBounds(final RectF imageBounds)
    {
        this.imageBounds.set(imageBounds);                
    }        
    
    public void setLimitBounds(final RectF limitBounds)
    {
        this.limitBounds.set(limitBounds);                
    }

    public void setMatrixListener(final MatrixListener listener) {
         this.listener = listener;
    }
    
    public void setViewBounds(final RectF viewBounds)
    {
        this.viewBounds.set(viewBounds);
    }    

    public void fitImage(){
        // Set the image to fit in the viewport        
        final float imageWidth = this.imageBounds.width();
        final float imageHeight = this.imageBounds.height();
        final float boundWidth =  this.viewBounds.width();
        final float boundHeight = this.viewBounds.height();
        
        float offsetScale,offsetPostX = 0.0f,offsetPostY = 0.0f;
        
        this.computeScaleLimits();       
        
        // Same comparison as computeScaleLimits: fill the view and center the overflowing axis.
        // Example: image 400x200 in a 1000x800 view gives scale 4 and offsetX = (1000 - 1600)/2 =
        // -300.
        if (imageWidth * boundHeight > boundWidth * imageHeight) {
            offsetScale = boundHeight / imageHeight;
            offsetPostX = (boundWidth - offsetScale * imageWidth) * 0.5f;
        } else {
            offsetScale = boundWidth / imageWidth;
            offsetPostY = (boundHeight - offsetScale * imageHeight) * 0.5f;
        }
        
        this.matrix.reset();
        this.matrix.postScale(offsetScale, offsetScale);
        this.matrix.postTranslate(offsetPostX, offsetPostY);
        // The next gesture starts from the fitted matrix rather than identity.
        this.savedMatrix.set(this.matrix);
        this.notifyMatrixChanged();
    }
}
