/*
 * Event with no data; its class is the only payload.
 */
package com.fentenor.pupu.event.account;

public class VerificationEvent {

    public VerificationEvent() {

    }
}
