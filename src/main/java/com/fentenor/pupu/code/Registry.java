/*
 * Eagerly created singleton with no state: getInstance always returns the one instance made at
 * class load.
 */
package com.fentenor.pupu.code;

public class Registry {
    private static final Registry instance = new Registry();

    private Registry() {
    }

    public static Registry getInstance() {
        return instance;
    }
}
