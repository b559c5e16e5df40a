/*
 * Carries a single int count, passed in at construction and publicly writable.
 */
package com.fentenor.pupu.event.message;

public class PUUnreadMessageEvent {

    public int count;

    public PUUnreadMessageEvent(int count) {
        this.count = count;
    }

}
