/*
 * Shows the earth poem list. onCreate builds the view through EarthPoemFactory, sets it as content
 * and fetches getEarthPoemList. A successful page passes its total and poems to the view, then
 * hides both the view's own loading state and the screen's loading indicator.
 */
package com.fentenor.pupu.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fentenor.pupu.api.EarthPoemItem;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.network.PupuApiService;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.RxTransformers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class EarthPoemActivity extends AmuletDetailScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PoemView view = EarthPoemFactory.create(this);
        setContentView(view.getRootView());

        // After checkSuccess, the view gets the total and poems, then view.hideLoading runs.
        // Errors reach the subscribe error consumer, which only hides the screen's indicator.
        Observable.just(ServiceFacade.getInstance().getApiService())
                .map(PupuApiService::getEarthPoemList)
                .compose(RxTransformers.applyIoSchedulers(this))
                .doOnNext(BaseResponse::checkSuccess)
                .doOnNext(page -> view.showPoems(page.getTotal(), page.getPoems()))
                .doOnNext(page -> view.hideLoading())
                .doOnSubscribe(disposable -> showLoading())
                .doOnComplete(this::hideLoading)
                .subscribe(page -> { }, throwable -> hideLoading());
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, EarthPoemActivity.class);
    }

    /**
     * View contract for this screen, built by EarthPoemFactory.
     */
    interface PoemView {
        View getRootView();

        void showPoems(int total , List<EarthPoemItem> poems);

        void hideLoading();
    }
}
