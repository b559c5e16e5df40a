/*
 * Field-less event marking an email verification send.
 */
package com.fentenor.pupu.event.account;

public class SendEmailVerificationEvent {

    public SendEmailVerificationEvent() {

    }
}
