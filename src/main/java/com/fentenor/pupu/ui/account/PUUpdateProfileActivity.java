/*
 * Profile editing screen whose form lives in a web page. The activity renders the page, fills it
 * with the current user as JSON, and then works with it only through messages. Save asks the page
 * to submit, and the page replies either with a validation error or with nf_updateProfile carrying
 * the field map. That map goes to AccountApiManager, along with the cropped avatar file if one was
 * picked. The intent extra "next" equal to 1 hides back and moves on to PUHomeActivity after a
 * successful update.
 */
package com.fentenor.pupu.ui.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.account.PUUserResponse;
import com.fentenor.pupu.core.AccountApiManager;
import com.fentenor.pupu.core.job.UpdateProfileJob;
import com.fentenor.pupu.event.PUEventFailed;
import com.fentenor.pupu.event.PUWebViewEvent;
import com.fentenor.pupu.ui.base.PUAvatarActivity;
import com.fentenor.pupu.ui.base.PUWebView;
import com.fentenor.pupu.ui.base.PUWebViewFragment;
import com.fentenor.pupu.ui.home.PUHomeActivity;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PUUpdateProfileActivity extends PUAvatarActivity {
    /**
     * Set when a photo is picked and never reset, so every later save on this screen sends the
     * avatar file path.
     */
    private boolean avatarChanged = false;

    @InjectView(R.id.button_toolbar_back) ImageView backButton;
    private PUWebViewFragment webFragment;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout, injection and webFragment are set up only when getCurrentUser returns a user;
        // the other methods use webFragment directly.
        if (getCurrentUser() != null) {
            setContentView(R.layout.activity_update_profile);
            ButterKnife.inject(this);

            webFragment = (PUWebViewFragment) getFragmentManager()
                    .findFragmentById(R.id.fragment_web_view);

            String indexUrl = PUWebView.buildPage(this, "update_profile_2");
            // The user is serialized with the API's JSON serializer and appended as an inline
            // script calling fill, so the page fills its form from it when the script runs.
            String jsScript = "<script>fill(" + AccountApiManager.getInstance().getJsonSerializer().toJson(getCurrentUser()) + ")</script>";
            webFragment.loadHtml(indexUrl + jsScript);

            // if next activity is home activity, hide the back button
            if (getIntent().getIntExtra("next", 0) == 1) {
                backButton.setImageResource(0);
                backButton.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.button_update_profile_save) public void onSave() {
        // The progress is hidden later by webnf_contentNotValid, a PUUserResponse or a failed
        // UpdateProfileJob, so the page must answer with one of these.
        showProgress(null);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(webFragment.getWebView().getWindowToken(), 0);
        // The page validates its own form and replies through PUWebViewEvent messages handled
        // below.
        webFragment.sendMessage("onCommand_SaveButtonDidTap");
    }

    @OnClick(R.id.button_toolbar_back) public void onBack() {
        finish();
    }

    @Override public void onPhotoSelected(Uri photo) {
        // The path lets the page show the chosen photo; the upload later reads the fixed crop
        // output file instead.
        Map payload = new HashMap<String, String>();
        payload.put("filePath", photo.getPath());
        webFragment.sendMessageWithData("onCommand_RefreshSelectedPhoto", payload);

        avatarChanged = true;
    }

    @Override public Crop configureCrop(Crop builder) {
        // Crop writes here, the same path the nf_updateProfile branch passes to updateProfile.
        File tempFile = new File(getFilesDir(), "selected_avatar.png");
        // The output is square and capped at 500 by 500 pixels.
        return builder.output(Uri.fromFile(tempFile)).asSquare().withMaxSize(500, 500);
    }

    // whenever a message is received from js
    @Override public void onEventMainThread(PUWebViewEvent event) {
        // Event names not matched here are ignored. A not-valid reply ends the save attempt and
        // shows the page's message only if the payload has one.
        if (event.name.equals("webnf_contentNotValid")) {
            hideProgress();
            if (event.payload != null) {
                String message = event.payload.get("message");
                if (message != null) {
                    showMessage(message);
                }
            }
        } else if (event.name.equals("nf_updateProfile")) {
            // Passes the page's field map as is, with the avatar path only when a photo was picked
            // and null otherwise.
            AccountApiManager.getInstance().updateProfile(event.payload,
                    avatarChanged ? new File(getFilesDir(), "selected_avatar.png").getAbsolutePath()
                            : null);
        } else if (event.name.equals("nf_selectPhotoForAvatar")) {
            pickAvatarPhoto();
        }
    }

    public void onEventMainThread(final PUUserResponse response) {
        hideProgress();
        // With next equal to 1, success opens the home screen and closes this one; otherwise the
        // user stays here and sees a confirmation.
        if (getIntent().getIntExtra("next", 0) == 1) {
            startActivity(new Intent(this, PUHomeActivity.class));
            finish();
        } else {
            showMessage(getString(R.string.profile_update_success));
        }
    }

    @Override public void onEventMainThread(PUEventFailed event) {
        super.onEventMainThread(event);
        // Only failures of the profile update hide this screen's progress; other jobs go to the
        // base handler alone.
        if (event.getJob() instanceof UpdateProfileJob) {
            hideProgress();
        }
    }
}
