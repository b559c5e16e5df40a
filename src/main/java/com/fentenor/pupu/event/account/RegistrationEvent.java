/*
 * Empty event; the type alone signals a registration.
 */
package com.fentenor.pupu.event.account;

/*
 * 登录/注册事件
 */
public class RegistrationEvent {

    public RegistrationEvent() {

    }
}
