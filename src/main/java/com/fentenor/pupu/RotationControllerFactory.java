/*
 * Wraps a view in RotationControllerImpl behind the RotationController interface.
 */
package com.fentenor.pupu;

import android.view.View;

public final class RotationControllerFactory {
    public static RotationController create(View view) {
        return new RotationControllerImpl(view);
    }
}
