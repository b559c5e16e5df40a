/*
 * Shows one amulet passed in the intent and, on a confirmed back request, cancels it on the
 * server. The activity finishes with RESULT_OK only after cancelAmulet succeeds. onClose finishes
 * without setting a result, so the caller then gets Activity's default RESULT_CANCELED.
 */
package com.fentenor.pupu.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.code.TimedActivity;
import com.fentenor.pupu.network.PupuApiService;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.RxTransformers;

import io.reactivex.rxjava3.core.Observable;

public class AmuletDetailActivity extends AmuletDetailScreen {

    private AmuletDetailView view;


    /**
     * Calls cancelAmulet on the IO schedulers. If checkSuccess throws, the screen stays open, the
     * loading indicator is hidden and the error handler receives the failure.
     */
    private void finishWithResult() {
        Observable.just(ServiceFacade.getInstance().getApiService())
                .map(
                        PupuApiService::cancelAmulet)
                .compose(RxTransformers.applyIoSchedulers(this))
                .doOnNext(BaseResponse::checkSuccess)
                .doOnNext(
                        response -> {
                            setResult(RESULT_OK);
                            finish();
                        })
                .doOnSubscribe(disposable -> showLoading())
                .doOnComplete(this::hideLoading)
                .doOnError(e -> hideLoading())
                .compose(RxTransformers.applyErrorHandler(this))
                .subscribe();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parcelable put under EXTRA_AMULET by createIntent. It is null if the screen is started
        // without that extra.
        TimedActivity amulet = getIntent().getParcelableExtra("EXTRA_AMULET");

        view = AmuletDetailViewFactory.createAmuletDetailView(this);
        view.setAmulet(amulet);
        view.setListener(
                new AmuletDetailView.AmuletDetailListener() {
                    @Override
                    public void onClose() {
                        finish();
                    }

                    @Override
                    public void onBackRequested() {
                        // Cancellation only happens if the user accepts the exit confirmation
                        // shown by the view.
                        view.confirmExit(AmuletDetailActivity.this::finishWithResult);
                    }
                });
        setContentView(view.getRootView());
    }

    public static Intent createIntent(Context context, TimedActivity data) {
        return new Intent(context, AmuletDetailActivity.class).putExtra("EXTRA_AMULET", data);
    }

    /**
     * View contract for this screen, implemented by AmuletDetailPresenter as built in
     * AmuletDetailViewFactory.
     */
    interface AmuletDetailView {

        View getRootView();

        void confirmExit(Runnable finishWithResult);

        void setListener(AmuletDetailListener listener);

        void setAmulet(TimedActivity params);

        interface AmuletDetailListener {

            void onClose();

            void onBackRequested();
        }
    }
}
