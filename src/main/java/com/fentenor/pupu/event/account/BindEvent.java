/*
 * Event with no fields; only its type carries meaning.
 */
package com.fentenor.pupu.event.account;

public class BindEvent {

    public BindEvent() {

    }
}
