/*
 * Static launchers for the pages reachable from the mine screen, each taking a
 * MineContract.Navigator. Every opener calls navigator.getView() and starts its activity from that
 * fragment only when one is present. Most use startActivity. openUpdateProfile and openVip use
 * startActivityForResult with code 1, so their results return to that fragment's onActivityResult.
 * Only openMarket first checks whether any app can handle its intent. create and wrap build the
 * FragmentNavigator and the NullableValue it hands out.
 */
package com.fentenor.pupu.ui.pack.list;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ui.account.PUGuideActivity;
import com.fentenor.pupu.ui.account.UpdateProfileActivity;
import com.fentenor.pupu.ui.profile.BlackListActivity;
import com.fentenor.pupu.ui.profile.CodeActivity;
import com.fentenor.pupu.ui.profile.FeedbackActivity;
import com.fentenor.pupu.ui.profile.GiftBagActivity;
import com.fentenor.pupu.ui.profile.LastLoginActivity;
import com.fentenor.pupu.ui.profile.PUExplorePreferenceActivity;
import com.fentenor.pupu.ui.profile.SettingsActivity;
import com.fentenor.pupu.ui.profile.StoneActivity;
import com.fentenor.pupu.ui.profile.SubscriptionListActivity;
import com.fentenor.pupu.ui.profile.VipActivity;
import com.fentenor.pupu.ui.profile.WormholeActivity;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.util.NullableValue;

public final class PageNavigation {

  public static void openBlackList(MineContract.Navigator navigator) {
   // BlackListActivity, GiftBagActivity and WormholeActivity build their own intents through
   // newIntent; the other pages use IntentUtil.newIntent with the activity class.
   navigator.getView().ifPresent(fragment -> fragment.startActivity(
       BlackListActivity.newIntent(fragment.requireContext())
   ));
  }

  public static void openCode(MineContract.Navigator navigator) {
   navigator.getView().ifPresent(fragment -> fragment.startActivity(
       IntentUtil.newIntent(fragment.requireContext() , CodeActivity.class)
   ));
  }

  public static void openUpdateProfile(MineContract.Navigator navigator) {
   // This opener and openVip pass request code 1, the same code PackageListFragment checks in onActivityResult.
   navigator.getView().ifPresent(fragment -> fragment.startActivityForResult(
       IntentUtil.newIntent(fragment.requireContext(), UpdateProfileActivity.class), 1
   ));
  }

  public static void openMarket(MineContract.Navigator navigator) {
   navigator.getView().ifPresent(fragment -> {
     final String packageName = fragment.requireContext().getApplicationInfo().packageName;
     PackageManager pm = fragment.requireContext().getApplicationContext().getPackageManager();
     Uri uri = Uri.parse("market://details?id=" + packageName);
     Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
     marketIntent.setData(uri);
     // resolveActivity returns null when no installed app handles the URI. Starting the intent
     // then would throw ActivityNotFoundException, so a dialog is shown instead.
     if(marketIntent.resolveActivity(pm) == null) {
       AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
       builder.setIcon(R.drawable.pu_icon);
       builder.setMessage("未发现应用市场");
       builder.setPositiveButton(R.string.ok , null);
       // Not cancelable, so the dialog closes only through its OK button, whose null listener just
       // dismisses it.
       builder.setCancelable(false);
       builder.show();
     } else {
       // Launched as a fresh intent with the same URI plus FLAG_ACTIVITY_NEW_TASK, so the handling
       // app opens in its own task.
       marketIntent = new Intent(Intent.ACTION_VIEW , uri);
       marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
       fragment.startActivity(marketIntent);
     }
   });
  }

  public static void openExplorePreference(MineContract.Navigator navigator) {
   navigator.getView().ifPresent(fragment -> fragment.startActivity(
       IntentUtil.newIntent(fragment.requireContext() , PUExplorePreferenceActivity.class)
   ));
  }

  public static void openFeedback(MineContract.Navigator navigator) {
   navigator.getView().ifPresent(fragment -> fragment.startActivity(
       IntentUtil.newIntent(fragment.requireContext() , FeedbackActivity.class)
   ));
  }

  public static void openGiftBag(MineContract.Navigator navigator) {
   navigator.getView().ifPresent(fragment -> fragment.startActivity(
       GiftBagActivity.newIntent(fragment.requireContext())
   ));
  }

  public static void openGuide(MineContract.Navigator navigator) {
   navigator.getView().ifPresent(fragment -> fragment.startActivity(
       IntentUtil.newIntent(fragment.requireContext(), PUGuideActivity.class)
   ));
  }

  public static void openLastLogin(MineContract.Navigator navigator) {
   navigator.getView().ifPresent(fragment -> fragment.startActivity(
       IntentUtil.newIntent(fragment.requireContext(), LastLoginActivity.class)
   ));
  }

  public static void openSettings(MineContract.Navigator navigator) {
   navigator.getView().ifPresent(fragment -> fragment.startActivity(
       IntentUtil.newIntent(fragment.requireContext(), SettingsActivity.class)
   ));
  }

  public static void openStone(MineContract.Navigator navigator) {
   navigator.getView().ifPresent(fragment -> fragment.startActivity(
       IntentUtil.newIntent(fragment.requireContext() , StoneActivity.class)
   ));
  }
  public static void openSubscriptions(MineContract.Navigator navigator) {
   navigator.getView().ifPresent(fragment -> fragment.startActivity(
       IntentUtil.newIntent(fragment.requireContext() , SubscriptionListActivity.class)
   ));
  }

  public static void openVip(MineContract.Navigator navigator) {
   navigator.getView().ifPresent(fragment -> fragment.startActivityForResult(
       IntentUtil.newIntent(fragment.requireContext() , VipActivity.class), 1
   ));
  }

  public static void openWormhole(MineContract.Navigator navigator) {
   navigator.getView().ifPresent(fragment -> fragment.startActivity(
       WormholeActivity.newIntent(fragment.requireContext())
   ));
  }

  /**
   * Gives a FragmentNavigator bound to this fragment, the navigator that the openers above expect.
   */
  public static MineContract.Navigator create(Fragment fragment) {
    return new FragmentNavigator(fragment);
  }

  public static NullableValue<Fragment> wrap(Fragment view) {
    // FragmentNavigator.getView uses this, and the openers' ifPresent checks act on the result.
    return NullableValue.of(view);
  }
}
