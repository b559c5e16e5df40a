/*
 * Maps animation progress t to an elastic ease-out: a sine with period 0.2 damped by 2^(-10t),
 * plus 1, so t=0 gives 0 and the output swings around 1 while settling toward it.
 */
package com.fentenor.pupu.view.animation;

import android.view.animation.Interpolator;

/**
 * Resilient effect
 */
public class ElasticOutInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float t) {
        return (float) (Math.pow(2, -10 * t) * Math.sin((t - 0.05F) * (2 * Math.PI) / (4 * 0.05F)) + 1);
    }

}
