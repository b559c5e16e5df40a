/*
 * Supplies the save listener that opens a saved card's detail screen from an activity.
 */
package com.fentenor.pupu.ui.card.edit;

import android.app.Activity;

public final class DetailLauncherFactory {

  public static CardEditActivity.SaveListener create(Activity activity) {
    return new ActivityDetailLauncher(activity);
  }

}
