/*
 * Binds a passport package tile. Passport packages get a 0.713 aspect crop, the passport shape
 * mask and the package_passport drawable, while other packages show their display cover
 * unprocessed. A tap on the tile posts PassportAvatarEvent and a tap on the icon posts
 * PassportCardEvent, each holding the bound package.
 */
package com.fentenor.pupu.packagebinding;

import android.graphics.PorterDuff;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.ImageFrescoBinding;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.util.transform.AspectRatioTransform;
import com.fentenor.pupu.util.transform.CompositeTransform;
import com.fentenor.pupu.util.transform.MaskOp;

public class PassportBinder implements ViewBinder<PUPackage> {

  @Override
  public int getType() {
    return R.layout.package_passport;
  }

  @Override
  public void bind(View view, PUPackage pup) {
    ImageFrescoBinding binding = (ImageFrescoBinding) DataBindingUtil.bind(view);
    // Non-passport packages fall back to setImage, so they skip the crop, the mask and the frame.
    if (pup.isPassport()) {
      binding.photoImage.loadImageWithProcessor(pup.getDisplayCover(view.getContext()),
          CompositeTransform.of(
              new AspectRatioTransform(0.713F),
              new MaskOp(view.getContext(), R.drawable.pg_shape_mask_passport,
                  PorterDuff.Mode.DST_IN),
              new MaskOp(view.getContext(), R.drawable.package_passport)
          ));
    } else {
      binding.photoImage.setImage(pup.getDisplayCover(view.getContext()));
    }
    view.setOnClickListener(v -> ServiceFacade.eventBus().post(new PassportAvatarEvent(pup)));
    // The icon's own listener takes its taps, so they post the card event rather than the tile's
    // avatar event.
    binding.icon.setOnClickListener(v -> ServiceFacade.eventBus().post(new PassportCardEvent(pup)));
  }

  @Override
  public ViewBinder withAction(PairConsumer listener) {
    return ViewBinderExtensions.withListener(this, listener);
  }

  @Override
  public ViewBinder withFilter(ValueConsumer filter) {
    return ViewBinderExtensions.withLongClickListener(this, filter);
  }

  public static class PassportCardEvent {

    public final PUPackage pup;

    public PassportCardEvent(PUPackage pup) {

      this.pup = pup;
    }
  }

  public static class PassportAvatarEvent {

    public final PUPackage pup;

    /**
     * Private, so only PassportBinder can create this event; PassportCardEvent has a public
     * constructor and can be built anywhere.
     */
    private PassportAvatarEvent(PUPackage pup) {
      this.pup = pup;
    }
  }
}
