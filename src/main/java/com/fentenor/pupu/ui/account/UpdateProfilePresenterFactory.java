/*
 * Creates the profile presenter from outside its package; the typed view supplier is handed on to
 * a constructor that takes it raw.
 */
package com.fentenor.pupu.ui.account;

import com.fentenor.pupu.util.function.ValueSupplier;

public final class UpdateProfilePresenterFactory {
    public static UpdateProfileActivity.ProfilePresenter create(
            UpdateProfileActivity activity,
            ValueSupplier<UpdateProfileActivity.ProfileView> viewRef) {
        return new UpdateProfilePresenter(activity, viewRef);
    }
}
