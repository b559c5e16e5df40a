/*
 * A ProfileJob preset to the "profile" action, so its execute has an action to send.
 */
package com.fentenor.pupu.controller.account;

public class DefaultProfileJob extends ProfileJob {

    public DefaultProfileJob() {
        useProfileAction();
    }
}
