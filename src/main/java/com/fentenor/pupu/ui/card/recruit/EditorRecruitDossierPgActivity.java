/*
 * Shows a recruit-dossier package whose cover is unlocked by the user's premium status. onCreate
 * binds the views and reads the package from the launching intent, closing the screen if none was
 * passed. Each user update is handled only until premium data first arrives. From then on the
 * expiry text is fixed, and the image shows either the package cover or a not-activated picture.
 */
package com.fentenor.pupu.ui.card.recruit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.ui.base.CurrentUserBaseActivity;
import com.fentenor.pupu.ui.pack.PackageInfoActivity;
import com.fentenor.pupu.view.FrescoImageView;

public class EditorRecruitDossierPgActivity extends CurrentUserBaseActivity {

    @InjectView(R.id.package_image_view) FrescoImageView mImageView;
    @InjectView(R.id.time) TextView mTimeView;

    private boolean premiumApplied;
    private PUPackage recruitPackage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_recruit_dossier_package);
        ButterKnife.inject(this);

        recruitPackage = getIntent().getParcelableExtra("package");
        // finish() only schedules the close, so the rest of onCreate still runs with a null
        // package.
        if (recruitPackage == null) finish();
    }

    /**
     * Opens the package info screen for this package's name and category.
     */
    public void onClickInfo(View v) {
        startActivity(PackageInfoActivity.createIntent(
                this, recruitPackage.pgName, recruitPackage.category));
    }

    @Override protected void onUserUpdated(PUUser user) {
        // Once premium data has been applied, later user updates leave the screen unchanged.
        if (premiumApplied) return;
        // A user without premium data cannot see the dossier, so the screen closes.
        if (user.getPremium() == null) {
            finish();
        } else {
            premiumApplied = true;
            mTimeView.setText(user.getPremium().getExpiredDateText());
            if (user.getPremium().isPremium()) {
                mImageView.setImage(recruitPackage.coverUrl);
            } else {
                mImageView.setImage(R.drawable.recruit_dossier_activate_not);
            }
        }
    }
}
