package com.fentenor.pupu.packagebinding;

import android.graphics.PorterDuff;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.NameCoverBinding;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.util.transform.AspectRatioTransform;
import com.fentenor.pupu.util.transform.CompositeTransform;
import com.fentenor.pupu.util.transform.MaskOp;

public class RecruitBinder implements ViewBinder<PUPackage> {

  @Override
  public int getType() {
    return R.layout.adapter_package_recruit;
  }

  @Override
  public void bind(View view, PUPackage pup) {
    NameCoverBinding binding = (NameCoverBinding) DataBindingUtil.bind(view);

    // With PorterDuff DST_IN the cover survives only where pg_shape_mask is opaque.
    binding.coverView.loadImageWithProcessor(pup.getDisplayCover(view.getContext()),
        CompositeTransform.of(
            new AspectRatioTransform(0.76f),
            new MaskOp(view.getContext(), R.drawable.pg_shape_mask, PorterDuff.Mode.DST_IN),
            new MaskOp(view.getContext(), R.drawable.recruit_pg_cover)
        ));

    // The name and the rest of the card send different events, so a receiver can tell the two taps
    // apart.
    binding.tvName.setOnClickListener(v -> ServiceFacade.eventBus()
        .post(new RecruitAvatarEvent(pup)));

    view.setOnClickListener(v -> ServiceFacade.eventBus().post(new RecruitCardEvent(pup)));
  }

  @Override
  public ViewBinder withAction(PairConsumer listener) {
    return ViewBinderExtensions.withListener(this, listener);
  }

  @Override
  public ViewBinder withFilter(ValueConsumer filter) {
    return ViewBinderExtensions.withLongClickListener(this, filter);
  }

  public static class RecruitAvatarEvent {

    public final PUPackage pup;

    public RecruitAvatarEvent(PUPackage pup) {
      this.pup = pup;
    }
  }

  public static class RecruitCardEvent {

    public final PUPackage pup;

    /**
     * Private, so only RecruitBinder can create this event.
     */
    private RecruitCardEvent(PUPackage pup) {

      this.pup = pup;
    }
  }
}
