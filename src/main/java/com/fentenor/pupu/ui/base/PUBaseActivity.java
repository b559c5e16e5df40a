package com.fentenor.pupu.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.fentenor.pupu.R;
import com.fentenor.pupu.event.PUEventFailed;
import com.fentenor.pupu.event.account.PUCurrentUserEvent;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.util.PreferenceHelper;
import com.soundcloud.android.crop.Crop;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

/**
 * The root of the app's activities. The screen is registered on both buses while it exists: the
 * EventBus 2 default bus, which delivers to the onEvent and onEventMainThread methods by name, and
 * the EventBus 3 default bus (the one PUApplication installs and ServiceFacade.eventBus() hands
 * out), which delivers to the @Subscribe methods. Each bus needs at least one subscriber method,
 * so onEventMainThread(PUEventFailed) below serves both.
 */
public abstract class PUBaseActivity extends AppCompatActivity {

    /**
     * The old-generation bus. The current user travels on it as a sticky PUCurrentUserEvent.
     */
    protected final de.greenrobot.event.EventBus eventBus = de.greenrobot.event.EventBus.getDefault();

    protected DisplayMetrics displayMetrics;

    private ProgressDialog progressDialog;

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        displayMetrics = getResources().getDisplayMetrics();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
    }

    @Override
    protected void onDestroy() {
        eventBus.unregister(this);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        hideProgress();
        super.onDestroy();
    }

    /**
     * Whether this screen is the one shown. Every open screen hears the buses, so taps (and answers
     * only the asking screen takes) that open or change something act only here.
     */
    protected boolean isShowing() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    /**
     * A failed job ends any loading state. Its cause is shown only when the job asked for an alert.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PUEventFailed event) {
        hideLoading();
        hideProgress();
        if (event.getNeedAlert() && event.getCause() != null) {
            showMessage(event.getCause().getMessage());
        }
    }

    /**
     * The user of the last PUCurrentUserEvent, or null before anyone has signed in.
     */
    public PUUser getCurrentUser() {
        PUCurrentUserEvent event = eventBus.getStickyEvent(PUCurrentUserEvent.class);
        return event == null ? null : event.user;
    }

    public void showLoading() {
        showProgress(null);
    }

    public void showLoading(String message) {
        showProgress(message);
    }

    public void hideLoading() {
        hideProgress();
    }

    public void showProgress(String message) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message == null ? getString(R.string.loading) : message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String message) {
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public int getResColor(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    public int getResourceColor(int colorRes) {
        return getResColor(colorRes);
    }

    public SharedPreferences getAppPreferences() {
        return PreferenceHelper.getDefaultPreferences(this);
    }

    protected Context getActivityContext() {
        return this;
    }

    /**
     * Opens the gallery; the picked image is cropped as configureCrop says and handed to
     * onPhotoPicked.
     */
    public void pickPhoto() {
        Crop.pickImage(this);
    }

    public Crop configureCrop(Crop builder) {
        return builder;
    }

    public void onPhotoPicked(Uri uri) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == Crop.REQUEST_PICK) {
            Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped_photo"));
            configureCrop(Crop.of(data.getData(), destination)).start(this);
        } else if (requestCode == Crop.REQUEST_CROP) {
            onPhotoPicked(Crop.getOutput(data));
        }
    }
}
