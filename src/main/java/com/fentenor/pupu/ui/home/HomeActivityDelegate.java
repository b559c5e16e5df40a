/*
 * Routes home-screen taps and event-bus results to the home view and navigator. Taps go to the
 * HomeHost, whose resume opens announcements and whose pause opens the card editor. Each
 * subscribed event is unwrapped and passed to the view that fragmentRef yields when the event is
 * delivered. show queues push registration and package sync, then asks for the phone-state
 * permission if it is missing.
 */
package com.fentenor.pupu.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fentenor.pupu.api.AnnouncementStatusLoader;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.home.cards.FetchHomeStatusTask;
import com.fentenor.pupu.ui.home.entrance.HomeEntranceFragment;
import com.fentenor.pupu.ui.pack.list.HomeMineFragment;
import com.fentenor.pupu.util.function.ValueSupplier;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class HomeActivityDelegate implements PUHomeActivity.HomeController {
  /**
   * Read on every call instead of cached, so each event reaches whichever view the supplier
   * returns at that moment.
   */
  final ValueSupplier<PUHomeActivity.HomeView> fragmentRef;
  final PUHomeActivity.HomeHost navigator;
  final Activity activity;

  HomeActivityDelegate(
      ValueSupplier<PUHomeActivity.HomeView> fragmentRef,
      PUHomeActivity.HomeHost navigator,
      Activity activity) {
    this.fragmentRef = fragmentRef;
    this.navigator = navigator;
    this.activity = activity;
  }

  @Override
  public void onHomeTap() {
    // The indicator is hidden before navigator.resume opens the announcements screen.
    fragmentRef.get().setIndicatorVisible(false);
    navigator.resume();
  }

  @Override
  public void show() {
    // Both calls only queue work on the shared facade, so show does not wait for them.
    ServiceFacade.getInstance().enqueuePushRegister(activity);
    ServiceFacade.getInstance().enqueueSyncPackages();

    requestPhoneStatePermission();
  }

  @Override
  public void handleResult(int resultCode) {
    // Any other result code, including a cancel, leaves the records alone.
    if (resultCode == Activity.RESULT_OK) {
      ServiceFacade.getInstance().enqueueRecordReset();
    }
  }

  @Override
  public void onMineTap() {
    navigator.pause();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(FetchHomeStatusTask.EggInfoSupplier event) {
    fragmentRef.get().showEggMessage(event.getEggCount(), event.getEggText());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(AnnouncementStatusLoader.BooleanResult event) {
    fragmentRef.get().setIndicatorVisible(event.value());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(HomeEntranceFragment.ColorSource source) {
    // Receives the colors that HomeEntranceFragment.postTabColor posts on each tab change and on
    // each frame of the color animation.
    fragmentRef.get().setBackgroundColor(source.getColor());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(FetchHomeStatusTask.InfoItemSupplier source) {
    fragmentRef.get().showPassportDialog(source.get().getData().getData());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(HomeMineFragment.BackHandler event) {
    fragmentRef.get().setBottomBarShown(event.onBackPressed());
  }

  private void requestPhoneStatePermission() {
    // The answer comes back to the activity's permission callback with request code 42; when the
    // permission is already granted nothing is asked.
    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 42);
    }
  }
}
