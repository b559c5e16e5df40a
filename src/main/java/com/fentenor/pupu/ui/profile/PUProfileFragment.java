/*
 * Shows the signed-in user's profile (avatar, name, description, WeChat binding state, app
 * version) and handles the settings actions below it. The user is drawn from the sticky
 * PUCurrentUserEvent when the view is created. WeChat binding is started by onWechat and finished
 * by the two bus handlers, which hide the host activity's progress. Clearing the cache splits the
 * work between the main thread and a CachePurgeTask thread.
 */
package com.fentenor.pupu.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.controller.account.OpenIdLoginJob;
import com.fentenor.pupu.event.account.PUCurrentUserEvent;
import com.fentenor.pupu.event.account.PUWechatAuthFailedEvent;
import com.fentenor.pupu.model.PUCard;
import com.fentenor.pupu.model.PUCardEvent;
import com.fentenor.pupu.model.PUCollection;
import com.fentenor.pupu.model.PUModel;
import com.fentenor.pupu.model.PUSelection;
import com.fentenor.pupu.model.PUStarLog;
import com.fentenor.pupu.ui.account.PUGuideActivity;
import com.fentenor.pupu.ui.account.UpdateProfileActivity;
import com.fentenor.pupu.ui.base.BaseFragment;
import com.fentenor.pupu.ui.base.PUBaseActivity;
import com.fentenor.pupu.util.CacheCleaner;
import com.fentenor.pupu.wechat.WxApiManager;
import com.makeramen.RoundedImageView;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PUProfileFragment extends BaseFragment {

    @InjectView(R.id.avatar)
    RoundedImageView avatar;

    @InjectView(R.id.name)
    TextView name;

    @InjectView(R.id.description)
    TextView description;

    @InjectView(R.id.wechat_state)
    TextView wechatState;

    @InjectView(R.id.version_text)
    TextView versionText;

    @InjectView(R.id.setting_wording)
    TextView settingWording;

    /**
     * True only after a user event reports the account as not bound; it is false by default, so
     * onWechat does nothing before any user is shown.
     */
    boolean wechatBindable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.pu_profile_fragment, container, false);
        ButterKnife.inject(this, view);

        // The version label is a fixed string, not read from the package.
        versionText.setText("fentenor 0.5.0");
        // The bus delivers only later user events; the one already posted is read here.
        PUCurrentUserEvent current = eventBus.getStickyEvent(PUCurrentUserEvent.class);
        if (current != null) {
            onEventMainThread(current);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume ever the flag is false, so it is written as true and the wording is
        // shown; later resumes find true and hide it. commit writes synchronously on the main
        // thread.
        boolean wordingShown = getActivity().getSharedPreferences("pupupu", Context.MODE_PRIVATE).getBoolean("home_user_prefer", false);
        if (!wordingShown) {
            getActivity().getSharedPreferences("pupupu", Context.MODE_PRIVATE).edit().putBoolean("home_user_prefer",true).commit();
            settingWording.setVisibility(View.VISIBLE);
        }else {
            settingWording.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the views from the event's user; a null user leaves them as they are. It is called
     * directly from onCreateView with the sticky event.
     */
    public void onEventMainThread(PUCurrentUserEvent event) {
        if (event.user != null) {
            // A null or blank URL (e.g. "  ") loads the small user drawable instead; a real URL
            // shows that drawable as a placeholder until the image loads.
            if (event.user.getAvatarUrl() != null && !event.user.getAvatarUrl().trim().isEmpty()) {
                Picasso.with(getActivity()).load(event.user.getAvatarUrl()).placeholder(R.drawable.btn_pm_user_small).into(avatar);
            }
            else {
                Picasso.with(getActivity()).load(R.drawable.btn_pm_user_small).into(avatar);
            }
            name.setText(event.user.getName());
            description.setText(event.user.getDescription());
            // Only the value 2 counts as bound, giving white text and no further binding; any
            // other value, such as 0 or 1, shows the not-bound text in the liLightGray color and
            // allows binding.
            if (event.user.getIsWechat() == 2) {
                wechatState.setText(R.string.wechat_bind);
                wechatState.setTextColor(getResources().getColor(android.R.color.white));
                wechatBindable = false;
            }
            else {
                wechatState.setText(R.string.wechat_not_bind);
                wechatState.setTextColor(getResources().getColor(R.color.liLightGray));
                wechatBindable = true;
            }
        }
    }

    /**
     * The bound user, as the WeChat sign-in job answers the binding: it becomes the session user
     * (whose posted PUCurrentUserEvent shows the row bound), any progress ends and the success is
     * reported; the host activity must be a PUBaseActivity or the cast throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OpenIdLoginJob.UserProvider provider) {
        ServiceHolder.setService(provider.getUser());
        ((PUBaseActivity)getActivity()).hideProgress();
        ((PUBaseActivity)getActivity()).showToast(getString(R.string.account_wechat_bound_success));
    }

    /**
     * Ends the progress only; no message is shown, and the binding state stays as before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PUWechatAuthFailedEvent authFailedEvent) {
        ((PUBaseActivity)getActivity()).hideProgress();
    }

    @OnClick(R.id.right)
    public void onEdit() {
        Intent intent = new Intent(getActivity(), UpdateProfileActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.wechat)
    public void onWechat() {
        if (!wechatBindable) {
            return;
        }
        // The answer comes back as OpenIdLoginJob's user or a PUWechatAuthFailedEvent. Without WeChat
        // installed, the sender shows its own hint instead.
        WxApiManager.getInstance().getLoginSender().bindAccount(getActivity());
    }

    @OnClick(R.id.guide)
    public void onGuide() {
        Intent intent = new Intent(getActivity(), PUGuideActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.feedback)
    public void onFeedback() {
        // FeedbackActivity builds its own intent; unlike onEdit, this starts it through the
        // fragment.
        startActivity(FeedbackActivity.newIntent(getActivity()));
    }

    @OnClick(R.id.logout)
    public void onLogout() {
        // Caches and user data are cleared on the main thread before the host activity finishes.
        CacheCleaner.clearInternalCache(getActivity());
        CacheCleaner.clearAllUserData(getActivity());
        getActivity().finish();
    }

    @OnClick(R.id.more_like)
    public void onMoreLike() {
        Intent intent = new Intent(getActivity(), PUExplorePreferenceActivity.class);
        intent.putExtra("intent_key_setting_wording", false);
        startActivity(intent);
    }

    @OnClick(R.id.clean)
    public void clean(View v) {
        // The WebView cache is cleared here on the main thread. Model purges and file caches run
        // on a new thread, and the toast appears at once, before that thread finishes.
        CacheCleaner.clearWebViewCache(getActivity());
        new Thread(new CachePurgeTask(this)).start();
        ((PUBaseActivity)getActivity()).showToast(getString(R.string.cache_cleared));
    }

    // Purges cached models and files off the main thread.
    static class CachePurgeTask implements Runnable {
        final PUProfileFragment fragment;

        CachePurgeTask(PUProfileFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // A failing purge skips the remaining purges but not the cache clearing below;
            // String.valueOf turns a null message into "null" so the log call does not throw.
            try {
                PUModel.purge(PUCardEvent.class);
                PUModel.purge(PUSelection.class);
                PUModel.purge(PUStarLog.class);
                PUModel.purge(PUCollection.class);
                PUModel.purge(PUCard.class);
            }
            catch (Exception e) {
                Log.e("clearCacher", String.valueOf(e.getMessage()));
            }
            // The app's own context: the fragment may have left its activity by now.
            CacheCleaner.clearExternalCache(ServiceFacade.getInstance().getApplication());
            CacheCleaner.clearInternalCache(ServiceFacade.getInstance().getApplication());
        }
    }
}
