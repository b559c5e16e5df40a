/*
 * Shows the signed-in user's profile page and sends each click handler to another screen. The
 * layout is bound once in onCreate. The lock row's visibility is decided by
 * CardUtils.isLockEnabled at creation, the new setting hint is refreshed on every resume, and the
 * new version hint follows ConfigUpdateEvent. onUserChanged fills the avatar, name and description
 * from the user given by CurrentUserBaseActivity.
 */
package com.fentenor.pupu.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.event.ConfigUpdateEvent;
import com.fentenor.pupu.core.ActivityStack;
import com.fentenor.pupu.databinding.ActivityProfileSelfBinding;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.ui.account.PUGuideActivity;
import com.fentenor.pupu.ui.account.UpdateProfileActivity;
import com.fentenor.pupu.ui.base.CurrentUserBaseActivity;
import com.fentenor.pupu.util.CardUtils;
import com.fentenor.pupu.util.CacheCleaner;

public class ProfileSelfActivity extends CurrentUserBaseActivity {

  private ActivityProfileSelfBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = (ActivityProfileSelfBinding) DataBindingUtil.setContentView(this, R.layout.activity_profile_self);
    final boolean needShowLock = CardUtils.isLockEnabled();
    // Decided once at creation, so a lock change made elsewhere shows only when this activity is
    // created again.
    binding.lockEntry.setVisibility(needShowLock ? View.VISIBLE : View.GONE);
  }

  @Override protected void onResume() {
    super.onResume();
    binding.newSettingHint.setVisibility(CardUtils.hasNewSetting() ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onEventMainThread(ConfigUpdateEvent event) {
    super.onEventMainThread(event);
    // Calls the base handler first, then shows or hides the version hint from the event's config.
    binding.newVersionHint.setVisibility(event.config.hasNewVersion ? View.VISIBLE : View.GONE);
  }

  public void onClickUserEdit(View v) {
    openEditProfile();
  }

  public void onClickStone(View v) {
    startActivity(new Intent(this, StoneActivity.class));
  }

  public void onClickFeedback(View v) {
    startActivity(FeedbackActivity.newIntent(appContext));
  }

  /**
   * Builds a market: URI for this app's own package name. When no installed app resolves it, a
   * dialog is shown instead, because startActivity would otherwise throw
   * ActivityNotFoundException.
   */
  public void onClickEncourage(View v) {
    String appPackage = getApplicationInfo().packageName;
    PackageManager pm = getApplicationContext().getPackageManager();
    Uri uri = Uri.parse("market://details?id=" + appPackage);
    Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
    marketIntent.setData(uri);

    if (marketIntent.resolveActivity(pm) == null) {
      new AlertDialog.Builder(this).setIcon(R.drawable.pu_icon).setMessage("未发现应用市场").setPositiveButton(R.string.ok, null).setCancelable(false).show();
    } else {
      Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
      // The store opens in a new task.
      goMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(goMarket);
    }
  }

  public void onClickGiftBagInfo(View view) {
    startActivity(GiftBagActivity.newIntent(this));
  }

  public void onClickWormhole(View view) {
    startActivity(new Intent(appContext, WormholeActivity.class));
  }

  public void onClickSub(View v) {
    startActivity(new Intent(this, SubscriptionListActivity.class));
  }

  public void onClickBlackList(View view) {
    startActivity(BlackListActivity.newIntent(this));
  }

  public void onClickExploreSetting(View v) {
    Intent intent = new Intent(this,PUExplorePreferenceActivity.class);
    // The explore preference screen is opened with intent_key_setting_wording set to false.
    intent.putExtra("intent_key_setting_wording", false);
    startActivity(intent);
  }

  public void onClickGuide(View view) {
    startActivity(new Intent(this, PUGuideActivity.class));
  }

  public void onClickSetting(View v) {
    Intent i = new Intent().setClass(this, SettingsActivity.class);
    startActivity(i);
  }

  public void onClickExit(View view) {
    // This activity is removed from ActivityStack before CacheCleaner clears all user data.
    ActivityStack.getInstance().remove(getClass());
    CacheCleaner.clearAllUserData(this);
  }

  private void openEditProfile() {
    startActivity(UpdateProfileActivity.newIntent(this));
  }

  @Override
  protected void onUserChanged(final PUUser user) {
    if (user != null) {
      // A null or blank avatar URL falls back to the bundled default image. A null user leaves all
      // three views as they were.
      if (user.avatarNormalUrl != null && !user.avatarNormalUrl.trim().isEmpty()) {
        binding.avatar.setImageWithNoAlpha(user.avatarNormalUrl);
      } else {
        binding.avatar.setImageWithNoAlpha(R.drawable.user_default);
      }
      binding.nameText.setText(user.name);
      binding.descriptionText.setText(user.description);
    }
  }

  /**
   * Builds the intent that other screens use to open this profile page.
   */
  public static Intent newIntent(Context context) {
    return new Intent(context, ProfileSelfActivity.class);
  }
}
