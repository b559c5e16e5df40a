/*
 * Crops a source bitmap to a rectangle given in view coordinates by mapping it back through the
 * display matrix into bitmap pixels. The cut runs in an AsyncTask: onClipStarted is delivered
 * before the background work and onClipped after it, both on the thread that runs the task's pre
 * and post steps. The output is scaled down so its longest side is at most maxSize. Callers
 * construct the clipper with the bitmap, matrix, rectangle and listener, optionally set the size
 * limit, then call clip.
 */
package app.zoom.clip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.AsyncTask;

public class BitmapClipper {

	private class ClipTask extends AsyncTask<ClipResult, String, ClipResult> {

		/**
		 * Snapshot taken when the task object is created, so rectangle changes after that point no
		 * longer affect this crop.
		 */
		private final RectF clipRect = new RectF(BitmapClipper.this.clipRect);

		@Override
		protected ClipResult doInBackground (ClipResult... params) {

			ClipResult result = params[0];

			if (clipRect.isEmpty() || source == null) {
				// With nothing to crop, null is returned and onPostExecute skips the listener, so
				// onClipped never fires.
				return null;
			}

			// Mapping the empty rectangle at (0,0) yields the screen position of the bitmap's
			// top-left corner, i.e. the matrix translation when there is no rotation.
			RectF mappedImageRect = new RectF();
			matrix.mapRect(mappedImageRect);

			final float[] matrixValues = new float[9];
			matrix.getValues(matrixValues);
			// Only the Y scale is read and used for both axes, so the math holds for uniform,
			// unrotated matrices. Example: clip left 100, image origin at -200, scale 2 gives
			// startX = 300/2 = 150 bitmap pixels.
			float scale = matrixValues[Matrix.MSCALE_Y];
			int startX = (int)((clipRect.left - mappedImageRect.left)/scale);
			int startY = (int)((clipRect.top - mappedImageRect.top)/scale);
			int cropWidth = (int)(clipRect.width()/scale);
			int cropHeight = (int)(clipRect.height()/scale);

			final float maxDimension = Math.max(cropWidth, cropHeight);
			float resizeScale = 1.0f;
			// Example: a 2000x1500 pixel crop with maxSize 1080 gives resizeScale 0.54 and a
			// 1080x810 output; crops already within the limit stay at scale 1.
			if (maxDimension > maxSize)
				resizeScale = maxSize/maxDimension;

			final Matrix outputMatrix = new Matrix();
			// Scaling first and then translating by the scaled start moves the crop's top-left
			// bitmap pixel to the output's origin.
			outputMatrix.postScale(resizeScale, resizeScale, 0.0f, 0.0f);
			outputMatrix.postTranslate(-startX*resizeScale, -startY*resizeScale);           

			final Canvas canvas = new Canvas();
			Paint paint = new Paint();
			paint.setAntiAlias(true);                    

            // Dimensions are truncated to whole pixels, so a crop can lose up to one pixel per
            // side.
            final Bitmap outputBitmap = Bitmap.createBitmap((int)(cropWidth*resizeScale), (int)(cropHeight*resizeScale), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(outputBitmap);
            canvas.drawBitmap(source, outputMatrix, paint);
            result.setBitmap(outputBitmap);

			return result;
		}

		@Override
		protected void onPostExecute(ClipResult result) {

			if (result != null) {
				if (listener != null)                    
					listener.onClipped(result);
			}
		}

		@Override
		protected void onPreExecute() {            
			if (listener != null)                
				listener.onClipStarted();            
		}        
	}

	/**
	 * Lets callers implement only onClipped; onClipStarted does nothing.
	 */
	public abstract static class ClipListenerAdapter implements ClipListener {

		@Override
		public void onClipStarted() { }		
	}

	public interface ClipListener {

		void onClipStarted ();
		void onClipped (ClipResult result);        
	}

	
	private Matrix matrix = new Matrix();
	private RectF clipRect = new RectF();
	private ClipListener listener;
	private Bitmap source;
	private int maxSize = 1080;
	/**
	 * Supplies a distinct id for each clip call on this instance.
	 */
	private long nextId = 0;
	
	private ClipTask task;

	public BitmapClipper(final Bitmap original, final Matrix matrix, final RectF rect, final ClipListener listener) { 
		source = original;			
		// Keeps the caller's rect itself, while the matrix is copied. Changes to the rect before
		// clip is called alter the crop.
		clipRect = rect;			
		this.matrix.set(matrix);				
		this.listener = listener; 
	}

	public void clip ()
	{					
		clipWithId(nextId++);
	}

	public void clipWithId (long id)
	{
		// An AsyncTask can run only once, so a new task is made unless the current one has never
		// been started; each new task also re-snapshots clipRect.
		if (task == null || task.getStatus() != AsyncTask.Status.PENDING) {

			task = new ClipTask();
		}		
		
		ClipResult result = new ClipResult(id);		        
		// Runs doInBackground on a background thread; maxSize and source are read from this object
		// when that work runs.
		task.execute(result);
	}

	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}	
}
