/*
 * Wires the code login screen: CodeLoginViewFactory builds the view, CodeLoginPresenterFactory
 * builds the presenter around that view, and the view's listener forwards the two button taps to
 * the presenter. The presenter receives bus events, EventFailed among them, only while the
 * activity is resumed.
 */
package com.fentenor.pupu.ui.account;

import android.os.Bundle;
import android.view.View;

import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.SimpleLifecycleObserver;

/**
 * Logs in with a code sent to the phone number or e-mail address. Returns RESULT_OK once the
 * user is logged in.
 */
public class CodeLoginActivity extends AmuletDetailScreen {

    private CodePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CodeLoginView view = CodeLoginViewFactory.create(this);
        setContentView(view.getView());
        // The presenter is created before the listener is set, so both taps always find it
        // assigned.
        presenter = CodeLoginPresenterFactory.create(this, view);
        view.setListener(new CodeLoginView.Listener() {
            @Override
            public void onVerifyClick() {
                presenter.requestCode();
            }

            @Override
            public void onNextClick() {
                // Only the verify step shows loading; requesting a code does not.
                showLoading();
                presenter.verifyCode();
            }
        });

        // The presenter is on the event bus only between resume and pause, as in RegisterActivity.
        SimpleLifecycleObserver.Builder builder = SimpleLifecycleObserver.builder();
        builder.setResumeAction(() -> ServiceFacade.eventBus().register(presenter));
        builder.setPauseAction(() -> ServiceFacade.eventBus().unregister(presenter));
        getLifecycle().addObserver(builder.build());
    }

    interface CodePresenter {
        void verifyCode();

        void requestCode();

        void onEvent(EventFailed ev);
    }

    interface CodeLoginView {
        View getView();

        String getPhone();

        String getCode();

        void disableVerifyButton();

        void enableVerifyButton();

        /**
         * The time left is given in milliseconds.
         */
        void showCountdown(long millis);

        void setListener(Listener listener);

        interface Listener {
            void onVerifyClick();

            void onNextClick();
        }
    }
}
