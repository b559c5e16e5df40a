/*
 * Empty marker type; with no fields, the class itself is the whole message.
 */
package com.fentenor.pupu.event.account;

public class PUWechatAuthFailedEvent {

}
