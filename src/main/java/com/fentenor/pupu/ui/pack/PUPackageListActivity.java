/*
 * Shows one user's package page. onCreate reads the user id, closes when it is -1, and otherwise
 * asks the embedded PackageListFragment to load that user's packages behind a loading indicator. A
 * matching PackageListPage event stores the user, fills in the name and uses the event's total to
 * choose between the turn-down alert and the follow button. The follow button confirms in a dialog
 * before enqueueing follow or unfollow. TextEntry events for this user reload the list, update the
 * button label and show a one-time subscribe tip.
 */
package com.fentenor.pupu.ui.pack;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.pkg.PackageListPage;
import com.fentenor.pupu.data.text.NameHolder;
import com.fentenor.pupu.data.text.TextEntry;
import com.fentenor.pupu.data.text.TextMarker;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.ui.pack.list.ConversationListFragment;
import com.fentenor.pupu.ui.pack.list.PackageListFragment;
import com.fentenor.pupu.user.UserProfile;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.PreferenceHelper;
import com.fentenor.pupu.view.CroutonHelper;
import com.fentenor.pupu.view.TipeLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PUPackageListActivity extends BaseActivity {

  private TextView followButton;

  private PackageListFragment packageFragment;

  private View alertRoot;

  private TextView turnDownText;

  private View turnDownAlert;

  /**
   * Null until a matching PackageListPage event arrives, so follow taps are ignored before then.
   */
  private UserProfile user;

  private TextView nameText;

  /**
   * -1 when the intent carries no user id.
   */
  private long userId;

  private TipeLayout tipLayout;

  /**
   * The user id travels under "fentenor.intent.userId". If it is missing, onCreate reads -1 and
   * closes the screen.
   */
  public static Intent createIntent(Context context, long userId) {
    Intent start = IntentUtil.newIntent(context, PUPackageListActivity.class);
    ObjectUtil.also(start, intent -> intent.putExtra("fentenor.intent.userId", userId));
    return start;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_package_list);

    nameText = findViewById(R.id.name);
    followButton = findViewById(R.id.follow_button);
    alertRoot = findViewById(R.id.alert_root);
    tipLayout = findViewById(R.id.tip_layout);
    turnDownAlert = findViewById(R.id.turn_down_alert);
    turnDownText = findViewById(R.id.turnDownText);
    findViewById(R.id.back_button).setOnClickListener((v) -> finish());
    findViewById(R.id.follow_button).setOnClickListener((v) -> {
      // Acts only once the user is loaded and is not the current account (ids are compared with
      // the ServiceHolder timestamp).
      if (this.user != null
          && this.user.getId() != ServiceHolder.getTimestamp()) {
        // The dialog text and positive button follow the current follow state; either dialog can
        // only be closed with its buttons.
        if (this.user.getHasFollow()) {
          AlertDialog.Builder builder = new AlertDialog.Builder(PUPackageListActivity.this);
          builder.setIcon(R.drawable.pu_icon);
          builder.setMessage(R.string.user_unfollow_confirm);
          builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            ServiceFacade.getInstance().enqueueUserFollow(this.user.getId(), false);
          });
          builder.setNegativeButton(R.string.cancel2, null);
          builder.setCancelable(false);
          builder.show();
        } else {
          AlertDialog.Builder builder = new AlertDialog.Builder(PUPackageListActivity.this);
          builder.setIcon(R.drawable.pu_icon);
          builder.setMessage(R.string.user_follow_confirm);
          builder.setPositiveButton(R.string.follow, (dialog, which) -> {
            ServiceFacade.getInstance().enqueueUserFollow(this.user.getId(), true);
          });
          builder.setNegativeButton(R.string.cancel, null);
          builder.setCancelable(false);
          builder.show();
        }
      }
    });

    packageFragment = (PackageListFragment) getSupportFragmentManager().findFragmentById(R.id.package_fragment);
    userId = getIntent().getLongExtra("fentenor.intent.userId", -1);
    showLoading();
    turnDownAlert.setVisibility(View.GONE);
    turnDownText.setVisibility(View.GONE);
    // Closes the screen on a mostly downward swipe over the alert area
    alertRoot.setOnTouchListener(new View.OnTouchListener() {
      float downX = 0;

      float downY = 0;
      float closeDistance = 0;

      @Override
      public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            // Read again on each press. It is the pixel threshold for both the sideways limit and
            // the downward distance.
            closeDistance = getResources()
                .getDimensionPixelOffset(R.dimen.scroll_close_distance);
            downX = event.getX();
            downY = event.getY();
            break;
          case MotionEvent.ACTION_MOVE:
            // Closes when sideways drift stays under closeDistance, x is less than y, and the
            // finger has moved down more than closeDistance. For example, with closeDistance 100,
            // a press at (50,40) and a move to (80,200) give 30 < 100, 80 < 200 and 160 > 100, so
            // the screen closes.
            if (closeDistance > Math.abs(event.getX() - downX)
                && event.getX() < event.getY()
                && closeDistance < event.getY() - downY) {
              finish();
              return true;
            }
            break;
        }
        return false;
      }

    });
    // The second argument tells the fragment whether the page belongs to the current account.
    if (userId != -1) {
      packageFragment.selectPackage(userId, userId == ServiceHolder.getTimestamp());
    } else {
      finish();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(NameHolder event) {
    // After the message, the turn-down text switches to its finished label and is no longer
    // clickable.
    hideLoading();
    CroutonHelper.showMessage(this, event.getName());
    turnDownText.setOnClickListener(null);
    turnDownText.setText(R.string.turn_down_finish);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Back is consumed to hide a visible tip before it can close the screen.
      if (null != tipLayout && tipLayout.getVisibility() == View.VISIBLE) {
        tipLayout.setVisibility(View.GONE);
        return true;
      }
    }
    return super.onKeyUp(keyCode, event);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(TextMarker event) {
    hideLoading();
    CroutonHelper.showMessage(this, getString(R.string.send_success));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PackageListPage event) {
    // Pages for other users, or pages without a package list, are ignored, and loading stays
    // shown.
    if (event.getPage() == null || event.getPage().getId() != userId) {
      return;
    }
    if (event.getPackages() == null) {
      return;
    }
    hideLoading();
    user = event.getPage();
    nameText.setText(event.getPage().getName());
    // A total of 3 shows the turn-down alert with text that enqueues enqueueFollow(userId) when
    // tapped. A total of 4 shows the finished alert with no listener set here. Both hide the alert
    // area.
    if (event.getTotal() == 3) {
      turnDownAlert.setVisibility(View.VISIBLE);
      turnDownText.setVisibility(View.VISIBLE);
      turnDownText.setText(R.string.turn_down);
      alertRoot.setVisibility(View.GONE);
      turnDownText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          showLoading();
          ServiceFacade.getInstance().enqueueFollow(userId);
        }
      });

    } else if (event.getTotal() == 4) {
      turnDownAlert.setVisibility(View.VISIBLE);
      turnDownText.setVisibility(View.VISIBLE);
      turnDownText.setText(R.string.turn_down_finish);
      alertRoot.setVisibility(View.GONE);
    } else {
      // The follow button is hidden on one's own page or when following is disabled; otherwise its
      // label follows the current follow state.
      if (ServiceHolder.getTimestamp() == userId
          || !user.isFollowEnabled()
          || event.getTotal() == 3
          || event.getTotal() == 4) {
        followButton.setVisibility(View.GONE);
      } else {
        followButton.setVisibility(View.VISIBLE);
        followButton.setText(
            user.getHasFollow() ? R.string.unfollow : R.string.follow);
      }
      if (event.getTotal() == 3 || event.getTotal() == 4) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(packageFragment);
        transaction.commit();
      }
    }

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(TextEntry event) {
    // Only entries for this page's user trigger the conversation-list change event, the reload and
    // the message.
    if (event.timestamp == userId) {
      ServiceFacade.eventBus()
          .post(ConversationListFragment.ConversationsChangedEvent.create());
      hideLoading();
      packageFragment.selectPackage(userId, userId == ServiceHolder.getTimestamp());
      CroutonHelper.showMessage(this, event.label);
      followButton.setText(
          user.getHasFollow() ? R.string.unfollow : R.string.follow);
      hideSoftInput();
      SharedPreferences pref = PreferenceHelper.getActivityPreferences(this);
      // The subscribe tip is shown only once
      if (event.visible && null != tipLayout && pref.getBoolean("TIP_SUBSCRIBE", true)) {
        pref.edit().putBoolean("TIP_SUBSCRIBE", false).apply();
        tipLayout.showTip(R.string.message_tip_title_subscribe, R.string.message_tip_content_subscribe);
      }
    }
    // Set for every TextEntry event, including those for other users.
    setResult(RESULT_OK);
  }
}
