/*
 * Empty event; its type alone carries the unbind signal.
 */
package com.fentenor.pupu.event.account;

public class AccountUnbindEvent {

    public AccountUnbindEvent() {

    }
}
