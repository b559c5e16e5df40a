/*
 * Binds the compact package card. It uses the same cover chain as NormalBinder: that class's
 * dark-band and share-badge decorators, the DST_IN shape mask and the poem-dependent cover
 * drawable. It sets the name with count and the privacy or info icon, but adds no trailing word
 * and sets no listener on fontText. A tap on the card posts SmallNormalEvent with the bound
 * package.
 */
package com.fentenor.pupu.packagebinding;

import android.graphics.PorterDuff;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.AvatarTextBinding;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.util.transform.AspectRatioTransform;
import com.fentenor.pupu.util.transform.CompositeTransform;
import com.fentenor.pupu.util.transform.MaskOp;

public class SmallNormalBinder implements ViewBinder<PUPackage> {

  @Override
  public int getType() {
    return R.layout.adapter_package_normal_small;
  }

  @Override
  public void bind(View view, PUPackage pup) {
    AvatarTextBinding binding = (AvatarTextBinding) DataBindingUtil.bind(view);
    binding.avatar.loadImageWithProcessor(pup.getDisplayCover(view.getContext()),
        CompositeTransform.of(
            new AspectRatioTransform(0.76f),
            new NormalBinder.ColorOverlayDecorator(),
            new NormalBinder.ShareBadgeDecorator(view.getContext(), pup.isShared()),
            new MaskOp(view.getContext(), R.drawable.pg_shape_mask, PorterDuff.Mode.DST_IN),
            new MaskOp(view.getContext(), pup.isPoem()
                ? R.drawable.pg_cover_poem
                : R.drawable.pg_cover)
        ));
    binding.textView.setText(pup.getNameWithCount());
    // Private packages get the private-status icon and all others the info icon. Unlike the full
    // card, no status or edit word follows.
    binding.fontText.setTextHtml(pup.isPrivate()
        ? R.string.font_status_private2 : R.string.font_icon_info);

    // Only the whole card gets a listener here, and the event holds the bound package.
    view.setOnClickListener(v -> ServiceFacade.eventBus().post(new SmallNormalEvent(pup)));
  }

  @Override
  public ViewBinder withAction(PairConsumer listener) {
    return ViewBinderExtensions.withListener(this, listener);
  }

  @Override
  public ViewBinder withFilter(ValueConsumer filter) {
    return ViewBinderExtensions.withLongClickListener(this, filter);
  }

  public static class SmallNormalEvent {

    public final PUPackage pup;

    public SmallNormalEvent(PUPackage pup) {
      this.pup = pup;
    }
  }
}
