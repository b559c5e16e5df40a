/*
 * Account deletion in two dialog steps: the user first retypes the account name, then enters a
 * password and confirms. When the cancel request goes through, the stored token and the service
 * holder are cleared, and the launch screen opens after a progress display.
 */
package com.fentenor.pupu.ui.account;

import android.os.Bundle;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.user.UserProfile;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.util.DeepLinkRouter;
import com.fentenor.pupu.util.RxTransformers;
import com.fentenor.pupu.kt.ui.LaunchActivity;

import io.reactivex.rxjava3.core.Observable;

/**
 * 删除账号
 */
public class UnregisterAccountActivity extends BaseActivity {

    private UnregisterView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = UnregisterAccountViewFactory.create(this);
        setContentView(view.getView());

        // Requires a current account. Its name is prefilled, and the first dialog calls
        // verifyAccountName on confirm.
        UserProfile account = ServiceHolder.getAccount();
        view.setAccountName(account.getName());
        view.showDialog(R.string.hint_input_name, R.string.next_step
                , this::verifyAccountName);
    }

    /**
     * 验证帐号
     */
    private void verifyAccountName() {
        UserProfile account = ServiceHolder.getAccount();
        String name = account.getName();

        String inputName = view.getAccountName();

        // String.equals makes this an exact, case-sensitive match; for example, "Ann" against
        // "ann" shows alert_wrong_name.
        if (name.equals(inputName)) {
            // Swaps the dialog to the password step, whose confirm action runs performUnregister.
            view.showDialog(R.string.hint_input_password, R.string.label_unregister_account
                    , this::performUnregister);
            view.showConfirm();
        } else {
            view.showError(R.string.alert_wrong_name);
        }
    }

    private void performUnregister() {
        view.showDone(() -> {
            // The text is read when the done action fires, not when the dialog opens.
            String password = view.getAccountName();
            view.showConfirm();

            // The API call runs inside map on the schedulers from
            // RxTransformers.applyIoSchedulers. Each response passes through checkSuccess before
            // the clearing step.
            Observable.just(ServiceFacade.getInstance().getApiService())
                    .map(api -> api.cancelAccount(ServiceHolder.getAccount()
                            .getName(), password))
                    .doOnNext(BaseResponse::checkSuccess)
                    .compose(RxTransformers.applyIoSchedulers(this))
                    .doOnNext(response -> {
                        // 退出帐号并重置
                        TokenStore.clearToken(this);
                        ServiceHolder.reset();
                        // Navigation waits for the progress display, then opens the LaunchActivity
                        // from the kt.ui package.
                        view.showProgressThen(() -> DeepLinkRouter.launchActivity(
                                this, LaunchActivity.class));
                    })
                    .doOnSubscribe(throwable -> showLoading())
                    .doOnComplete(this::hideLoading)
                    .subscribe();
        });
    }

    /**
     * View contract for the two-step dialog: the input text, error display, and runnables for done
     * and for after the progress display.
     */
    interface UnregisterView {
        View getView();

        void showDialog(int title, int action, Runnable confirm);

        String getAccountName();

        void setAccountName(String name);

        void showError(int messageId);

        void showProgressThen(Runnable runnable);

        void showDone(Runnable runnable);

        void showConfirm();
    }
}
