/*
 * Opens the single-card detail screen for a saved card, passing its id and education code, started
 * for a result with request code 1.
 */
package com.fentenor.pupu.ui.card.edit;

import android.app.Activity;

import com.fentenor.pupu.ui.card.detail.CommonCardSingleDetailActivity;

final class ActivityDetailLauncher implements CardEditActivity.SaveListener {

  final Activity activity;

  ActivityDetailLauncher(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onSaved(long id, int educationCode) {
    activity.startActivityForResult(
        CommonCardSingleDetailActivity.createIntent(activity , id , educationCode) , 1);
  }
}
