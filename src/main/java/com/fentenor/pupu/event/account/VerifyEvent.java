/*
 * Data-free event; subscribers react to the type alone.
 */
package com.fentenor.pupu.event.account;

public class VerifyEvent {

    public VerifyEvent() {

    }
}
