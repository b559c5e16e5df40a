/*
 * Field-less event for a completed profile edit.
 */
package com.fentenor.pupu.event.account;

/**
 * 	编辑用户资料的事件
 */
public class UpdateProfileEvent {


    public UpdateProfileEvent() {
    }
}
