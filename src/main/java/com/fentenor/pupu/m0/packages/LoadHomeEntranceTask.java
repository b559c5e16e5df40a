/*
 * Loads the exhibition list and posts it as a HomeEntranceResult that also carries the tab item
 * this task was built with, so the receiver can match the list to its tab. HomeEntranceData reads
 * fragmentData directly from this task, which is why the field is package-visible.
 */
package com.fentenor.pupu.m0.packages;

import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.code.ContentItem;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.ui.home.entrance.HomeEntranceFragment;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class LoadHomeEntranceTask extends BaseTask {

    final HomeEntranceFragment.TabItem fragmentData;

    public LoadHomeEntranceTask(HomeEntranceFragment.TabItem fragmentData) {
        this.fragmentData = fragmentData;
    }

    @Override
    public void execute() {

        HomeEntranceResponse response =
                ServiceFacade.getInstance().getApiService().getExhibitionList();
        response.checkSuccess();

        // Subscribing runs the chain at once: the list is wrapped and then posted. A null res
        // makes Observable.just throw NullPointerException before anything is posted.
        Observable.just(response.res)
                .map(list -> new HomeEntranceData(LoadHomeEntranceTask.this, list))
                .doOnNext(ServiceFacade.eventBus()::post)
                .subscribe();
    }

    public interface HomeEntranceResult {
        List<ContentItem> getEntrances();
        HomeEntranceFragment.TabItem getFragmentData();
    }

    public static class HomeEntranceResponse extends BaseResponse {
        private List<ContentItem> res;
    }

}
