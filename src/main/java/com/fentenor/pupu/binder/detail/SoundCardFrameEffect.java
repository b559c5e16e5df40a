/*
 * Applies the ProxyFrameLayout circle-clip painter as one canvas step of the sound-card detail
 * cover postprocessor. It is exposed as a single shared instance behind a private constructor.
 */
package com.fentenor.pupu.binder.detail;

import android.graphics.Canvas;

import com.fentenor.pupu.util.transform.CanvasOpUtil;
import com.fentenor.pupu.util.transform.CompositeTransform;
import com.fentenor.pupu.view.ProxyFrameLayout;

public final class SoundCardFrameEffect implements CompositeTransform.CanvasOp {
    public final static SoundCardFrameEffect INSTANCE = new SoundCardFrameEffect();

    private SoundCardFrameEffect() {

    }

    @Override
    public final void draw(Canvas canvas, int left, int top, int width, int height) {
        // Only the canvas reaches the painter; left, top, width and height are ignored.
        ProxyFrameLayout.circleClipPainter().accept(canvas);
    }

    @Override
    public String getName() {
        return CanvasOpUtil.getOpName(this);
    }
}
