package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.user.UserOwner;

/**
 * A package-level user accessor, implemented by UserOwnerSupplierFactory over a holder.
 */
public interface UserOwnerProvider {

    UserOwner getUser();
}
