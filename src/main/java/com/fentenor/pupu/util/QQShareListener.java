/*
 * Result callback for QQ and QZone shares. Success posts an enabled Flag as a sticky event on the
 * app event bus. Failure posts a disabled Flag and shows the share-error message on the given
 * activity, and cancelling does nothing.
 */
package com.fentenor.pupu.util;

import android.app.Activity;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.flag.Flag;
import com.fentenor.pupu.view.CroutonHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class QQShareListener implements IUiListener {

    final Activity activity;

    QQShareListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object o) {
        ServiceFacade.eventBus().postSticky(Flag.createEnabled());
    }

    @Override
    public void onError(UiError uiError) {
        ServiceFacade.eventBus().postSticky(Flag.createDisabled());
        CroutonHelper.showMessage(activity, activity.getString(R.string.share_error));
    }

    @Override
    public void onCancel() {}
}
