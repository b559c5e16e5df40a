/*
 * Profile editor that pairs a ProfileView with a presenter that loads data and handles the view's
 * clicks. The presenter reaches the view through a supplier, so it can be created before the view
 * exists. Picked images arrive through activity results and question cards through the bus. A
 * successful save stores the user and returns RESULT_OK.
 */
package com.fentenor.pupu.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.View;

import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.controller.account.UserOwnerProvider;
import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.model.card.recruit.DossierCard;
import com.fentenor.pupu.model.card.recruit.Question;
import com.fentenor.pupu.m0.social.RecruitEvents;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.view.FrescoImageView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateProfileActivity
        extends AmuletDetailScreen {

    protected ProfileView view;
    private ProfilePresenter presenter;

    public static Intent newIntent(Context context) {
        return new Intent(context, UpdateProfileActivity.class);
    }

    /**
     * Subclasses can override this; by default it replaces the service with the saved user and
     * closes with RESULT_OK.
     */
    protected void onSaveSuccess(UserOwnerProvider provider) {
        ServiceHolder.setService(provider.getUser());

        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with an OK result and a data URI is handled. The path goes to the
        // presenter first, then the view shows it as a file URI from FrescoImageView.
        if (requestCode == 1 && resultCode == RESULT_OK && data.getData() != null) {
            String path = data.getData().getPath();
            presenter.onPathPicked(path);
            view.setAvatar(FrescoImageView.getFileUri(this, path));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is created while view is still null. The lambda reads the field at call
        // time, so the presenter must not use the view before the next line assigns it.
        presenter = UpdateProfilePresenterFactory.create(this, () -> view);
        view = UpdateProfileViewFactory.create(this);

        view.setListener(presenter);

        setContentView(view.getView());

        // load runs last, after the listener and the content view are set.
        presenter.load();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecruitEvents.CardUpdatedEvent event) {
        // Casts the event payload to DossierCard; any other payload type throws ClassCastException
        // here.
        hideLoading();
        view.showQuestions(((DossierCard) event.get()).getQuestions());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(EventFailed event) {
        super.onEvent(event);
        event.getJob();
    }

    /**
     * Presenter contract: the view's listener plus load and a hook for a picked image path.
     */
    interface ProfilePresenter
            extends ProfileView.ProfileListener {
        void load();

        void onPathPicked(String path);
    }

    protected interface ProfileView {
        View getView();

        void setListener(ProfileListener listener);

        String getName();

        void setBio(String bio);

        String getNickname();

        void setNickname(String nickname);

        void setEmail(String email);

        void setAvatar(String path);

        String getAvatarPath();

        void setEditable(boolean editable);

        void setSaveEnabled(boolean saveEnabled, boolean editable);

        void showSaving();

        void showBusy();

        void showDatePicker();

        LongSparseArray<String> getOptions();

        void showQuestions(List<Question> questions);
        interface ProfileListener {
            void onBack();

            void onSave();

            void onAvatarClick();

            void onBirthdayClick();

            void onQuestionsClick();
        }
    }

}
