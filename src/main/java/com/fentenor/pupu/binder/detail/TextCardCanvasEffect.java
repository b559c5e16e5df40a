/*
 * Paints the ProxyFrameLayout translucent-ring painter as the canvas step passed with the circular
 * crop in the sound-card list item's cover postprocessor. It is exposed as one shared instance.
 */
package com.fentenor.pupu.binder.detail;

import android.graphics.Canvas;

import com.fentenor.pupu.util.transform.CanvasOpUtil;
import com.fentenor.pupu.util.transform.CompositeTransform;
import com.fentenor.pupu.view.ProxyFrameLayout;

public final class TextCardCanvasEffect implements CompositeTransform.CanvasOp {
    public final static TextCardCanvasEffect INSTANCE = new TextCardCanvasEffect();

    private TextCardCanvasEffect() {

    }

    @Override
    public final void draw(Canvas canvas, int left, int top, int width, int height) {
        // Bounds are ignored; the painter sees only the canvas, so the output matches
        // SoundCardRingEffect.
        ProxyFrameLayout.translucentRingPainter().accept(canvas);
    }

    @Override
    public String getName() {
        return CanvasOpUtil.getOpName(this);
    }
}
