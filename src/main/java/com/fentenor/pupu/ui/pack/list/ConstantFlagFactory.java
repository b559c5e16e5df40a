/*
 * Wraps a fixed boolean in a BackHandler whose every call returns that same value.
 */
package com.fentenor.pupu.ui.pack.list;

public final class ConstantFlagFactory {

    public static HomeMineFragment.BackHandler constantFlag(boolean systemHandled) {
        return () -> systemHandled;
    }
}
