/*
 * Tracks the first two pointers of a touch stream, recording each one's start and current
 * position. Any pointer going down or up ends the current gesture and restarts tracking with the
 * pointers that remain, so start values are always measured from the last change in the pointer
 * set. The listener receives down, move and up callbacks, and the active flag makes down and up
 * strictly alternate. commitStart moves the start positions to the current ones by ending and
 * beginning the gesture again.
 */
package app.zoom.gesture;

import android.view.MotionEvent;

public class PointerTracker {

    public interface PointerListener {
        
    	void onPointerDown(PointerTracker detector);
        void onPointerMove(PointerTracker detector);
        void onPointerUp(PointerTracker detector);
    }
        
    /**
     * True between a delivered onPointerDown and the matching onPointerUp.
     */
    private boolean active;
    private int pointerCount;
    /**
     * Pointer ids, -1 when unused; moves look pointers up by id because pointer indexes shift as
     * fingers lift.
     */
    private final int[] pointerIds = new int[2];
    private final float[] startX = new float[2];
    private final float[] startY = new float[2];
    private final float[] currentX = new float[2];
    private final float[] currentY = new float[2];
    private PointerListener listener = null;
        
    
    // skips the pointer that is going up; -1 when there is no such pointer
    private int remapIndex(MotionEvent event, int i) {
        
    	// Example: three pointers with index 0 lifting map i=0 to 1 and i=1 to 2; two pointers
    	// with index 1 lifting map i=1 to 2, which is out of range and gives -1.
    	int nPointers = event.getPointerCount();
        int action = event.getActionMasked();
        int removingPointerIndex = event.getActionIndex();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) && (i >= removingPointerIndex)) {
            i += 1;
    	}
        return (i >= nPointers) ? -1 : i;
    }
    
    public static PointerTracker create ()
    {
    	return new PointerTracker();
    }
    
    public PointerTracker (){        
    	reset();
    }
            
	/**
	 * These getters return the internal arrays; entries at or beyond getPointerCount keep stale
	 * values.
	 */
	public float[] getCurrentX() {
		return currentX;
	}

	public float[] getCurrentY() {
		return currentY;
	}
	
	public int getPointerCount() {
		return pointerCount;
	}

	public float[] getStartX() {
		return startX;
	}

	public float[] getStartY() {
		return startY;
	}

	private void notifyDown() {
    				
    	if (!this.active) {            
    		this.active = true;            
    		if (this.listener != null)
    			this.listener.onPointerDown(this);
        }
    }
    
    private void notifyUp() {
    	
        if (this.active) {            
        	this.active = false;            
        	if (this.listener != null)
        		this.listener.onPointerUp(this);
        }
    }
    
	public boolean handleEvent (MotionEvent event)
	{
	       switch (event.getActionMasked()) {              
	       case MotionEvent.ACTION_DOWN:
	       case MotionEvent.ACTION_POINTER_DOWN:

	            // On a new finger, a gesture already in progress is ended and restarted from the
	            // new positions; on the very first ACTION_DOWN it was not active, so no begin
	            // fires here.
	            final boolean isActive = this.active;
	            notifyUp();
	            reset();
	            // Only the first two pointers are recorded; further fingers are ignored.
	            for (int i = 0; i < 2; i++) {
	                 int pointerIndex = remapIndex(event, i);
	                  if (pointerIndex != -1) {
	                       int id = event.getPointerId(pointerIndex);
	                       this.pointerIds[i] = id;
	                       this.startX[i] = event.getX(pointerIndex);
	                       this.startY[i] = event.getY(pointerIndex);
	                       this.currentX[i] = startX[i];
	                       this.currentY[i] = startY[i];
	                       this.pointerCount++;
	                  } else {
	                     break;
	                  }
	             }

	               if (isActive && this.pointerCount > 0) {
	                 notifyDown();
	            }
	               return true;
	           case MotionEvent.ACTION_MOVE:
	           for (int i = 0; i < 2; i++) {
	                 // A tracked pointer missing from the event keeps its previous position.
	                 int pointerIndex = event.findPointerIndex(this.pointerIds[i]);
	                 if (pointerIndex != -1) {
	                       this.currentX[i] = event.getX(pointerIndex);
	                       this.currentY[i] = event.getY(pointerIndex);
	                   }
	               }

	             // The first move after a reset begins the gesture, and the same call then
	             // delivers that move.
	             if (!this.active) 
	             notifyDown();

	               if (this.active && this.listener != null) {
	               this.listener.onPointerMove(this);
	               }

	             return true;
	           case MotionEvent.ACTION_CANCEL:
	             notifyUp();
	               reset();

	             return true;
	        case MotionEvent.ACTION_POINTER_UP:
	           case MotionEvent.ACTION_UP:
	           // Remaining pointers become the new starts; after ACTION_UP of the last finger the
	           // remapped index is -1, so the count stays 0 and no new begin fires.
	           final boolean isActive_ = this.active;
	         notifyUp();
	           reset();

	           for (int i = 0; i < 2; i++) {
	                 int pointerIndex = remapIndex(event, i);
	                 if (pointerIndex != -1) {
	                       int id = event.getPointerId(pointerIndex);
	                       this.pointerIds[i] = id;
	                        this.startX[i] = event.getX(pointerIndex);
	                       this.startY[i] = event.getY(pointerIndex);
	                       this.currentX[i] = startX[i];
	                       this.currentY[i] = startY[i];
	                       this.pointerCount++;
	                   } else {
	                     break;
	                   }
	               }

	         if (isActive_ && this.pointerCount > 0) {
	             notifyDown();
	               }

	         return true;
	         }

	       // Other actions are consumed without changing state.
	       return true;
	}
	
	public void reset ()
	{
		// Positions are left as they were; only the active flag, count and ids are cleared.
		this.active = false;
	    this.pointerCount = 0;
	    for (int i = 0; i < 2; i++) {
	    	this.pointerIds[i] = -1;
		}
	}
	
	/**
	 * Ending then beginning lets a listener take a new snapshot while start positions move to the
	 * current ones.
	 */
	public void commitStart ()
	{
	   if(!this.active)
	    	return;
		   
	   notifyUp();
	    
	   for (int i = 0; i < 2; i++) {
	     this.startX[i] = this.currentX[i];
	     this.startY[i] = this.currentY[i];
	    }

	    notifyDown();
	}
	
	public void setListener (PointerListener listener)
	{
		this.listener = listener;
	}
}
