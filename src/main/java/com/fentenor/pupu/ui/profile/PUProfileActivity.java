/*
 * Hosts three tab fragments (messages, stones, profile) in one container and switches among them
 * when one of three icon buttons is tapped, enlarging the icon of the active tab. onCreate binds
 * the views, restores any fragments the fragment manager kept across recreation, then shows the
 * tab named by the intent's key_tab extra through switchTab. Fragments are created lazily and
 * added under the tag "tab" plus the tab index, which is also how onCreate finds them again.
 * Activity results go only to the messages fragment.
 */
package com.fentenor.pupu.ui.profile;

import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.ui.base.BaseFragment;

public class PUProfileActivity extends BaseActivity {

    /**
     * Tab indexes double as the suffix of each fragment's tag, so changing a value changes which
     * saved fragment is found after recreation.
     */
    public static final int TAB_MESSAGE = 0;
    public static final int TAB_STONE = 1;
    public static final int TAB_PROFILE = 2;

    PUMessagesFragment messagesFragment;
    PUStonesFragment stonesFragment;
    PUProfileFragment profileFragment;
    /**
     * -1 means no tab is shown yet; the value is not saved, so after recreation the intent's tab
     * is shown again, not the last one chosen.
     */
    int currentTab = -1;

    @InjectView(R.id.message)
    ImageView messageButton;

    @InjectView(R.id.stone)
    ImageView stoneButton;

    @InjectView(R.id.profile)
    ImageView profileButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a current user the activity sets no layout and binds no views, so it stays
        // empty.
        if (getCurrentUser() == null) {
            return;
        }

        setContentView(R.layout.pu_profile_activity);
        ButterKnife.inject(this);

        // After recreation the fragment manager has already restored the tab fragments; reuse them
        // and hide them all so only the chosen tab is shown below.
        if (savedInstanceState != null) {
            messagesFragment = (PUMessagesFragment) getSupportFragmentManager().findFragmentByTag("tab" + TAB_MESSAGE);
            stonesFragment = (PUStonesFragment) getSupportFragmentManager().findFragmentByTag("tab" + TAB_STONE);
            profileFragment = (PUProfileFragment) getSupportFragmentManager().findFragmentByTag("tab" + TAB_PROFILE);
            FragmentTransaction restoreTrans = getSupportFragmentManager().beginTransaction();
            if (messagesFragment != null) {
                restoreTrans.hide(messagesFragment);
            }
            if (stonesFragment != null) {
                restoreTrans.hide(stonesFragment);
            }
            if (profileFragment != null) {
                restoreTrans.hide(profileFragment);
            }
            restoreTrans.commit();
        }

        // A missing extra gives 0, the messages tab.
        switchTab(getIntent().getIntExtra("key_tab", 0));
    }

    private void switchTab(int newTab) {
        // Tapping the active tab again does nothing.
        if (currentTab == newTab) {
            return;
        }
        BaseFragment hideFragment = null;
        // First pass: shrink the old tab's icon and pick its fragment to hide; on the first call
        // currentTab is -1, so nothing is hidden.
        switch (currentTab) {
            case TAB_MESSAGE:
                messageButton.setImageResource((R.drawable.btn_pm_msg_small));
                hideFragment = messagesFragment;
                 break;
            case TAB_STONE:
                stoneButton.setImageResource((R.drawable.btn_pm_like_small));
                hideFragment = stonesFragment;
                break;
            case TAB_PROFILE:
                profileButton.setImageResource((R.drawable.btn_pm_user_small));
                hideFragment = profileFragment;
                break;
        }
        currentTab = newTab;
        BaseFragment showFragment = null;
        switch (currentTab) {
            case TAB_MESSAGE:
                messageButton.setImageResource((R.drawable.btn_pm_msg_large));
                if (messagesFragment == null) {
                    messagesFragment = new PUMessagesFragment();
                }
                showFragment = messagesFragment;
                break;
            case TAB_STONE:
                stoneButton.setImageResource((R.drawable.btn_pm_like_large));
                if (stonesFragment == null) {
                    stonesFragment = new PUStonesFragment();
                }
                showFragment = stonesFragment;
                break;
            case TAB_PROFILE:
                profileButton.setImageResource((R.drawable.btn_pm_user_large));
                if (profileFragment == null) {
                    profileFragment = new PUProfileFragment();
                }
                showFragment = profileFragment;
                break;
           // For a value outside 0..2 the method returns here without a transaction, with
           // currentTab already set to that value.
           default:
               return;
        }
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        if (hideFragment != null) {
            trans.hide(hideFragment);
        }
        // A fragment restored in onCreate or shown before is already added and only needs show; a
        // new one is added under its tag, e.g. "tab1" for the stones tab.
        if (showFragment.isAdded()) {
            trans.show(showFragment);
        } else {
            trans.add(R.id.container, showFragment, "tab" + currentTab);
        }
        trans.commit();
    }

    @OnClick(R.id.btn_left)
    public void onBack() {
        this.finish();
    }

    @OnClick(R.id.message)
    public void onMessage() {
        switchTab(TAB_MESSAGE);
    }

    @OnClick(R.id.stone)
    public void onStone() {
        switchTab(TAB_STONE);
    }

    @OnClick(R.id.profile)
    public void onProfile() {
        switchTab(TAB_PROFILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the messages fragment gets results, and only once it has been created.
        if (messagesFragment != null) {
            messagesFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
