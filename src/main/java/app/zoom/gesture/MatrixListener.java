/*
 * Receives the controller's matrix after every change; the controller passes its own live
 * instance, so keeping it requires a copy.
 */
package app.zoom.gesture;

import android.graphics.Matrix;

public interface MatrixListener {
    
	void onMatrixChanged(Matrix matrix);
}
