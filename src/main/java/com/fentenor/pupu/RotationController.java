/*
 * Declares start, pause and reset controls for a rotation animation.
 */
package com.fentenor.pupu;

public interface RotationController {

    void pause();

    void resetRotation();

    void start();
}
