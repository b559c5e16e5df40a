package com.fentenor.pupu.ui.profile;

import android.os.Bundle;
import android.view.View;

import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.network.PupuApiService;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.RxTransformers;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import io.reactivex.rxjava3.core.Observable;

/**
 * Shows when the user last signed in, this sign-in, how long the account is held and when the
 * next sign-in is due.
 */
public class LastLoginActivity extends AmuletDetailScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginView view = LastLoginViewFactory.create(this);
        setContentView(view.getRootView());

        Observable.just(ServiceFacade.getInstance().getApiService())
                .map(PupuApiService::getSigninInfo)
                .doOnNext(BaseResponse::checkSuccess)
                .compose(RxTransformers.applyIoSchedulers(this))
                .doOnNext(response -> view.bindInfo(response.getInfo()))
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .subscribe();
    }

    interface LoginView {
        View getRootView();

        void bindInfo(LoginInfo info);
    }

    public static class LoginResponse extends BaseResponse {

        @SerializedName("data")
        private LoginInfo info;

        public LoginInfo getInfo() {
            return info;
        }
    }

    /**
     * Times are in seconds.
     */
    public abstract static class LoginInfo {

        public abstract long lastSigninTime();

        public abstract long currentSigninTime();

        public abstract String holdText();

        public abstract long nextSigninTime();

        public abstract String brief();

        public long getLastSigninTime() {
            return lastSigninTime();
        }

        public long getCurrentSigninTime() {
            return currentSigninTime();
        }

        public String getHoldText() {
            return holdText();
        }

        public long getNextSigninTime() {
            return nextSigninTime();
        }

        public String getBrief() {
            return brief();
        }

        public static TypeAdapter<LoginInfo> typeAdapter(Gson gson) {
            return new LastLoginValue.LastLoginTypeAdapter(gson);
        }
    }
}
