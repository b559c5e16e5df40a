package com.fentenor.pupu.ui;

import android.os.Bundle;
import android.view.View;

import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.code.Seal;
import com.fentenor.pupu.network.PupuApiService;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.RxTransformers;

import f.a.a.b.j;

import java.util.List;

/**
 * List of seal records under a header row. Tapping a record opens its detail screen.
 */
public class UnconditionalListActivity extends AmuletDetailScreen {

    @Override
    protected boolean showsActionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnconditionalListView view = UnconditionalListViewFactory.create(this);
        view.setBackListener(this::finish);
        setContentView(view.getRootView());
        // Title stays empty until the response supplies one.
        setTitle("");
        j.G(ServiceFacade.getInstance().getApiService())
                .H(PupuApiService::getUnconditionalList)
                .h(RxTransformers.applyIoSchedulers(this))
                .p(BaseResponse::checkSuccess)
                .p(
                        resp -> {
                            setTitle(resp.getTitle());
                            UnconditionalItemHolder header =
                                    UnconditionalListFactory.createHeader(resp.getHeading(), resp.getIntro());
                            // Each record becomes a row whose tap calls openDetail with that
                            // record.
                            List<UnconditionalItemHolder> items =
                                    j.D(resp.getRecords())
                                     .H(record -> UnconditionalListFactory.createItem(record, this::openDetail))
                                     .c0()
                                     .c();
                            // The header and the record rows are passed as separate parts of
                            // UnconditionalHeaderList.
                            view.setItems(new UnconditionalHeaderList(this, header, items));
                        })
                .q(disposable -> showLoading())
                .l(this::hideLoading)
                .T();
    }

    /**
     * Opens the detail screen for one record. No result is expected back.
     */
    private void openDetail(Seal record) {
        startActivity(UnconditionalDetailActivity.createIntent(this, record));
    }

    interface UnconditionalListView {

        View getRootView();

        void setItems(List<UnconditionalItemHolder> items);

        void setBackListener(UnconditionalListListener listener);

        interface UnconditionalListListener {

            void onBack();
        }
    }

    interface UnconditionalItemHolder {

        int getRowType();

        void bindView(View view);


        int getRowCount();
    }
    
}
