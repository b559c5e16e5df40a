/*
 * Binds an amulet package row. It shows the image at the URL of the package's TimedActivity and,
 * on tap, opens AmuletDetailActivity for that activity from the hosting Activity. The package is
 * cast to AmuletPg without a check, so only AmuletPg instances may reach bind.
 */
package com.fentenor.pupu.packagebinding;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.code.TimedActivity;
import com.fentenor.pupu.databinding.ImageOnlyBinding2;
import com.fentenor.pupu.model.AmuletPg;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.ui.AmuletDetailActivity;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.util.ObjectUtil;

public class AmuletBinder implements ViewBinder<PUPackage> {
  @Override
  public int getType() {
    return R.layout.binder_package_amulet;
  }

  @Override
  public void bind(View view, PUPackage pup) {
    ImageOnlyBinding2 binding = (ImageOnlyBinding2) DataBindingUtil.bind(view);
    ObjectUtil.requireNonNullValue(binding);

    // Any other PUPackage subtype throws ClassCastException here, so the adapter must route only
    // amulet packages to this binder's layout type.
    AmuletPg amuletPg = (AmuletPg) pup;
    TimedActivity activity = amuletPg.getAmulet();
    binding.image.setImage(activity.getUrl());

    view.setOnClickListener(v -> {
      // The row must be inflated with an Activity context, and the result comes back to that
      // Activity's onActivityResult with request code 3.
      Activity parentActivity = (Activity) view.getContext();
      Intent intent = AmuletDetailActivity.createIntent(parentActivity, activity);
      parentActivity.startActivityForResult(intent, 3);
    });
  }

  @Override
  public ViewBinder withAction(PairConsumer listener) {
    return ViewBinderExtensions.withListener(this, listener);
  }

  @Override
  public ViewBinder withFilter(ValueConsumer filter) {
    return ViewBinderExtensions.withLongClickListener(this, filter);
  }
}
