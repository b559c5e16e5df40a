/*
 * Shows the amulets returned by the API in a horizontal pager and lets the user buy the centred
 * one after a confirmation dialog. onCreate builds the view through AmuletViewFactory, wires its
 * listener and loads the list. bindAmulets sends taps on the centred item to confirmPurchase and
 * the item that settles after a scroll to showPurchaseHint. A confirmed purchase calls
 * purchaseAmulet, which stores currentAmulet and switches the view to its pending state. Once
 * currentAmulet is set, showPurchaseHint no longer changes the view. The caller gets RESULT_OK
 * with action 1 after a purchase, or action 2 when the user leaves from the pending text.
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
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.util.RxTransformers;
import com.fentenor.pupu.util.function.ValueConsumer;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class AmuletActivity extends AmuletDetailScreen {

    private AmuletListView listView;

    /**
     * Name from the list response. onRefresh passes it to showNotice.
     */
    private String amuletName;

    /**
     * List from the response. onOpenAmulet indexes it by the view's centred position, so it must
     * be loaded before the button is used.
     */
    private List<TimedActivity> amulets;

    /**
     * Amulet already bought or pending. While it is non-null, showPurchaseHint leaves the
     * pending-purchase text in place.
     */
    private TimedActivity currentAmulet;

    /**
     * Sends createAmulet with the chosen id on the IO schedulers. checkSuccess throws on a failed
     * response, which skips the success step and sends the error to the error handler. On success
     * the result is set to action 1, so the caller learns of the purchase even if the user then
     * leaves with back.
     */
    private void purchaseAmulet(TimedActivity size) {
        Observable.just(ServiceFacade.getInstance().getApiService())
                .map(s -> s.createAmulet(size.getId()))
                .compose(RxTransformers.applyIoSchedulers(this))
                .doOnNext(BaseResponse::checkSuccess)
                .doOnNext(
                        resp -> {
                            // Set before the view changes, so later scroll-stop callbacks through
                            // showPurchaseHint cannot overwrite the pending state.
                            currentAmulet =size;
                            listView.showPendingPurchase(size, this::finishWithAction);
                            setResult(
                                    RESULT_OK,
                                    new Intent()
                                            .putExtra(
                                                    "EXTRA_RESULT_ACTION",
                                                    1));
                        })
                .doOnSubscribe(disposable -> showLoading())
                .doOnComplete(this::hideLoading)
                .doOnError(e -> hideLoading())
                .compose(RxTransformers.applyErrorHandler(this))
                .subscribe();
    }

    /**
     * The purchase only starts when the dialog's positive button runs this callback; cancelling
     * does nothing.
     */
    private void confirmPurchase(TimedActivity size) {
        listView.showConfirmDialog(size, () -> purchaseAmulet(size));
    }

    /**
     * Runs each time the pager settles on an item, and at load when there is no current amulet.
     */
    private void showPurchaseHint(TimedActivity size) {
        if (currentAmulet == null) {
            listView.showDetails(size);
        }
    }

    /**
     * Replaces the earlier action 1 result with action 2 before closing.
     */
    private void finishWithAction() {
        setResult(
                RESULT_OK, new Intent().putExtra("EXTRA_RESULT_ACTION", 2));
        finish();
    }

    @Override
    protected boolean showsActionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = AmuletViewFactory.createAmuletView(this);
        listView.setTitle(getIntent().getStringExtra("EXTRA_NAME"));

        listView.setListener(new AmuletListView.AmuletListListener() {
            @Override
            public void onClose() {
                finish();
            }

            @Override
            public void onOpenAmulet() {
                // Uses the item under the pager's centre, which is the one the user sees selected.
                AmuletActivity.this.confirmPurchase(amulets.get(listView.getCurrentPosition()));
            }

            @Override
            public void onRefresh() {
                listView.showNotice(amuletName);
            }
        });
        setContentView(listView.getRootView());

        // Loads the amulet list and the user's current amulet, if any, with the same loading and
        // error handling as purchaseAmulet.
        Observable.just(ServiceFacade.getInstance().getApiService())
                .map(PupuApiService::getAmuletList)
                .compose(RxTransformers.applyIoSchedulers(this))
                .doOnNext(BaseResponse::checkSuccess)
                .doOnNext(
                        resp -> {
                            amuletName = resp.getName();
                            amulets = resp.getAmulets();
                            listView.showHeader();
                            listView.bindAmulets(resp.getAmulets(), this::confirmPurchase , this::showPurchaseHint);
                            // With no current amulet, the first amulet's details are shown, which
                            // requires a non-empty list. Otherwise the pending state is restored,
                            // and its tap finishes the screen with action 2.
                            if (resp.getCurrentAmulet() == null) {
                                showPurchaseHint(resp.getAmulets().get(0));
                            } else {
                                currentAmulet = resp.getCurrentAmulet();
                                listView.showPendingPurchase(resp.getCurrentAmulet(), this::finishWithAction);
                            }
                            // Runs last because playEntryAnimation records the button and header
                            // visibility set above and restores them when it ends.
                            listView.playEntryAnimation();
                        })
                .doOnSubscribe(disposable -> showLoading())
                .doOnComplete(this::hideLoading)
                .doOnError(e -> hideLoading())
                .compose(RxTransformers.applyErrorHandler(this))
                .subscribe();
    }

    /**
     * The name is stored under EXTRA_NAME, which onCreate reads as the screen title.
     */
    public static Intent createIntent(Context context, String name) {
        return IntentUtil.newIntent(context, AmuletActivity.class).putExtra("EXTRA_NAME", name);
    }

    /**
     * View contract for this screen, created by AmuletViewFactory.
     */
    interface AmuletListView {

        View getRootView();

        void setTitle(String title);

        void playEntryAnimation();

        void showHeader();

        void showConfirmDialog(TimedActivity amulet, Runnable runnable);

        void showDetails(TimedActivity amulet);

        void bindAmulets(List<TimedActivity> amulets, ValueConsumer<TimedActivity> selection, ValueConsumer<TimedActivity> onCentered);

        void setListener(AmuletListListener listener);

        /**
         * The Runnable runs when the user taps the pending-purchase text.
         */
        void showPendingPurchase(TimedActivity size, Runnable navigateEnabled);

        void showNotice(String amuletName);

        interface AmuletListListener {

            void onClose();

            void onOpenAmulet();

            void onRefresh();
        }

        /**
         * Adapter position of the item under the pager's centre.
         */
        int getCurrentPosition();
    }
}
