/*
 * Field-less event marking a mobile verification send.
 */
package com.fentenor.pupu.event.account;

public class SendMobileVerificationEvent {

    public SendMobileVerificationEvent() {

    }
}
