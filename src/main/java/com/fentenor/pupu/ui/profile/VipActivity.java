/*
 * Membership screen. onCreate builds the view, binds the current account and hands the view three
 * callbacks, which open the recruit dossier, the premium guide or pay screen, and user renewal
 * through the navigator. Results come back in onActivityResult: the dossier result rebinds the
 * account, and other results go home.
 */
package com.fentenor.pupu.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.user.UserOwner;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.ui.home.PUHomeActivity;
import com.fentenor.pupu.util.DeepLinkRouter;

public class VipActivity extends AmuletDetailScreen {

    private final VipNavigator navigator = VipNavigation.createNavigator(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean resultOk = isResultOk(resultCode);
        // Request code 4 is the recruit dossier launch. On OK, the screen reports OK to its own
        // caller and rebinds the account. Any other code, for example 2 from premium pay, sends
        // the user to the home activity on OK.
        switch (requestCode) {
            default:
                if (resultOk) {
                    DeepLinkRouter.launchActivity(this, PUHomeActivity.class);
                }
                break;
            case 4:
                if (resultOk) {
                    setResult(RESULT_OK);
                    presenter.bindUser(ServiceHolder.getAccount());
                }
                break;
        }
    }

    private VipView presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = VipViewFactory.create(this);
        setContentView(presenter.getRoot());
        presenter.bindUser(ServiceHolder.getAccount());
        presenter.setListener(VipActionsFactory.create(
                () -> navigator.startRecruitDossier(ServiceHolder.getTimestamp()),
                () -> {
                    // Premium users are sent to the guide; everyone else goes to the payment
                    // screen.
                    if (ServiceHolder.getAccount().getPremiumInfo().isPremium()) {
                        navigator.startPremiumGuide();
                    } else {
                        navigator.startPremiumPay();
                    }
                },
                navigator::startUserRenewal
        ));

    }

    interface VipNavigator {

        Activity getActivity();

        void startUserRenewal();

        void startPremiumGuide();

        void startPremiumPay();

        void startRecruitDossier(long timeStamp);
    }

    interface VipView {

        View getRoot();

        void bindUser(UserOwner user);

        void setListener(VipViewListener listener);

        interface VipViewListener {

            void onRenewClick();

            void onGuideClick();

            void onPayClick();

        }
    }

}
