/*
 * Loads the users who can be invited to a package, marks those the caller preselected, and lets
 * one be chosen as co-author while a preview shows the cover and both avatars. onCreate shows the
 * loading state and requests the list; the UserSpecialList handler fills the adapter and the
 * preview. The share button either returns the checked users at once or first sends the invite;
 * the PackageNone handler then returns them. Each of the two handlers hides the loading state.
 */
package com.fentenor.pupu.ui.pack;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.adapter.SpecialUserAdapter;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.pkg.PackageNone;
import com.fentenor.pupu.data.pkg.UserSpecialList;
import com.fentenor.pupu.databinding.PackageSharePreviewBinding;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.UserSpecialInfo;
import com.fentenor.pupu.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Co-author of a shared package: the package and the two authors' avatars, and the list of users
 * who can be invited (one at a time). The share button returns the choice under
 * intentKeySelectedMember; for a saved package it sends the invite first.
 */
public class PackageMemberStatusActivity extends BaseActivity {

    private PUPackage pkg;
    private PackageSharePreviewBinding binding;
    private SpecialUserAdapter adapter;
    private ArrayList<UserSpecialInfo> preselected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_package_member_status);
        // Without a package the screen ends before any code below reads pkg.
        pkg = getIntent().getParcelableExtra("intentKeyPackage");
        if (pkg == null) {
            finish();
            return;
        }
        // May be null; the list handler skips the preselection step then.
        preselected = getIntent().getParcelableArrayListExtra("intentKeySelectedMember");

        binding.normalPackageView.setImageWithNoAlpha(pkg.getDisplayCover(this));
        // With no account, the first avatar keeps whatever the layout shows.
        if (ServiceHolder.getAccount() != null) {
            setAvatar(binding.fivAvatarLeftTop, ServiceHolder.getAccount().getAvatarUrl());
        }

        adapter = new SpecialUserAdapter(this);
        // Runs after the adapter's own toggle listener, so the preview shows the new choice.
        adapter.addOnItemClickListener((parent, view, position, id) -> showInvitee());
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        binding.tvShareButton.setOnClickListener(v -> {
            ArrayList<UserSpecialInfo> selected = getSelected();
            // Only a saved package (sid > 0) with a checked user sends the invite and waits for
            // PackageNone. Example: an unsaved package with sid -1 and one user checked returns
            // that user straight away. An empty choice is also returned at once.
            if (pkg.sid > 0 && !selected.isEmpty()) {
                showLoading();
                ServiceFacade.getInstance().enqueueSpecialInfo(false, pkg.sid, selected);
            } else {
                finishWithSelection(selected);
            }
        });

        // Loading stays visible until the list event arrives.
        showLoading();
        // The reply comes back as a UserSpecialList event, handled below.
        ServiceFacade.getInstance().enqueueListFetch(2, pkg.sid);
    }

    private void setAvatar(com.fentenor.pupu.view.FrescoImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.setImageWithNoAlpha(R.drawable.user_default);
        } else {
            view.setImageWithNoAlpha(url);
        }
    }

    /**
     * Collects the checked users in adapter order; it returns an empty list, never null, when none
     * is checked.
     */
    private ArrayList<UserSpecialInfo> getSelected() {
        ArrayList<UserSpecialInfo> selected = new ArrayList<>();
        for (UserSpecialInfo info : adapter.getItems()) {
            if (info.isChecked()) {
                selected.add(info);
            }
        }
        return selected;
    }

    /**
     * The checked user, else the one already invited or joined (status 1 or 2), fills the second
     * avatar and the description.
     */
    private void showInvitee() {
        // A checked user always wins, even one that comes after an invited user. Example: for [A
        // accepted, B checked], A is taken first, then B replaces it and the loop stops.
        UserSpecialInfo invitee = null;
        for (UserSpecialInfo info : adapter.getItems()) {
            if (info.isChecked()) {
                invitee = info;
                break;
            }
            // The invitee == null test keeps the first pending or accepted user rather than the
            // last.
            if (invitee == null && (info.getMemberStatus() == UserSpecialInfo.MEMBER_STATUS_PENDING
                    || info.getMemberStatus() == UserSpecialInfo.MEMBER_STATUS_ACCEPTED)) {
                invitee = info;
            }
        }
        // With neither kind of user, the preview falls back to the default avatar and an empty
        // description.
        if (invitee == null) {
            binding.fivAvatarRightBottom.setImageWithNoAlpha(R.drawable.user_default);
            binding.tvDes.setText(null);
        } else {
            setAvatar(binding.fivAvatarRightBottom, invitee.getAvatarUrl());
            binding.tvDes.setText(invitee.getNickname());
        }
    }

    private void finishWithSelection(ArrayList<UserSpecialInfo> selected) {
        // The list may be empty, and the caller gets RESULT_OK either way.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("intentKeySelectedMember", selected));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserSpecialList event) {
        // Loading is hidden before the checks, so an ignored event still clears it.
        hideLoading();
        // A non-list or empty event leaves the adapter as it was.
        if (!event.isList() || event.getSpecials() == null) {
            return;
        }
        List<UserSpecialInfo> users = new ArrayList<>();
        for (UserSpecialInfo info : event.getSpecials()) {
            // The owner is not offered as a co-author.
            if (info.getUserId() == pkg.creatorId || info.getUserId() == ServiceHolder.getTimestamp()) {
                continue;
            }
            // The caller's choices are matched by user id, so fetched users that match are checked
            // again.
            if (preselected != null) {
                for (UserSpecialInfo chosen : preselected) {
                    if (chosen.getUserId() == info.getUserId()) {
                        info.setChecked(true);
                    }
                }
            }
            users.add(info);
        }
        // The preview is refreshed after the items are set, so a preselected user shows at once.
        adapter.setItems(users);
        showInvitee();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageNone event) {
        // Any PackageNone event ends the screen with the users checked at that moment.
        hideLoading();
        finishWithSelection(getSelected());
    }
}
