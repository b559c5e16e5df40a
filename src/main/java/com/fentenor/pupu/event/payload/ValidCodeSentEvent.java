package com.fentenor.pupu.event.payload;

/**
 * Posted once the server has sent a verification code.
 */
public class ValidCodeSentEvent {
}
