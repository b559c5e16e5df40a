/*
 * Renewal screen that reads the premium status once at creation and builds a presenter that loads
 * the content and reports payment success. On success a message is shown. Premium users then get
 * RESULT_OK after 600 ms, while others see a done dialog that opens home.
 */
package com.fentenor.pupu.ui.account;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.service.user.PackageFeedHolder;
import com.fentenor.pupu.model.Premium;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.ui.home.PUHomeActivity;
import com.fentenor.pupu.util.DeepLinkRouter;
import com.fentenor.pupu.util.NullableValue;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.CroutonHelper;

public class UserRenewalActivity extends AmuletDetailScreen {

    private RenewalView view;
    private RenewalPresenter presenter;
    /**
     * Read once in onCreate; later changes to the status are not picked up.
     */
    private boolean premium;

    protected void onPaySuccess() {
        CroutonHelper.showText(this, R.string.code_success);
        if (premium) {
            UiUtils.runDelayedForActivity(this, 600L, () -> {
                setResult(RESULT_OK);
                finish();
            });
        } else {
            // The dialog's action opens the home activity and finishes this one without setting a
            // result.
            UiUtils.showRegisterDoneDialog(this, () -> {
                DeepLinkRouter.launchActivity(this, PUHomeActivity.class);
                finish();
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        view = UserRenewalViewFactory.create(this);
        setContentView(view.getView());

        // orElse(FALSE) makes the flag false when the chain from feed to premium info to isPremium
        // yields no value.
        premium = NullableValue.of(ServiceHolder.getFeed())
                .map(PackageFeedHolder::getPremiumInfo)
                .map(Premium::isPremium)
                .orElse(Boolean.FALSE);

        // onPaySuccess is passed as a method reference, so a subclass override such as
        // RegisterUserRenewalActivity's runs instead.
        presenter = UserRenewalCallbackFactory.create(this, view, this::onPaySuccess);
        presenter.load();
    }

    interface RenewalView {
        View getView();

        void showFragment(Fragment fragment);
    }

    interface RenewalPresenter {
        void load();
    }
}
