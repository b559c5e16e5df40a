/*
 * Event type for a card pack unlock, carrying one private message field.
 */
package com.fentenor.pupu.event.account;

/*
 * 卡包解锁
 */
public class UnlockMultiplecardEvent {

    private String message;
}
