/*
 * Holds the package from the intent and the cover path from the photo picker. A colour tap hides
 * the sheet, shows loading and queues the cover save with the package sid, the colour and that
 * path. The DetailTag event that follows hides loading and ends the screen with the package as its
 * result. Loading stays shown until that event arrives, because nothing else hides it.
 */
package com.fentenor.pupu.ui.card.recruit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.detail.DetailTag;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.Premium;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.view.FrescoImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Edits a recruit package: its cover (picked and clipped) and its colour (red, yellow or blue,
 * chosen in the bottom sheet). Choosing a colour saves the package with the cover picked so far
 * and returns RESULT_OK with the package.
 */
public class EditorRecruitCardPackageActivity extends BaseActivity {

    /**
     * The same key carries the incoming package and the result extra, so a caller reads the result
     * under the key it used to start this screen.
     */
    private static final String EXTRA_PACKAGE = "fentenor.intent.package";

    /** The editor's views, as PackageCardViewFactory builds them. */
    public interface PackageViews {
        View getView();

        TextView getTimeText();

        View getSelectPackageLayout();

        FrescoImageView getWhiteIcon();

        FrescoImageView getYellowIcon();

        View getBottomSheet();

        FrescoImageView getBrownIcon();

        View getPackageImage();
    }

    private PackageViews views;
    private PUPackage recruitPackage;
    /**
     * This stays null until a photo is picked, and becomes null again if the pick yields no uri. A
     * colour tap before any pick sends null as the cover.
     */
    private String coverPath;

    public static Intent createIntent(Context context, PUPackage pkg) {
        return IntentUtil.newIntent(context, EditorRecruitCardPackageActivity.class)
                .putExtra(EXTRA_PACKAGE, pkg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recruitPackage = getIntent().getParcelableExtra(EXTRA_PACKAGE);
        // Without a package there is no sid to save against, so the screen closes before any view
        // is built and views stays null.
        if (recruitPackage == null) {
            finish();
            return;
        }
        views = PackageCardViewFactory.create(this);
        setContentView(views.getView());

        Premium premium = ServiceHolder.getFeed().getPremiumInfo();
        if (premium != null) {
            views.getTimeText().setText(premium.getExpiredDateText());
        }
        // The sheet starts hidden, and each tap on the select layout flips it between GONE and
        // VISIBLE.
        views.getBottomSheet().setVisibility(View.GONE);
        views.getSelectPackageLayout().setOnClickListener(v -> views.getBottomSheet().setVisibility(
                views.getBottomSheet().getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        views.getPackageImage().setOnClickListener(v -> pickPhoto());
        views.getWhiteIcon().setOnClickListener(v -> save(PUPackage.RECRUIT_PG_TYPE_RED));
        views.getYellowIcon().setOnClickListener(v -> save(PUPackage.RECRUIT_PG_TYPE_YELLOW));
        views.getBrownIcon().setOnClickListener(v -> save(PUPackage.RECRUIT_PG_TYPE_BLUE));
    }

    @Override
    public void onPhotoPicked(Uri uri) {
        coverPath = uri == null ? null : uri.getPath();
    }

    private void save(int colorType) {
        views.getBottomSheet().setVisibility(View.GONE);
        showLoading();
        // This only queues the request. The loading shown above is hidden by onEvent(DetailTag),
        // not here.
        ServiceFacade.getInstance().enqueueRecruitPackageCover(recruitPackage.sid, colorType, coverPath);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DetailTag saved) {
        hideLoading();
        // The package returned is the same object read in onCreate. This screen never changes its
        // fields, so the saved colour and cover are not in it.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_PACKAGE, recruitPackage));
        finish();
    }
}
