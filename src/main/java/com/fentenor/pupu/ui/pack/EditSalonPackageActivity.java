/*
 * Lets the user restyle a salon package, either by picking one of three preset colors or by
 * choosing a custom cover image, then uploads the choice. The package arrives as an intent extra
 * and is edited in place. After each change, refreshColors recomputes the checked icon from pgType
 * % 100 and rebinds the preview through SalonBinder. A SidSupplier event slides in a bottom sheet.
 * Saving sends sid, pgType and the cover file to the API, and onEvent(BaseResponse) then returns
 * RESULT_OK and closes the screen.
 */
package com.fentenor.pupu.ui.pack;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.packagebinding.SalonBinder;
import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.ui.pack.edit.PackageSalonClipActivity;
import com.fentenor.pupu.util.FilePartFactory;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.util.RxTransformers;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.FrescoImageView;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditSalonPackageActivity extends AmuletDetailScreen {

    private PUPackage pkg;
    private View packageImageView;
    private View bottomSheetView;
    private View selectPackageLayout;
    private FrescoImageView whiteColorIcon;
    private FrescoImageView yellowColorIcon;
    private FrescoImageView brownColorIcon;

    /**
     * Slot pgType % 100 is checked. Only remainders 0 to 2 mark an icon.
     */
    private boolean[] colorChecked = new boolean[3];
    /**
     * File path of the cover taken from the clip screen's result; saveSalonPackage reads it for
     * the upload.
     */
    private String coverPath;
    /**
     * Set while the sheet animation runs, so overlapping show or hide requests are dropped rather
     * than queued.
     */
    private boolean animating;

    private final SalonBinder presenter = new SalonBinder();

    public static Intent createIntent(Context context, PUPackage pkg) {
        Intent intent = new Intent(context, EditSalonPackageActivity.class);
        intent.putExtra("EXTRA_PACKAGE", pkg);
        return intent;
    }

    private void animateBottomSheet(final boolean show) {
        if (animating) {
            return;
        }
        animating = true;
        // The layout is made visible before sliding in so the sheet is seen moving; hiding waits
        // for onAnimationEnd to set it GONE.
        if (show) {
            selectPackageLayout.setVisibility(View.VISIBLE);
        }
        // Showing slides the sheet up from 150 dp below its resting spot to 0; hiding runs the
        // reverse over the same 240 ms.
        float startY = show ? UiUtils.dpToPx(this, 150) : 0;
        float endY = !show ? UiUtils.dpToPx(this, 150) : 0;
        ObjectAnimator animator = ObjectAnimator.ofFloat(bottomSheetView,
                View
                .TRANSLATION_Y, startY, endY);
        animator.setDuration(240);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!show) {
                    if (selectPackageLayout != null) {
                        selectPackageLayout.setVisibility(View.GONE);
                    }
                }
                // animating is cleared only here, so a later show or hide is accepted once this
                // one ends.
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_salon_card_package);
        bottomSheetView = findViewById(R.id.bottomSheet);
        selectPackageLayout = findViewById(R.id.selectPackageLayout);

        whiteColorIcon = findViewById(R.id
                .passportColorWhiteIcon);
        yellowColorIcon = findViewById(R.id
                .passportColorYellowIcon);
        brownColorIcon = findViewById(R.id
                .passportColorBrownIcon);

        packageImageView = findViewById(R.id.package_image_view);
        View settingsBtn = packageImageView.findViewById(R.id.icon_menu);

        settingsBtn.setVisibility(View.GONE);

        pkg = getIntent().getParcelableExtra("EXTRA_PACKAGE");
        // Without a package there is nothing to edit, so the screen closes before refreshColors,
        // which reads pkg.
        if (pkg == null) {
            finish();
            return;
        }
        refreshColors();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * 10201 % 100 is 1, so refreshColors checks slot 1, which drives yellowColorIcon's
     * placeholder.
     */
    public void onBrownClick(View view) {
        pkg.pgType = 10201;
        refreshColors();
    }

    public void onCancleClick(View view) {
        animateBottomSheet(false);
    }

    public void onClickInfo(View v) {
        startActivity(PackageInfoActivity.createIntent(this,
                pkg.pgName, pkg.category));
    }

    /**
     * Request code 128 is matched in onActivityResult to take the clipped cover.
     */
    public void onColorAddClick(View view) {
        startActivityForResult(
                IntentUtil.newIntent(this, PackageSalonClipActivity.class),
                128);
    }

    /**
     * 10202 % 100 is 2, which checks slot 2 and so the brownColorIcon placeholder.
     */
    public void onGreenClick(View view) {
        pkg.pgType = 10202;
        refreshColors();
    }

    /**
     * 10200 % 100 is 0, checking slot 0, the whiteColorIcon placeholder.
     */
    public void onWhiteClick(View view) {
        pkg.pgType = 10200;
        refreshColors();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            saveSalonPackage();
        }
        return super.onOptionsItemSelected(item);
    }

    private void saveSalonPackage() {
        // Loading stays visible until onEvent hides it on success, or the error handler hides it
        // on failure.
        showLoading();
        // If the call or checkSuccess throws, the error callback only hides loading and leaves the
        // screen open for another try.
        Observable.just(ServiceFacade
                .getInstance().getApiService())
                .map(apiService -> apiService.subscribeSpecialPackage(pkg.sid, pkg.pgType,
                        FilePartFactory.createImagePart("cover",
                                coverPath)))
                .compose(RxTransformers.applyIoSchedulers(this))
                .doOnNext(BaseResponse::checkSuccess)
                .doOnNext(this::onEvent)
                .subscribe(response -> { }, throwable -> hideLoading());
    }

    private void refreshColors() {
        // All slots are cleared first, so at most one icon is checked after each refresh.
        Arrays.fill(colorChecked, false);
        final int color = pkg.pgType % 100;
        // A picked cover sets pgType to -1, and -1 % 100 is -1 in Java. That fails this check, so
        // no icon is checked and the cover is kept.
        if (color >= 0 && color < colorChecked.length) {
            colorChecked[color] = true;
            // Choosing a preset drops any custom cover and evicts it from Fresco's image cache, so
            // the preview cannot show a stale copy.
            if (!TextUtils.isEmpty(pkg.coverUrl)) {
                com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().evictFromCache(Uri.parse(pkg.coverUrl));
                pkg.coverUrl = null;
            }
        }
        whiteColorIcon.setPlaceholder(colorChecked[0] ? R.drawable
                .ic_salon_color_yellow_selected : R.drawable
                .ic_salon_color_yellow);
        yellowColorIcon.setPlaceholder(colorChecked[1] ? R.drawable
                .ic_salon_color_green_selected : R.drawable
                .ic_salon_color_green);
        brownColorIcon.setPlaceholder(colorChecked[2] ? R.drawable
                .ic_salon_color_purple_selected : R.drawable
                .ic_salon_color_purple);

        if (pkg == null) {
            pkg = new PUPackage();
        }
        presenter.bind(packageImageView, pkg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 128 that carries data is handled; a cancel leaves
        // the current choice in place.
        if (resultCode == RESULT_OK && requestCode == 128) {
            if (data != null) {
                // -1 marks a custom cover. The old cover is evicted and cleared before the new
                // local URI replaces it.
                pkg.pgType = -1;
                if (!TextUtils.isEmpty(pkg.coverUrl)) {
                    com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().evictFromCache(Uri.parse(pkg.coverUrl));
                    pkg.coverUrl = null;
                }
                // coverPath keeps the file path for the upload, while coverUrl gets a URI for the
                // preview.
                coverPath = data.getData().getPath();
                PUPackage target = pkg;
                getActivityContext();
                target.coverUrl = FrescoImageView.getFileUriFromUri(this, data
                        .getData());

                refreshColors();
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFailed event) {
        // Keeps the base failure handling and also removes the loading shown by saveSalonPackage.
        super.onEvent(event);
        hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseResponse response) {
        hideLoading();
        setResult(RESULT_OK);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SalonBinder.SidSupplier supplier) {
        animateBottomSheet(true);
    }
}
