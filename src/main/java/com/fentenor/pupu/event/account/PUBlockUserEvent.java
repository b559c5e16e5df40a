/*
 * Reports a user id with a boolean for that user's block-list state.
 */
package com.fentenor.pupu.event.account;

/**
 * 	黑名单操作成功事件
 */
public class PUBlockUserEvent {

    public long userId;


    public boolean black;

    public PUBlockUserEvent(long userId, boolean black) {
        this.userId = userId;
        this.black = black;
    }
}
