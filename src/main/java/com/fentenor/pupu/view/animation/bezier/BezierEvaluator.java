/*
 * Evaluates one point along a path segment for a value animator. The segment starts at p0's end
 * point, and p3's type picks a cubic, quadratic or linear Bézier formula, or a jump straight to
 * p3's end. Each result is returned as a new move-type point.
 */
package com.fentenor.pupu.view.animation.bezier;

import android.animation.TypeEvaluator;

public class BezierEvaluator implements TypeEvaluator<BezierPoint> {

    @Override
    public BezierPoint evaluate(float t, BezierPoint p0, BezierPoint p3) {
        final float f = 1 - t;
        float x = 0;
        float y = 0;
        // The cubic case uses both of p3's control points; at t=0.5 the weights on start, control
        // 1, control 2 and end are 1/8, 3/8, 3/8 and 1/8.
        if (p3.type == 3) {
            x =
                    f*f*f*p0.endX+3*f*f*t*p3.control1X+3*f*t*t*p3.control2X+t*t*t*p3.endX;
            y =
                    f*f*f*p0.endY+3*f*f*t*p3.control1Y+3*f*t*t*p3.control2Y+t*t*t*p3.endY;
        } else if (p3.type == 2) {
            x = f * f * p0.endX + 2 * t * f * p3.control1X + t * t * p3.endX;
            y = f * f * p0.endY + 2 * t * f * p3.control1Y + t * t * p3.endY;
        } else if (p3.type == 1) {
            // A line segment is the straight blend of the two ends, so t=0.25 lies a quarter of
            // the way from p0 to p3.
            x = p0.endX + t * (p3.endX - p0.endX);
            y = p0.endY + t * (p3.endY - p0.endY);
        } else {
            // Type 0 and any unknown type ignore t and snap to p3's end.
            x = p3.endX;
            y = p3.endY;
        }

        return BezierPoint.moveTo(x, y);
    }
}
