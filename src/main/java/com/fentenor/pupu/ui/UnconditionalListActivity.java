/*
 * Loads the unconditional list and shows it as a header row followed by one row per record.
 * Tapping a record's row opens UnconditionalDetailActivity for that Seal. The title starts empty
 * and is replaced by the response title.
 */
package com.fentenor.pupu.ui;

import android.os.Bundle;
import android.view.View;

import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.code.Seal;
import com.fentenor.pupu.network.PupuApiService;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.RxTransformers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class UnconditionalListActivity extends AmuletDetailScreen {

    @Override
    protected boolean showsActionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnconditionalListView view = UnconditionalListViewFactory.create(this);
        // The view's back control finishes the activity.
        view.setBackListener(this::finish);
        setContentView(view.getRootView());
        // The title stays blank until the response supplies one.
        setTitle("");
        Observable.just(ServiceFacade.getInstance().getApiService())
                .map(PupuApiService::getUnconditionalList)
                .doOnNext(BaseResponse::checkSuccess)
                .compose(RxTransformers.applyIoSchedulers(this))
                .doOnNext(
                        resp -> {
                            setTitle(resp.getTitle());
                            UnconditionalItemHolder header =
                                    UnconditionalListFactory.createHeader(resp.getHeading(), resp.getIntro());
                            // Records are converted synchronously, since blockingGet on
                            // fromIterable completes on the current thread. Each row gets
                            // openDetail as its click action for its own record.
                            List<UnconditionalItemHolder> items =
                                    Observable.fromIterable(resp.getRecords())
                                     .map(record -> UnconditionalListFactory.createItem(record, this::openDetail))
                                     .toList()
                                     .blockingGet();
                            // The header and item rows are combined by UnconditionalHeaderList
                            // before reaching the view.
                            view.setItems(new UnconditionalHeaderList(this, header, items));
                        })
                .doOnSubscribe(disposable -> showLoading())
                .doOnComplete(this::hideLoading)
                .subscribe();
    }

    /**
     * Opens the detail screen for the record without expecting a result.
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

    /**
     * Row contract for the list: each row gives a row type and a row count and binds itself to a
     * view.
     */
    interface UnconditionalItemHolder {

        int getRowType();

        void bindView(View view);


        int getRowCount();
    }
    
}
