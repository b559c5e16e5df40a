/*
 * Presents the profile editor. load fills the view from the ServiceHolder session and enqueues a
 * collection sync for the user id. The click handlers toggle gender, pick a birthday, open the
 * avatar clipper or finish the activity, and onSave posts the form through the API. Between calls
 * the presenter keeps the gender flag isMale, which the view mirrors, and avatarPath from
 * onPathPicked, which onSave sends as the avatar file part.
 */
package com.fentenor.pupu.ui.account;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.controller.account.UserOwnerSupplierFactory;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.user.profile.BirthdayHelper;
import com.fentenor.pupu.user.OptionProvider;
import com.fentenor.pupu.user.UserProfile;
import com.fentenor.pupu.util.FilePartFactory;
import com.fentenor.pupu.util.RxTransformers;
import com.fentenor.pupu.util.function.ValueSupplier;
import com.fentenor.pupu.view.CroutonHelper;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.Map;

final class UpdateProfilePresenter implements
        UpdateProfileActivity.ProfilePresenter {

    final UpdateProfileActivity activity;
    /**
     * Raw supplier of the ProfileView; each use calls get() again and casts the result.
     */
    final ValueSupplier viewRef;
    boolean isMale;
    /**
     * Null until onPathPicked runs; onSave passes it to FilePartFactory as it stands.
     */
    private String avatarPath;

    UpdateProfilePresenter(
            UpdateProfileActivity activity,
            ValueSupplier viewRef
    ) {
        this.activity = activity;
        this.viewRef = viewRef;
    }


    @Override
    public void onAvatarClick() {
        activity.finish();
    }

    @Override
    public void load() {
        UserProfile profile = ServiceHolder.getSession();
        ((UpdateProfileActivity.ProfileView) viewRef.get()).setAvatar(profile.getAvatar());
        ((UpdateProfileActivity.ProfileView) viewRef.get()).setNickname(profile.getName());
        ((UpdateProfileActivity.ProfileView) viewRef.get()).setBio(profile.getDescription());
        isMale = profile.isMale();
        ((UpdateProfileActivity.ProfileView) viewRef.get()).setSaveEnabled(isMale, false);

        // The birthday string from ServiceHolder.getMedia() fills the field set by setEmail;
        // onBack parses the same value.
        String email = ServiceHolder.getMedia().getBirthday();
        ((UpdateProfileActivity.ProfileView) viewRef.get()).setEmail(email);
        ((UpdateProfileActivity.ProfileView) viewRef.get()).showBusy();
        ServiceFacade.getInstance()
                .enqueueCollectionSync(profile.getId());
    }

    @Override
    public void onSave() {
        UpdateProfileActivity.ProfileView view =
                (UpdateProfileActivity.ProfileView) viewRef.get();

        // An empty name stops the save with a message, and nothing is sent.
        if (TextUtils.isEmpty(view.getName())) {
            CroutonHelper.showText(activity, R.string.user_name_error);
        } else {
            String name = view.getName();
            // 1 for male, 2 for female
            String gender = String.valueOf(isMale() ? 1 : 2);
            // getAvatarPath reads the des field and getNickname reads the birthday field, so these
            // carry the bio and birthday texts.
            String description = view.getAvatarPath();
            String birthday = view.getNickname();
            LongSparseArray<String> options = view.getOptions();

            Map<String, String> params = new HashMap<>();

            // Formatting with %s leaves each key unchanged, for example user[name].
            params.put(String.format("%s", "user[name]"), name);
            params.put(String.format("%s", "user[gender]"), gender);
            params.put(String.format("%s", "user[description]"), description);
            params.put(String.format("%s", "user[birthday]"), birthday);

            final int size = options.size();
            for (int i = 0; i < size; i++) {
                // Each answer is keyed by its question id, so sid 12 becomes answers[12].
                params.put(String.format("answers[%s]", options.keyAt(i)), options.valueAt(i));
            }

            // The API call runs inside map, and its response goes through
            // BaseResponse.checkSuccess. It is then turned into a user-owner supplier for
            // activity.onSaveSuccess. showBusy runs when the chain is subscribed, and showSaving,
            // which hides the progress, runs when it completes.
            Observable
                    .just(ServiceFacade.getInstance().getApiService())
                    .map(s -> s.updateAccountInfo(
                            params,
                            FilePartFactory.createImagePart("user[avatar]", avatarPath)))
                    .doOnNext(BaseResponse::checkSuccess)
                    .compose(RxTransformers.applyIoSchedulers(activity))
                    .map(UserOwnerSupplierFactory::userOwnerSupplier)
                    .doOnNext(activity::onSaveSuccess)
                    .doOnSubscribe(disposable -> view.showBusy())
                    .doOnComplete(view::showSaving)
                    .subscribe();
        }
    }

    @Override
    public void onBirthdayClick() {
        // Each tap flips the gender and shows it in the view with the animated turn.
        isMale = !isMale;
        ((UpdateProfileActivity.ProfileView) viewRef.get()).setEditable(isMale());
    }

    @Override
    public void onPathPicked(String path) {
        avatarPath = path;
    }

    @Override
    public void onBack() {
        String email = ServiceHolder.getMedia().getBirthday();
        OptionProvider.OptionSource date = BirthdayHelper.parse(email);
        final UpdateProfileActivity activity = this.activity;
        final ValueSupplier viewRef = this.viewRef;
        // The picker's month is zero-based
        new DatePickerDialog(
                activity,
                ((view, year, month, dayOfMonth) -> ((UpdateProfileActivity.ProfileView) viewRef.get())
                        .setEmail(BirthdayHelper.of(year, month + 1, dayOfMonth).format())),
                date.getYear(), date.getMonth(), date.getDay())
                .show();
    }

    @Override
    public void onQuestionsClick() {
        // Opens the avatar clip screen for a result on the profile activity.
        ClipAvatarNavigator.openClipAvatar(activity);
    }

    public boolean isMale() {
        return isMale;
    }
}
