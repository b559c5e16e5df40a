package com.fentenor.pupu.event.pack;

/**
 * passport pay 成功之后发的通知
 *
 */
public class PassportPayEvent {
}
