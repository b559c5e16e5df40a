/*
 * Binds a salon package tile. The title comes from the salon period date in the package extras,
 * and passport packages get their cover cropped and masked with the pg_salon drawable. A tile tap
 * clears KEY_GUIDE_SALON, hides the footer and posts a SidSupplier for the package's sid, while a
 * head-icon tap posts a PackageSupplier; the two nested interfaces are those payload types.
 */
package com.fentenor.pupu.packagebinding;

import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.databinding.IconPhotoBinding;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.util.PreferenceHelper;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.util.transform.AspectRatioTransform;
import com.fentenor.pupu.util.transform.CompositeTransform;
import com.fentenor.pupu.util.transform.MaskOp;
import com.fentenor.pupu.api.ServiceFacade;

public class SalonBinder implements ViewBinder<PUPackage> {
  @Override
  public int getType() {
    return R.layout.binder_package_salon;
  }

  @Override
  public void bind(View view, PUPackage pup) {
    IconPhotoBinding binding = (IconPhotoBinding) DataBindingUtil.bind(view);
    ObjectUtil.requireNonNullValue(binding);

    binding.title.setText(pup.getExtras().getSalonPeriodDate());

    SharedPreferences preferences = PreferenceHelper.getDefaultPreferences(view.getContext());
    // The footer shows only when creatorId equals ServiceHolder.getTimestamp() and KEY_GUIDE_SALON
    // is still true or unset.
    if (pup.creatorId == ServiceHolder.getTimestamp() && preferences.getBoolean(
        "KEY_GUIDE_SALON", true)) {
      binding.footerLayout.setVisibility(View.VISIBLE);
    } else {
      binding.footerLayout.setVisibility(View.GONE);
    }
    if (pup.isPassport()) {
      binding.photoView.loadImageWithProcessor(pup.getDisplayCover(view.getContext()),
          CompositeTransform.of(
              new AspectRatioTransform(0.713F),
              new MaskOp(view.getContext(), R.drawable.pg_shape_mask_passport,
                  PorterDuff.Mode.DST_IN),
              new MaskOp(view.getContext(), R.drawable.pg_salon)
          ));
    } else {
      // Non-passport packages show the display cover with no crop or mask.
      binding.photoView.setImage(pup.getDisplayCover(view.getContext()));
    }

    view.setOnClickListener(v -> {
      // Writing false keeps the footer hidden on later binds.
      preferences.edit().putBoolean("KEY_GUIDE_SALON", false).apply();
      binding.footerLayout.setVisibility(View.GONE);
      ServiceFacade.eventBus().post(SidSuppliers.of(pup.sid));
    });
    // headIcon has its own listener, so its taps post the package rather than the sid.
    binding.headIcon.setOnClickListener(v -> ServiceFacade.eventBus()
        .post(PackageSuppliers.of(pup)));
  }

  @Override
  public ViewBinder withAction(PairConsumer listener) {
    return ViewBinderExtensions.withListener(this, listener);
  }

  @Override
  public ViewBinder withFilter(ValueConsumer filter) {
    return ViewBinderExtensions.withLongClickListener(this, filter);
  }

  /**
   * Payload type posted for head-icon taps; PackageSuppliers builds it.
   */
  public interface PackageSupplier {
    PUPackage get();
  }

  /**
   * Payload type posted for tile taps; SidSuppliers builds it.
   */
  public interface SidSupplier {
    long get();
  }
}
