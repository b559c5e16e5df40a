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

import f.a.a.b.j;

import java.util.List;

/**
 * Shows the earth poem list together with its total count.
 */
public class EarthPoemActivity extends AmuletDetailScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PoemView view = EarthPoemFactory.create(this);
        setContentView(view.getRootView());

        j.G(ServiceFacade.getInstance().getApiService())
                .H(PupuApiService::getEarthPoemList)
                .h(RxTransformers.applyIoSchedulers(this))
                .p(BaseResponse::checkSuccess)
                .p(page -> view.showPoems(page.getTotal(), page.getPoems()))
                .p(page -> view.hideLoading())
                .q(disposable -> showLoading())
                .l(this::hideLoading)
                .T();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, EarthPoemActivity.class);
    }

    interface PoemView {
        View getRootView();

        void showPoems(int total , List<EarthPoemItem> poems);

        void hideLoading();
    }
}
