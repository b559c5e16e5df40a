package app.zoom;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZoomImageViewTest {

    /** A 400x300 image laid out in an 800x800 view is scaled to cover it and centred. */
    @Test
    public void fitsTheImageToCoverTheView() {
        ZoomImageView view = new ZoomImageView(RuntimeEnvironment.getApplication(), null);
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, 800);
        view.setImageBitmap(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));

        float[] values = new float[9];
        view.matrix.getValues(values);
        assertEquals(800f / 300f, values[Matrix.MSCALE_X], 1e-3);
        assertEquals((800f - 800f / 300f * 400f) / 2f, values[Matrix.MTRANS_X], 1e-2);
        assertEquals(0f, values[Matrix.MTRANS_Y], 1e-3);
    }
}
