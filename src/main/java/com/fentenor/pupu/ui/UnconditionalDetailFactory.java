/*
 * Builds the detail screen view. It inflates and binds the layout, makes the background image a
 * square, and returns a presenter that uses 500 ms as its base animation duration.
 */
package com.fentenor.pupu.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.UnconditionalDetailBaseBinding;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.ObjectUtil;

public final class UnconditionalDetailFactory {
  public static UnconditionalDetailActivity.UnconditionalDetailView create(Context context) {
    View view = UiUtils.inflateLayout(context, R.layout.activity_unconditional_detail);
    UnconditionalDetailBaseBinding binding = DataBindingUtil.bind(view);
    ObjectUtil.requireNonNullValue(binding);

    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    // The side is the screen diagonal; for example, 1080 x 1920 gives sqrt(4,852,800), about 2202
    // px after truncation. The square is then no narrower than the screen in any direction while
    // the presenter spins it.
    int maxWidth = (int) Math.sqrt(Math.pow(dm.widthPixels, 2) + Math.pow(dm.heightPixels, 2));
    ViewGroup.LayoutParams params = binding.backgroundImage.getLayoutParams();
    params.width = maxWidth;
    params.height = maxWidth;
    binding.backgroundImage.setLayoutParams(params);

    return new UnconditionalDetailPresenter(view, binding, 500, context);
  }
}
