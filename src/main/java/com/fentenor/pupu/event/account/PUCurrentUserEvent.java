/*
 * Carries the current account's own PUUser in a public field.
 */
package com.fentenor.pupu.event.account;

import com.fentenor.pupu.model.PUUser;

/**
 * 	获取自身账户信息的事件
 */
public class PUCurrentUserEvent {

    public PUUser user;

    public PUCurrentUserEvent(PUUser user) {
        this.user = user;
    }
}
