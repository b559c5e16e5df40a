/*
 * Shows the members of a shared package as a non-scrolling avatar grid, where entries with a user
 * id of zero or less render as a delete tile. bindPackage seeds the grid with the owner and queues
 * a member-list fetch, and a UserSpecialList event replaces the grid with the accepted members.
 * Tapping a member opens their package list. Tapping the delete tile opens the removal screen,
 * whose result rebuilds the grid as the owner plus the returned members. saveMembers sends the
 * current non-owner ids for the package.
 */
package com.fentenor.pupu.ui.pack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.GridAutoFitLayoutManager;
import com.fentenor.pupu.adapter.animation.ItemListAdapter;
import com.fentenor.pupu.adapter.animation.ViewHolderHelper;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.pkg.UserSpecialList;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.UserSpecialInfo;
import com.fentenor.pupu.ui.base.BaseFragment;
import com.fentenor.pupu.user.UserProfile;
import com.fentenor.pupu.user.UserOwner;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberGridFragment extends BaseFragment {

    PUPackage pkg;

    /**
     * Created in onCreateView, so setMembers, bindPackage and saveMembers need the view to exist
     * first.
     */
    private MemberAdapter adapter;

    /**
     * Kept so that saveMembers can leave the owner out and onActivityResult can put the owner
     * first.
     */
    private UserSpecialInfo ownerInfo;

    /**
     * Only shared packages are bound. Any other call returns early and leaves the earlier pkg
     * in place. ownerInfo always comes from user, even when pkg.owner replaces the displayed
     * entry.
     */
    public void bindPackage(PUPackage pkg, UserOwner user) {
        if (pkg.category != PUPackage.CATEGORY_SHARED) {
            return;
        }
        this.pkg = pkg;
        ownerInfo = UserSpecialInfo.fromMember(user);
        setMembers(Collections.singletonList(ownerInfo));

        UserProfile userProfile = pkg.owner;
        if (userProfile != null) {
            setMembers(Collections.singletonList(UserSpecialInfo.fromMember
                    (userProfile)));
        }
        // A fetch of list type 2 is queued only for packages with a positive sid.
        if (pkg.category != PUPackage.CATEGORY_NORMAL && pkg.sid > 0) {
            ServiceFacade.getInstance().enqueueListFetch(2, pkg.sid);
        }
    }

    public void saveMembers() {
        // Drops the entry whose id matches the owner and collects the rest as ids. For example,
        // owner 5 with items 5, 9 and 12 sends [9, 12] for pkg.sid.
        Observable.fromIterable(adapter.getItems()).filter(c ->
                c.getUserId() != ownerInfo.getUserId()
        ).map(info -> info.getUserId()).toList()
                .doOnSuccess(l -> ServiceFacade.getInstance().enqueuePackageCardsAdd
                        (pkg.sid, l))
                .subscribe();
    }

    public void setMembers(List<UserSpecialInfo> members) {
        adapter.setItems(members);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The grid is padded by half the horizontal margin on every side, and its columns fit the
        // avatar size.
        return new RecyclerView(getActivity()) {
            {
                int margin = getResources().getDimensionPixelSize(R.dimen
                        .activity_horizontal_margin) / 2;
                setPadding(margin, margin, margin, margin);
                setLayoutManager(new
                        GridAutoFitLayoutManager(getContext(),
                        getResources().getDimensionPixelSize(R.dimen
                        .package_member_grid_avatar_size)) {
                    // Both scroll directions are disabled, so the grid lays out its rows without
                    // scrolling itself.
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }

                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                adapter = new MemberAdapter(getContext());
                setAdapter(adapter);
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; only a successful result that carries data changes
        // anything.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        // Passes the success on to the host activity's own result.
        getActivity().setResult(Activity.RESULT_OK);
        List<UserSpecialInfo> members = new ArrayList<>();
        // The owner always leads the rebuilt list, followed by whatever members the screen
        // returned.
        members.add(ownerInfo);
        ArrayList<UserSpecialInfo> list = data.getParcelableArrayListExtra
                ("intentKeyMemberList");
        if (list != null) {

            members.addAll(list);
        }

        setMembers(members);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserSpecialList list) {
        hideLoading();
        // Loading is hidden first, even when the fragment is detached or the reply is not a list.
        if (!isAdded()) {
            return;
        }

        if (!list.isList()) {
            return;
        }

        if (list.getSpecials() == null) {
            return;
        }

        // Only members who accepted are shown. The list is replaced, and the owner entry goes
        // with it.
        Observable.fromIterable(list.getSpecials()).filter(c -> {
            if (c.getMemberStatus() == UserSpecialInfo.MEMBER_STATUS_ACCEPTED) {
                return true;
            }
            return false;
        }).toList().doOnSuccess(l -> {
            setMembers(l);
        }).subscribe();
    }

    class MemberAdapter extends ItemListAdapter<UserSpecialInfo> {

        final MemberGridFragment fragment = MemberGridFragment.this;


        public MemberAdapter(Context context) {
            super(context);
            addOnItemClickListener((parent, view, position,id) -> {

                UserSpecialInfo specialInfo = items.get(position);
                long userId = specialInfo.getUserId();

                // The two extras and request code 8 belong to the removal screen. Its result
                // returns through onActivityResult.
                if (userId <= 0) {

                    // The delete entry opens the member removal screen
                    // with all members except the creator.
                    Observable.fromIterable(items).filter(c -> {
                        long id1 = c.getUserId();
                        // For example, items holding the creator 5, member 9 and a delete tile
                        // with id 0 pass only [9] to the removal screen.
                        return !(id1 <= 0 || id1 == pkg.creatorId);
                    }).toList().doOnSuccess(l -> {
                        MemberGridFragment.this.startActivityForResult(new MemberListIntent(this,
                                        MemberGridFragment.this.getContext(),
                                        PackageDeleteMemberActivity.class, l),
                                8);

                    }).subscribe();
                } else {
                    // Regular members open their own package list.
                    Intent intent = PUPackageListActivity.createIntent(context, userId);
                    MemberGridFragment.this.startActivity(intent);
                }
            });
        }

        @Override
        protected int getLayoutRes(int viewType) {
            return viewType > 0 ? R.layout.adapter_package_member : R.layout
                    .adapter_member_grid_item_delete;
        }

        @Override
        public int getItemViewType(int position) {
            long userId = items.get(position).getUserId();
            // 1 selects the member layout and -1 the delete layout in getLayoutRes.
            return userId > 0 ? 1 : -1;
        }

        @Override
        protected void bindItem(ViewHolderHelper holder, int position) {
            UserSpecialInfo specialInfo = items.get(position);
            long uid = specialInfo.getUserId();
            // The delete tile has no avatar to load.
            if (uid <= 0) {
                return;
            }
            holder.getImageView(R.id.avatar).setImageWithNoAlpha
                    (specialInfo.getAvatarUrl());
        }
    }

}
