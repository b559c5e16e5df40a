/*
 * Paints the ProxyFrameLayout black-ring painter onto a cover bitmap as one canvas step of the
 * sound-card detail postprocessor. It does so through a single shared instance.
 */
package com.fentenor.pupu.binder.detail;

import android.graphics.Canvas;

import com.fentenor.pupu.util.transform.CanvasOpUtil;
import com.fentenor.pupu.util.transform.CompositeTransform;
import com.fentenor.pupu.view.ProxyFrameLayout;

public final class SoundCardBlurEffect implements CompositeTransform.CanvasOp {
    public final static SoundCardBlurEffect INSTANCE = new SoundCardBlurEffect();

    private SoundCardBlurEffect() {

    }

    @Override
    public final void draw(Canvas canvas, int left, int top, int width, int height) {
        // The bounds arguments are not used; the painter gets only the canvas.
        ProxyFrameLayout.blackRingPainter().accept(canvas);
    }

    @Override
    public String getName() {
        return CanvasOpUtil.getOpName(this);
    }
}
