/*
 * Static helpers that drive the launch screen's routing. Each helper takes the LaunchHandler built
 * by createPresenter and reads its activity, navigator or view supplier from it. checkLockPattern
 * is the first gate: a stored pattern sends the user to the lock screen, otherwise straight to
 * home. handleActivityResult maps each returning request code to the next step. startAfterDelay
 * waits half a second, then enqueues a logout when a token is stored or finishes the launch when
 * none is.
 */
package com.fentenor.pupu.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.fentenor.pupu.LockPatternStore;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.function.ValueSupplier;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 启动页逻辑
 */
public final class LaunchActions {

    /**
     * Wraps the three collaborators in a LaunchEventHandler. The view is passed as a supplier and
     * only read when get() is called, as logoutAndFinish does.
     */
    public static LaunchActivity.LaunchHandler createPresenter(Activity activity,
                                      ValueSupplier<LaunchActivity.LaunchView> resultHolder,
                                      LaunchActivity.Navigator navigator) {
        return new LaunchEventHandler(activity, resultHolder, navigator);
    }

    /**
     * 首先检查是否有锁屏图案
     */
    public static void checkLockPattern(LaunchActivity.LaunchHandler handler) {
        if (LockPatternStore.hasPattern(handler.getActivity())) {
            // The lock_pattern analytics event is logged only on this branch, before the lock
            // screen opens.
            MobclickAgent.onEvent(handler.getActivity(), "lock_pattern");
            handler.getNavigator().openLockPattern();
        } else {
            handler.openHome();
        }
    }

    public static void checkUserName(LaunchActivity.LaunchHandler handler) {
        String name = ServiceHolder.getAccount().getName();
        // TextUtils.isEmpty treats null and "" alike, so both count as an unset name and lead to
        // name editing instead of openDan.
        if (TextUtils.isEmpty(name)) {
            handler.getNavigator().openEditName();
        } else {
            handler.openDan();
        }
    }

    public static void handleActivityResult(LaunchActivity.LaunchHandler handler, int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request codes 1 and 2 lead to the same step. Each advances only when
            // AmuletDetailScreen.isResultOk accepts the result; otherwise nothing happens and the
            // launch screen stays.
            case 1:
                if (AmuletDetailScreen.isResultOk(resultCode)) {
                    handler.openCreateProfile();
                }
                break;
            case 2:
                if (AmuletDetailScreen.isResultOk(resultCode)) {
                    handler.openCreateProfile();
                }
                break;

            case 3:
                if (AmuletDetailScreen.isResultOk(resultCode)) {
                    handler.openHome();
                }
                break;

            // Codes 4 and 6 ignore resultCode. Code 4 opens the guide and finishes this activity
            // whatever the result was.
            case 4:
                handler.getNavigator().openGuide();
                handler.getActivity().finish();
                break;

            // Code 5 is the only case that finishes the activity on a non-OK result. For example,
            // a cancelled step ends the launch screen instead of leaving it idle.
            case 5:
                if (AmuletDetailScreen.isResultOk(resultCode)) {
                    handler.openDan();
                } else {
                    handler.getActivity().finish();
                }
                break;

            case 6:
                handler.getNavigator().openLogin();
                break;

            // Any unlisted request code, including 0, ends the launch flow through finishLaunch.
            default:
                handler.finishLaunch();
                break;
        }
    }

    public static void startAfterDelay(LaunchActivity.LaunchHandler handler) {
        // The timer runs on a new thread, but its single tick is delivered on the main thread, so
        // the handler and activity calls happen on the UI thread.
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(tick -> {
                    if (TokenStore.hasToken(handler.getActivity())) {
                        ServiceFacade.getInstance().enqueueLogout();
                    } else {
                        handler.finishLaunch();
                    }
                })
                .subscribe();
    }

    public static void syncData(LaunchActivity.LaunchHandler handler) {
        // The handler argument is not used; only an account balance request is enqueued.
        ServiceFacade.getInstance().enqueueAccountBalance();
    }

    public static void logoutAndFinish(LaunchActivity.LaunchHandler handler) {
        // Enqueues a card reset, then notifies the view through the supplier. The cast requires
        // the supplier to yield a LaunchView.
        ServiceFacade.getInstance().enqueueCardReset();
        ((LaunchActivity.LaunchView) handler.getResultHolder().get()).onLogout();
    }
}
