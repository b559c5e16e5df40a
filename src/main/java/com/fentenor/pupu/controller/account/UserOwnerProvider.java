package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.user.UserProfile2;

/**
 * A user provider read from a UserOwnerHolder by UserOwnerSupplierFactory.
 */
public interface UserOwnerProvider {

    UserProfile2 getUser();
}
