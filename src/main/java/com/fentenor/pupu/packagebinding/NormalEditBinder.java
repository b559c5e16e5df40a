/*
 * Binds a package card in edit mode. The cover goes through the same aspect, shape-mask and
 * cover-drawable chain as the normal card, but without the dark band or share badge, and no text
 * is set. Any tap on the card posts a NormalEditEvent on the event bus, and the action and
 * long-click hooks delegate to ViewBinderExtensions.
 */
package com.fentenor.pupu.packagebinding;

import android.graphics.PorterDuff;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.ImageOnlyBinding;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.util.transform.AspectRatioTransform;
import com.fentenor.pupu.util.transform.CompositeTransform;
import com.fentenor.pupu.util.transform.MaskOp;

public class NormalEditBinder implements ViewBinder<PUPackage> {

  @Override
  public int getType() {
    return R.layout.adapter_package_normal_edit;
  }

  @Override
  public void bind(View view, PUPackage pup) {
    ImageOnlyBinding binding = (ImageOnlyBinding) DataBindingUtil.bind(view);

    // The poem flag picks pg_cover_poem over pg_cover for the last op, and DST_IN keeps the cover
    // only where pg_shape_mask is opaque.
    binding.image.loadImageWithProcessor(pup.getDisplayCover(view.getContext()),
        CompositeTransform.of(
            new AspectRatioTransform(0.76f),
            new MaskOp(view.getContext(), R.drawable.pg_shape_mask, PorterDuff.Mode.DST_IN),
            new MaskOp(view.getContext(), pup.isPoem()
                ? R.drawable.pg_cover_poem
                : R.drawable.pg_cover)
        ));

    // A new event is posted for each tap.
    view.setOnClickListener(v -> ServiceFacade.eventBus().post(new NormalEditEvent(pup)));
  }

  @Override
  public ViewBinder withAction(PairConsumer listener) {
    return ViewBinderExtensions.withListener(this, listener);
  }

  @Override
  public ViewBinder withFilter(ValueConsumer filter) {
    return ViewBinderExtensions.withLongClickListener(this, filter);
  }

  public static class NormalEditEvent {

    public NormalEditEvent(PUPackage pup) {
    }
  }
}
