/*
 * Registration screen that wires a view from RegisterViewFactory to a presenter from
 * RegisterPresenters, with the presenter doubling as the view's click listener. The presenter is
 * registered on the service event bus only while the screen is resumed. Activity results and
 * failure events are forwarded to the presenter after the base class has handled them.
 */
package com.fentenor.pupu.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.model.PayType;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.SimpleLifecycleObserver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity
        extends AmuletDetailScreen {

    private RegisterView view;
    private RegisterPresenter presenter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base class handles the result first; the presenter then sees every request code,
        // with no filtering here.
        presenter.handleResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view must exist before the presenter, because the presenter is built with it and
        // then set as its listener.
        view = RegisterViewFactory.createRegisterView(this);
        setContentView(view.getRootView());
        presenter = RegisterPresenters.createRegisterPresenter(this, RegisterNavigation.createNavigator(this), view);
        view.setListener(presenter);

        SimpleLifecycleObserver.Builder builder = SimpleLifecycleObserver.builder();
        // Registration follows resume and pause, so bus events posted while the screen is paused
        // do not reach the presenter.
        builder.setResumeAction(() -> ServiceFacade.eventBus().register(presenter));
        builder.setPauseAction(() -> ServiceFacade.eventBus().unregister(presenter));
        getLifecycle().addObserver(builder.build());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(EventFailed event) {
        // Each failure goes first to the base handler and then to the presenter.
        super.onEvent(event);
        presenter.onEvent(event);
    }

    /**
     * Contract for a host that can show a payment choice for a PayType, dismiss itself, and expose
     * its activity.
     */
    interface PaymentHost {
        void showPayment(PayType payType);

        void dismiss();

        Activity getActivity();
    }

    /**
     * Form contract: phone and code getters, submit enabling, a loading state, a resend countdown
     * in seconds, and the selected pay type.
     */
    interface RegisterView {
        View getRootView();

        void setListener(RegisterListener listener);

        String getPhoneNumber();

        String getVerifyCode();

        void showKeyboard();

        void setSubmitEnabled(boolean enabled);

        void showLoading();

        void hideLoading();

        void startCountdown(long seconds);

        void showPayType(PayType type);

        interface RegisterListener {
            void onBack();

            void onSkip();

            void onNext();

            void onSendCode();

            void onResend();

            void onSubmit();
        }
    }

    /**
     * The presenter is the view's listener, a bus subscriber for failures on the main thread, and
     * the receiver of forwarded activity results.
     */
    interface RegisterPresenter extends RegisterView.RegisterListener {
        @Subscribe(threadMode = ThreadMode.MAIN)
        void onEvent(EventFailed event);

        void handleResult(int requestCode, int resultCode, Intent data);
    }
}
