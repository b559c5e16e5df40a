/*
 * Carries one message string for an alert dialog shown to the user.
 */
package com.fentenor.pupu.event;

/*
 * 请求弹出弹窗提醒用户的事件
 */
public class PUAlertEvent {

    public String message;

    public PUAlertEvent(String message) {
        this.message = message;
    }
}
