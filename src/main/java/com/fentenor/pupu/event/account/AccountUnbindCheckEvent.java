/*
 * Reports an unbind check result as a numeric verify status plus a message.
 */
package com.fentenor.pupu.event.account;

public class AccountUnbindCheckEvent {

    private int verifyStatus;
    private String message;

    public AccountUnbindCheckEvent(int verifyStatus, String message) {
        this.verifyStatus = verifyStatus;
        this.message = message;
    }

    public boolean isVerified() {
        // Only a status of exactly 1 counts as verified; 0 or any other value returns false.
        return verifyStatus == 1;
    }
    public String getMessage() {
        return message;
    }
}
