/*
 * Drives the launch screen. It reacts to EventBus events on the main thread and sends navigation
 * either to the LaunchHost or to LaunchActions, which receive this object so they can use its
 * activity, view holder and host. A user event decides between logging out and continuing to
 * profile setup. An init event saves server texts and topics to default preferences, then opens
 * home and finishes the launch activity. A sticky message event can show a blocking dialog. The
 * handler has no state beyond the activity, the view supplier and the host it was given.
 */
package com.fentenor.pupu.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.api.account.PUOpenInitResponse;
import com.fentenor.pupu.controller.account.CurrentUserJob;
import com.fentenor.pupu.controller.account.OpenInitJob;
import com.fentenor.pupu.event.payload.StringHolder;
import com.fentenor.pupu.home.cards.FetchCardCountTask;
import com.fentenor.pupu.model.PackageTopic;
import com.fentenor.pupu.util.PreferenceHelper;
import com.fentenor.pupu.util.function.ValueSupplier;

import io.reactivex.rxjava3.core.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

final class LaunchEventHandler implements LaunchActivity.LaunchHandler {

    final Activity _activity;

    /**
     * Supplies the launch view on demand. The count event reads it each time it arrives.
     */
    final ValueSupplier<LaunchActivity.LaunchView> resultHolder;

    final LaunchActivity.LaunchHost _navigator;

    /**
     * All three collaborators come from the caller; this class creates none of them.
     */
    LaunchEventHandler(Activity _activity, ValueSupplier<LaunchActivity.LaunchView> resultHolder, LaunchActivity.LaunchHost navigator) {
        this._activity = _activity;
        this.resultHolder = resultHolder;
        this._navigator = navigator;
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    @Override
    public ValueSupplier<LaunchActivity.LaunchView> getResultHolder() {
        return resultHolder;
    }

    @Override
    public void openRegisterGuide() {
        getNavigator().openRegisterGuide();
    }

    @Override
    public void openLogin() {
        getNavigator().openLogin();
    }

    @Override
    public LaunchActivity.LaunchHost getNavigator() {
        return _navigator;
    }

    @Override
    public void openFeedback() {
        _navigator.openFeedback();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CurrentUserJob.UserProvider user) {
        // For an invalid user, the stored token is cleared before logout so that nothing reuses
        // it. A valid user is stored in ServiceHolder before profile setup starts.
        if (user.getUser().isInvalid()) {
            TokenStore.clearToken(getActivity());
            finishLaunch();
        } else {
            ServiceHolder.setService(user.getUser());
            openCreateProfile();
        }
    }

    /**
     * Saves what the init response carries, then leaves the launch screen for home.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenInitJob.TopicsBundle bundle) {
        // Topic titles are stored as one string separated by "/---/".
        String topics = Observable.fromIterable(bundle.getTopics().getItems())
                .map(PackageTopic.Item::getTitle)
                .reduce((t, t2) -> t + "/---/" + t2)
                .blockingGet();
        PUOpenInitResponse.Params.Text text = bundle.getText();
        boolean isShowInvite = bundle.isOpenEncourage();
        // apply() writes to disk in the background. The values are already visible in memory to
        // the home screen started just below.
        PreferenceHelper.getDefaultPreferences(getActivity()).edit()
                .putString("spKeyTopicNormal", topics)
                .putString("new_catalog_alert", text.getNewCatalogAlert())
                .putString("new_catalog_button", text.getNewCatalogButton())
                .putString("passport_to_buy_success", text.getPassportToBuySuccess())
                .putString("passport_related_status_1_text", text.getPassportRelatedStatus1())
                .putString("passport_related_status_2_text", text.getPassportRelatedStatus2())
                .putString("passport_related_status_3_text", text.getPassportRelatedStatus3())
                .putString("passport_related_status_4_text", text.getPassportRelatedStatus4())
                .putString("passport_submit_to_review_message", text.getPassportSubmitToReviewMessage())
                .putBoolean("keyConfigEncourage", isShowInvite)
                .apply();
        // This opens home through the host directly. The handler's own openHome method goes to
        // LaunchActions.syncData instead.
        getNavigator().openHome();
        getActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StringHolder holder) {
        // The sticky event is removed first, so re-registering the handler does not show the same
        // message again.
        ServiceFacade.eventBus().removeStickyEvent(holder);
        String message = holder.getValue();
        // A null or empty message is consumed without showing anything.
        if (!TextUtils.isEmpty(message)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(message);
            // The dialog cannot be dismissed with the back key; only OK closes it, and OK also
            // logs out and finishes the launch.
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.ok, (dialog, which) -> finishLaunch());
            builder.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FetchCardCountTask.CountSupplier event) {

        int count = event.getCount();
        ValueSupplier<LaunchActivity.LaunchView> resultHolder = getResultHolder();
        LaunchActivity.LaunchView launchView = resultHolder.get();
        // The view is fetched from the supplier when the event arrives, not when the handler is
        // created.
        launchView.setCount(count);
    }

    /**
     * Each override from here to the end hands this handler to a LaunchActions step; the step's
     * name, not the method name, says what it does.
     */
    @Override
    public void openCompareLock() {
        LaunchActions.startAfterDelay(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LaunchActions.handleActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Unlike the init-event path, this runs LaunchActions.syncData rather than starting the home
     * screen directly.
     */
    @Override
    public void openHome() {
        LaunchActions.syncData(this);
    }

    @Override
    public void openDan() {
        LaunchActions.checkLockPattern(this);
    }

    @Override
    public void openCreateProfile() {
        // Profile setup goes through LaunchActions.checkUserName with this handler.
        LaunchActions.checkUserName(this);
    }

    @Override
    public void finishLaunch() {
        LaunchActions.logoutAndFinish(this);
    }
}
