/*
 * Builds the broadcast screen's view objects. It inflates the activity_broadcast layout for the
 * given screen, binds it through data binding, and wraps the view, the screen and the binding in a
 * WeatherRadioBinder.
 */
package com.fentenor.pupu.ui.broadcast;

import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.PairBaseBinding;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

public final class BroadcastViewFactory {
  public static BroadcastActivity.BroadcastScreenViews create(AmuletDetailScreen screen) {
    View view = UiUtils.inflateLayout(screen, R.layout.activity_broadcast);

    PairBaseBinding binding = androidx.databinding.DataBindingUtil.bind(view);

    ObjectUtil.requireNonNullValue(binding);

    // The radio switch starts checked before the views are handed out.
    binding.extraInfo.switchView.setChecked(true);

    // WeatherRadioBinder is what the method returns as its BroadcastScreenViews.
    return new WeatherRadioBinder(view, screen, binding);
  }
}
