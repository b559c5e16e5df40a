/*
 * Shows a user's packages as cards in a MultiViewPager, with optional profile and add pages around
 * them. Callers set it up through the setters and loadUser or setUserSource before it starts.
 * onStart then requests one page of packages from the account manager, and the matching response
 * event fills the list and refreshes the adapter. The adapter and the page-change, touch and drag
 * listener classes share its package-private fields: the package list, the dragged position and
 * the position-keyed cover, info and description view maps.
 */
package com.fentenor.pupu.ui.pack;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.pack.PUPackageListResponse;
import com.fentenor.pupu.event.user.PUFollowUserEvent;
import com.fentenor.pupu.manager.AccountApiManager;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.ui.base.BaseFragment;
import com.fentenor.pupu.ui.home.PUHomeActivity;
import com.pixplicity.multiviewpager.MultiViewPager;

import java.util.HashMap;
import java.util.List;

public class PUPackageListFragment extends BaseFragment {

    @InjectView(R.id.card_list) protected MultiViewPager mPackagePager;

    /**
     * Null until a response arrives, in which case the adapter shows no pages.
     */
    List<PUPackage> packages;
    PagerAdapter pagerAdapter;
    PUUser user;
    private com.e.a_2 pagerAttacher;
    boolean userMode;
    private long userId;
    RelativeLayout overlayLayout;
    PUHomeActivity homeActivity;
    /**
     * Page requested on the first load and again after a matching activity result.
     */
    private int pageIndex;
    private final int durationMs = 200;
    boolean showProfile = true;
    /**
     * Forced back to false whenever another user's packages are loaded.
     */
    boolean showAddButton = false;
    private boolean fadeEnabled = true;
    private boolean loaded = false;
    View touchView;

    PackageSelectListener listener = new PUPackageListFragment$1(this);

    View.OnTouchListener touchListener = new PUPackageListFragment$2(this);
    /**
     * -1 when no card is pressed or being dragged; otherwise the pager position of that card.
     */
    int draggedPosition = -1;
    /**
     * Keyed by pager position; entries are overwritten as pages are rebuilt and are never removed.
     */
    HashMap<Integer, View> coverViews = new HashMap<Integer, View>();
    HashMap<Integer, View> infoViews = new HashMap<Integer, View>();
    HashMap<Integer, View> descriptionViews = new HashMap<Integer, View>();
    /**
     * Fallback until onCreateView reads the real display density.
     */
    float density = 3.0f;

    // Used by the listener classes, which cannot reach the private fade methods.
    static void fadeInView(PUPackageListFragment fragment, View view) {
        fragment.fadeIn(view);
    }

    static void fadeOutView(PUPackageListFragment fragment, View view) {
        fragment.fadeOut(view);
    }

    @Override public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2130903105, container, false);
        ButterKnife.inject(this, v);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;

        pagerAdapter = new PUPackageListFragment$3(this);

        // Keeps up to three pages either side of the current one alive, so the neighbouring covers
        // the drag flips animate still exist.
        mPackagePager.setOffscreenPageLimit(3);
        mPackagePager.setAdapter(pagerAdapter);
        if (pagerAttacher != null) {
            pagerAttacher.a(mPackagePager);
            pagerAttacher = null;
        }

        mPackagePager.setOnPageChangeListener(new PUPackageListFragment$4(this));

        mPackagePager.setOnTouchListener(touchListener);

        return v;
    }

    @Override public void onStart() {
        super.onStart();
        // Loads only on the first start; later reloads come from the follow event and activity
        // results.
        if (!loaded) {
            loaded = true;
            loadPage(pageIndex);
        }
    }

    public PUPackageListFragment setShowProfile(boolean showProfile) {
        this.showProfile = showProfile;
        return this;
    }

    public PUPackageListFragment setShowAddButton(boolean showAddButton) {
        this.showAddButton = showAddButton;
        return this;
    }

    public void loadUser(PUUser u, boolean userMode, int pageIndex) {
        user = u;
        setUserSource(u.sid, userMode, pageIndex);
    }

    public void setUserSource(long userId, boolean userMode, int pageIndex) {
        this.userId = userId;
        this.userMode = userMode;
        this.pageIndex = pageIndex;
    }

    private void loadPage(int page) {
        // userMode calls loadMyPackages; otherwise the packages of userId are requested and the
        // add page is turned off.
        if (userMode) {
            AccountApiManager.getInstance().loadMyPackages(page);
        } else {
            AccountApiManager.getInstance().loadUserPackages(userId, page);
            showAddButton = false;
        }
    }

    public void updateProfile(PUUser u) {
        user = u;
        PUPackageProfileView pv = (PUPackageProfileView) mPackagePager
                .findViewWithTag("_package_profile");
        if (pv != null) {
            pv.bind(user, userMode);
        }
    }

    public void onEventMainThread(final PUPackageListResponse event) {
        // Responses for other users are ignored, so userId must already be set through
        // setUserSource or loadUser.
        if (event.user != null && event.user.sid == userId) {
            if (event.pg != null) {
                packages = event.pg;
            } else {
                packages = null;
            }
            user = event.user;
            // Package pages are rebuilt, but the profile page keeps its position and view, so it
            // is rebound by tag below.
            pagerAdapter.notifyDataSetChanged();
            
            PUPackageProfileView pv = (PUPackageProfileView) mPackagePager
                    .findViewWithTag("_package_profile");
            if (pv != null) {
                pv.bind(user, userMode);
            }
        }
    }

    public void onEventMainThread(PUFollowUserEvent event) {
        if (event.userId == userId && user != null) {
            user.hasFollow = event.toFollow;
            updateProfile(user);
            // Reloads page 2 after a follow and page 1 after an unfollow, instead of pageIndex.
            loadPage(event.toFollow ? 2 : 1);
        }
    }

    public void setHomeActivity(PUHomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void setTouchView(View iv) {
        this.touchView = iv;
    }

    public void setOverlayLayout(RelativeLayout overlayLayout) {
        this.overlayLayout = overlayLayout;
    }

    View.OnTouchListener dragTouchListener = new PUPackageListFragment$5(this);

    /**
     * Skips views already GONE; the end handler sets GONE after the 200 ms fade.
     */
    private void fadeOut(View view) {
        if (view != null && view.getVisibility() != View.GONE) {
            ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
            alpha.setDuration(200);
            alpha.addListener(new PUPackageListFragment$6(this, view));
            alpha.start();
        }
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    private void fadeIn(View view) {
        // Does nothing when fades are off or the view is already visible, so repeated calls do not
        // restart the animation.
        if (view != null && fadeEnabled && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)
                    .setDuration(200).start();
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; OK and codes 101 to 103 and 201 reload pageIndex.
        switch (resultCode) {
            case Activity.RESULT_OK:
            case 101:
            case 102:
            case 103:
            case 201:
                loadPage(pageIndex);
                break;
            default:
                break;
        }
    }
}
