/*
 * Carries the cropped bitmap from the background task to the listener; the bitmap stays null until
 * the task sets it.
 */
package app.zoom.clip;

import android.graphics.Bitmap;

public class ClipResult {
    
    private Bitmap bitmap;
    
    public ClipResult (long id) { }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
