/*
 * Shows one Seal card taken from the intent and lets the user publish it, save a composed image of
 * it to the gallery or share that image. The view reports user actions through
 * UnconditionalDetailListener, and the activity answers by calling back into the view or the API.
 * The shared flag modified is set after a successful publish and cleared by save or share. While
 * it is set, leaving asks for confirmation. The shared image is the view's capture area framed by
 * a margin over a background image.
 */
package com.fentenor.pupu.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.code.Seal;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.BitmapUtil;
import com.fentenor.pupu.util.RxTransformers;
import com.fentenor.pupu.util.ShareFactory;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.CroutonHelper;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

public class UnconditionalDetailActivity extends AmuletDetailScreen {

    private UnconditionalDetailView view;

    /**
     * Seal from EXTRA_MODEL. publishCard reads its id and seal drawable.
     */
    private Seal model;

    /**
     * True from a successful publish until the image is saved or shared; it decides whether
     * leaving needs confirmation.
     */
    private boolean modified;

    @Override
    public void onBackPressed() {
        // super.onBackPressed only runs if the user confirms in the view's dialog.
        if (modified) {
            view.confirmLeave(super::onBackPressed);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = getIntent().getParcelableExtra("EXTRA_MODEL");

        view = UnconditionalDetailFactory.create(this);
        view.setListener(
                new UnconditionalDetailView.UnconditionalDetailListener() {

                    @Override
                    public void onBack() {
                        // Routed through onBackPressed so the in-view back control gets the same
                        // confirmation rule.
                        onBackPressed();
                    }

                    @Override
                    public void onSaveClick() {
                        saveImageToGallery();
                    }

                    @Override
                    public void onShareClick() {
                        shareImage();
                    }

                    @Override
                    public void onRefresh() {
                        view.refreshCard();
                    }

                    @Override
                    public void onCollapse() {
                        view.showControls();
                    }

                    @Override
                    public void onLoad() {
                        // Shows the view's captured bitmap if it has one, otherwise a placeholder.
                        // The card is loaded in both cases.
                        Bitmap bitmap = view.getCaptureBitmap();
                        if (bitmap == null) {
                            view.showPlaceholder();
                        } else {
                            view.showBitmap(bitmap);
                        }
                        view.loadCard();
                    }

                    @Override
                    public void onRetry() {
                        view.loadCard();
                    }

                    @Override
                    public void onPublish() {
                        // Invalid input shows the alert_no_input message instead of calling the
                        // API.
                        if (view.isInputValid()) {
                            publishCard();
                        } else {
                            CroutonHelper.showText(UnconditionalDetailActivity.this,
                                                   R.string.alert_no_input);
                        }
                    }
                });

        // The card is bound before the view becomes the content view.
        view.bindCard(model);
        setContentView(view.getRootView());
        // A single tick after 500 ms calls refreshCard once.
        Observable.timer(500 , TimeUnit.MILLISECONDS)
         .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
         .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
         .compose(RxTransformers.applyIoSchedulers(this))
         .doOnNext(tick -> view.refreshCard())
         .subscribe();
    }

    /**
     * The Seal goes under EXTRA_MODEL, which onCreate reads back.
     */
    public static Intent createIntent(Context context, Seal seal) {
        return new Intent(context, UnconditionalDetailActivity.class)
                .putExtra("EXTRA_MODEL", seal);
    }

    /**
     * Calls createUnconditional with the seal's id. On success it sets modified and hands the
     * returned card id and the seal's drawable to the view. A failed checkSuccess skips that and
     * goes to the error handler.
     */
    private void publishCard() {
        Observable.just(ServiceFacade.getInstance().getApiService())
                .map(api -> api.createUnconditional(model.getId()))
                .compose(RxTransformers.applyIoSchedulers(this))
                .doOnNext(BaseResponse::checkSuccess)
                .doOnNext(
                        resp -> {
                            modified = true;
                            view.submitCard(resp.getCardId(), model.getSealDrawable());
                        })
                .doOnSubscribe(disposable -> showLoading())
                .doOnComplete(this::hideLoading)
                .doOnError(e -> hideLoading())
                .compose(RxTransformers.applyErrorHandler(this))
                .subscribe();
    }

    /**
     * Composes the share image. For example, a 600x400 capture with a 16dp margin at density 2
     * (32px) gives a 664x464 target with side 664. The background square then spans (0, -100) to
     * (664, 564): it is centred and cropped equally at top and bottom. The capture's config is
     * reused for the target.
     */
    private Bitmap createShareBitmap() {
        Bitmap view = BitmapUtil.captureView(this.view.getCaptureView());
        Bitmap bg = BitmapFactory.decodeResource(getResources(), R.drawable.un_de_bg);
        int margin = UiUtils.dpToPx(this, 16);

        int width = view.getWidth() + margin * 2;
        int height = view.getHeight() + margin * 2;

        Bitmap target = Bitmap.createBitmap(width, height, view.getConfig());
        Canvas canvas = new Canvas(target);

        int side = Math.max(width, height);

        // A fixed colour fills the canvas under the background, so any transparent areas of it
        // show this colour.
        canvas.drawColor(0xFF5E3D3C);
        canvas.drawBitmap(
                bg,
                null,
                new Rect(
                        (width - side) / 2,
                        (height - side) / 2,
                        (width - side) / 2 + side,
                        (height - side) / 2 + side),
                null);
        // The capture is drawn inset by the margin on the left and top, which leaves an equal
        // border on the right and bottom.
        canvas.drawBitmap(view, margin, margin, null);
        return target;
    }

    private void saveImageToGallery() {
        // A result of 0 is PackageManager.PERMISSION_GRANTED; any other value shows the
        // permission-denied message and saves nothing. modified is cleared before saving, so back
        // stops asking even if the save then fails. Observable.just builds the bitmap right away
        // on the calling thread. Errors from saving are only printed.
        hideSoftInput();
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            CroutonHelper.showText(this, R.string.capture_faild_permission_denied);
        } else {
            modified = false;
            Observable.just(createShareBitmap())
                    .doOnNext(bitmap -> BitmapUtil.saveToGallery(this, bitmap))
                    .doOnNext(resp -> CroutonHelper.showText(this, R.string.alert_code_save_success))
                    .subscribe(resp -> { }, Throwable::printStackTrace);
        }
    }

    private void shareImage() {
        // As with saving, modified is cleared first. The bitmap is written to the cache, turned
        // into a share by ShareFactory and passed to startShare; errors are only printed.
        modified = false;
        Observable.just(createShareBitmap())
                .map(bitmap -> BitmapUtil.saveToCache(this, bitmap))
                .map(ShareFactory::createPicShare)
                .doOnNext(this::startShare)
                .subscribe(share -> { }, Throwable::printStackTrace);
    }

    /**
     * View contract for this screen, built by UnconditionalDetailFactory.
     */
    interface UnconditionalDetailView {

        View getRootView();

        Bitmap getCaptureBitmap();

        View getCaptureView();

        void confirmLeave(Runnable runnable);

        void showControls();

        void showBitmap(Bitmap bitmap);

        void loadCard();

        void refreshCard();

        void setListener(UnconditionalDetailListener listener);

        void bindCard(Seal items);

        boolean isInputValid();

        /**
         * Receives the server's card id and the seal's drawable resource after a publish.
         */
        void submitCard(String cardId, int drawable);

        void showPlaceholder();

        interface UnconditionalDetailListener {

            void onBack();

            void onSaveClick();

            void onShareClick();

            void onRefresh();

            void onCollapse();

            void onLoad();

            void onRetry();

            void onPublish();
        }
    }
}
