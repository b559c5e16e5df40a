/*
 * Builds the earth poem screen. It inflates and binds the layout, makes the title finish the
 * activity, and returns an EarthPoemPresenter given the system display width and height. Three
 * views get widths that are multiples of the screen width, applied in the doOnSuccess callback of
 * each UiUtils.onLayoutOnce stream.
 */
package com.fentenor.pupu.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.ExploreTabBinding;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.ObjectUtil;

public final class EarthPoemFactory {
  public static EarthPoemActivity.PoemView create(Activity activity) {

    View view = UiUtils.inflateLayout(activity, R.layout.activity_earth_poem);
    ExploreTabBinding binding = DataBindingUtil.bind(view);
    ObjectUtil.requireNonNullValue(binding);
    binding.title.setOnClickListener(v -> activity.finish());
    // Screen size comes from the system-wide display metrics, not from the activity window.
    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    final int w = dm.widthPixels;
    final int h = dm.heightPixels;
    // With a 1080 px width, the icon becomes 2160 px wide, patternBgStart 3240 px and patternBgEnd
    // 4320 px.
    UiUtils.onLayoutOnce(binding.icon)
        .doOnSuccess(
            v -> {
              ViewGroup.LayoutParams params = v.getLayoutParams();
              params.width = w * 2;
              v.setLayoutParams(params);
            })
        .subscribe();
    UiUtils.onLayoutOnce(binding.patternBgStart)
        .doOnSuccess(
            v -> {
              ViewGroup.LayoutParams params = v.getLayoutParams();
              params.width = w * 3;
              v.setLayoutParams(params);
            })
        .subscribe();
    UiUtils.onLayoutOnce(binding.patternBgEnd)
        .doOnSuccess(
            v -> {
              ViewGroup.LayoutParams params = v.getLayoutParams();
              params.width = w * 4;
              v.setLayoutParams(params);
            })
        .subscribe();

    return new EarthPoemPresenter(view, binding, activity, w, h);
  }

}
