/*
 * Collects move points and quadratic curves in insertion order; getPoints returns the backing list
 * itself, so callers see later additions.
 */
package com.fentenor.pupu.view.animation.bezier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CurvePath {

    private final List<BezierPoint> points = new ArrayList<>();

    public Collection<BezierPoint> getPoints() {
        return points;
    }

    public void addPoint(float x, float y) {
        points.add(BezierPoint.moveTo(x, y));
    }

    public void addCurve(float ctrlX, float ctrlY, float x, float y) {
        points.add(BezierPoint.quadTo(ctrlX, ctrlY, x, y));
    }

}
