/*
 * Holds one path segment: a type code, its end point and up to two control points, which
 * BezierEvaluator reads when interpolating toward this point. The static factories build move
 * (type 0) and quadratic (type 2) points.
 */
package com.fentenor.pupu.view.animation.bezier;

public class BezierPoint {

    public int type; // 0: move, 1: line, 2: quadto, 3:curveto

    public float endX;
    public float endY;
    public float control1X;
    public float control1Y;
    public float control2X;
    public float control2Y;

    /**
     * Control points stay 0, so this constructor suits only types that ignore them, move and line.
     */
    public BezierPoint(int type, float endX, float endY) {
        this.endX = endX;
        this.endY = endY;
        this.type = type;
    }

    public static BezierPoint moveTo(float x, float y) {
        return new BezierPoint(0, x, y);
    }

    public static BezierPoint quadTo(float c1X, float c1Y, float x, float y) {
        return new BezierPoint(c1X, c1Y, x, y);
    }

    /**
     * Always produces type 2 and leaves the second control point at 0, which the quadratic formula
     * never reads.
     */
    public BezierPoint(float c1X, float c1Y, float x, float y) {
        this.endX = x;
        this.endY = y;
        this.control1X = c1X;
        this.control1Y = c1Y;
        this.type = 2;
    }
}
