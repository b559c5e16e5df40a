/*
 * Turns two-pointer tracking into transform values: focus from the average start position, pan
 * from the first pointer's movement, and rotation and scale from the vector between the two
 * pointers at start versus now. Tracker down, move and up callbacks are forwarded as gesture
 * begin, update and end. Because all values are measured from the tracker's start positions, a
 * listener applies them to a state saved at begin rather than accumulating them.
 */
package app.zoom.gesture;

import android.view.MotionEvent;

public class TransformGesture implements PointerTracker.PointerListener {
    
    public interface TransformListener {

         void onGestureBegin(TransformGesture detector);
         void onGestureUpdate(TransformGesture detector);
        void onGestureEnd(TransformGesture detector);
   }

    private final PointerTracker tracker;
    private TransformListener listener = null;

    public static TransformGesture create (){        
    	return new TransformGesture(PointerTracker.create());
    }
    
    public TransformGesture (final PointerTracker tracker){
	        
    	this.tracker = tracker;
	this.tracker.setListener(this);
}

    public float getFocusX () {
    	// Uses start positions, so the focus stays fixed for the whole gesture and scaling pivots
    	// at the initial pinch center.
    	return averageOf(this.tracker.getStartX(), this.tracker.getPointerCount());
    }

    public float getFocusY () {
    	return averageOf(this.tracker.getStartY(), this.tracker.getPointerCount());
    }
    
    public float getDeltaX() {
    	// Pan follows only the first tracked pointer.
    	return tracker.getCurrentX()[0] - tracker.getStartX()[0];
    }
    
    public float getDeltaY() {
    	return tracker.getCurrentY()[0] - tracker.getStartY()[0];
    }
    
    public float getRotation ()
    {
      if (tracker.getPointerCount() < 2) {
    	  return 0.0f;
      }

      final float originStartX = tracker.getStartX()[1] - tracker.getStartX()[0];
      final float originStartY = tracker.getStartY()[1] - tracker.getStartY()[0];
      final float originCurrentX = tracker.getCurrentX()[1] - tracker.getCurrentX()[0];
      final float originCurrentY = tracker.getCurrentY()[1] - tracker.getCurrentY()[0];
      final float angleStart = (float)Math.atan2(originStartY, originStartX);
      final float angleCurrent = (float)Math.atan2(originCurrentY, originCurrentX);

      final double angleDelta = angleCurrent - angleStart;
      // Wrapping through sin and cos keeps the result in -π..π. Example: start 170°, now -170°
      // gives a raw -340° that becomes 20°.
      return (float)Math.atan2(Math.sin(angleDelta), Math.cos(angleDelta));
    }

    public float getScale()
    {
    	if (tracker.getPointerCount() < 2) {
    		return 1.0f;
    	}

    	final float originStartX = tracker.getStartX()[1] - tracker.getStartX()[0];
    	final float originStartY = tracker.getStartY()[1] - tracker.getStartY()[0];
    	final float originCurrentX = tracker.getCurrentX()[1] - tracker.getCurrentX()[0];
    	final float originCurrentY = tracker.getCurrentY()[1] - tracker.getCurrentY()[0];
    	final float distanceStart = (float)Math.hypot(originStartX, originStartY);
    	final float distanceCurrent = (float)Math.hypot(originCurrentX, originCurrentY);

    	// Example: start distance 100, now 150 gives 1.5. Coincident start points give a zero
    	// divisor, so float division yields infinity or NaN rather than an exception.
    	return distanceCurrent / distanceStart;
    }
    
    @Override
    public void onPointerDown(final PointerTracker tracker_)
    {
    	if (this.listener != null) {
    	      this.listener.onGestureBegin(this);
    	    }
    }
    
    @Override
    public void onPointerMove(final PointerTracker tracker_)
    {
    	if (this.listener != null) {
    	      this.listener.onGestureUpdate(this);
    	    }
    }
    
    @Override
    public void onPointerUp(final PointerTracker tracker_)
    {    	
    	if (this.listener != null) {
    	      this.listener.onGestureEnd(this);
    	    }
    }    
    
    public boolean handleTouch(final MotionEvent event)
    {
    	return tracker.handleEvent(event);
    }
	
	public void reset ()
	{
		this.tracker.reset();
	}
	
	public void commit ()
	{
		// Makes the current positions the new start, so later values are measured from this point.
		this.tracker.commitStart();
	}
    
    private float averageOf(float[] values, int pointerCount) {
        
    	float avg = 0.0f;

        for (int i = 0; i < pointerCount; ++i) {
        	avg += values[i];
   	}
        
        // Averages the first pointerCount entries; no pointers gives 0.
        avg = (pointerCount > 0) ? avg / pointerCount : 0.0f;                
           
        return avg;            
    }
    
    public void setListener (final TransformListener listener)
    {
    	this.listener = listener;
    }
}
