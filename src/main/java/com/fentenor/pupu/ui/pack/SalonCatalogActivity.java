/*
 * Shows the catalog of a salon package whose id comes from the EXTRA_PG_ID extra. onCreate fetches
 * the package cards through ServiceFacade and sets the title from the package name. It then turns
 * each entry into its subject item followed by that entry's cards, and passes the whole ordered
 * list to the view in one call. The views and items are reached only through the two nested
 * interfaces, which SalonCatalogViews and SalonCardViewBinders implement.
 */
package com.fentenor.pupu.ui.pack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.m0.packages.EntranceProviders;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.util.NullableValue;
import com.fentenor.pupu.util.RxTransformers;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.List;

public class SalonCatalogActivity extends AmuletDetailScreen {

    interface CatalogItem {
        int getType();

        void bindView(View view);
    }

    interface CatalogView {
        View getRootView();

        void showItems(List<CatalogItem> items);

        void setTitle(String title);
    }

    private CatalogView catalogView;

    /**
     * onCreate reads the id back under this same key, with -1 as the default.
     */
    public static Intent createIntent(Context context, long pgId) {
        return IntentUtil.newIntent(context, SalonCatalogActivity.class)
                .putExtra("EXTRA_PG_ID", pgId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        catalogView = SalonCatalogViews.createCatalogViews(this);
        setContentView(catalogView.getRootView());

        // A missing extra yields -1, which is passed to the request unchanged. The API call sits
        // inside map, so it runs on whatever scheduler the applyIoSchedulers transformer
        // subscribes on. A null data list becomes an empty one, and concat keeps each subject
        // ahead of its own cards.
        Observable.just(getIntent().getLongExtra("EXTRA_PG_ID", -1L))
                .map((Long pgId) -> ServiceFacade.getInstance().getApiService().getSalonPackageCards(pgId))
                .compose(RxTransformers.applyIoSchedulers(this))
                .map(EntranceProviders::of)
                .doOnNext(it -> catalogView.setTitle(it.getPackage().pgName))
                .map(it -> NullableValue.of(it.getDataList())
                        .orElse(Collections.emptyList()))
                .flatMap(Observable::fromIterable)
                .flatMap(it -> Observable.concat(Observable.just(it.getSubject())
                                .map(SalonCardViewBinders::createSalonCardItem),
                        Observable.fromIterable(it.getCards())
                                .map(SalonCardViewBinders::createCardItem)))
                .toList()
                .doOnSuccess(catalogView::showItems)
                .subscribe();
    }

}
