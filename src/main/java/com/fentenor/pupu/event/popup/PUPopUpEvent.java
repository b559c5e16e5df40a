/*
 * Carries one int type. TYPE_NONE, TYPE_STONE and TYPE_CARD name the values 0, 1 and 2.
 */
package com.fentenor.pupu.event.popup;

public class PUPopUpEvent {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_STONE = 1;
    public static final int TYPE_CARD = 2;

    public int type;

    public PUPopUpEvent(int type) {
        this.type = type;
    }

}
