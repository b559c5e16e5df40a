/*
 * Wormhole screen. onCreate builds the view, shows the session profile, starts the icon rotation,
 * wires two listeners and queues a session refresh; the resulting PasskeyResponse fills in the
 * passkey text. Tapping the text copies whatever it currently shows to the clipboard. The confirm
 * action asks first, then queues a session login with the "renew" argument.
 */
package com.fentenor.pupu.ui.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.api.account.PasskeyResponse;
import com.fentenor.pupu.user.UserProfile;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.util.UiUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WormholeActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, WormholeActivity.class);
    }

    interface WormholeView {

        View getRootView();

        void bindListeners(WormholeViewListener viewListener);

        void startRotation();

        void setRefreshText(String passkey);

        void showRefreshDialog(DialogInterface.OnClickListener onClickListener);

        void bindWormhole(UserProfile profile);

        CharSequence getRefreshText();


        interface WormholeViewListener {

            void onRefresh();

            void onConfirm();
        }
    }

    private WormholeView wormholeView;

    public void refreshWormhole() {
        hideSoftInput();
        // Copies the displayed text, so before the first PasskeyResponse arrives it copies the
        // layout's initial text.
        UiUtils.copyToClipboard(this, wormholeView.getRefreshText());
    }

    public void confirmRefresh() {
        wormholeView.showRefreshDialog((dialog, which) -> {
            hideProgress();
            ServiceFacade.getInstance().enqueueSessionLogin("renew");
            // The positive-button listener dismisses the dialog itself after queuing the request.
            dialog.dismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wormholeView = WormholeViewFactory.createWormholeView(this);
        setContentView(wormholeView.getRootView());
        UserProfile user = ServiceHolder.getSession();
        wormholeView.bindWormhole(user);
        wormholeView.startRotation();
        wormholeView.bindListeners(new WormholeView.WormholeViewListener() {

            @Override
            public void onRefresh() {
                refreshWormhole();
            }

            @Override
            public void onConfirm() {
                confirmRefresh();
            }
        });

        hideProgress();
        ServiceFacade.getInstance().enqueueSessionRefresh();
    }


    /**
     * Main-thread event handler; each later PasskeyResponse overwrites the shown passkey.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PasskeyResponse response) {
        hideLoading();
        wormholeView.setRefreshText(response.getPasskey());
    }

}
