/*
 * Binds the regular package card. The cover passes through a CompositeTransform chain: a fixed
 * aspect ratio, a dark bottom band, an optional share badge, a DST_IN shape mask, then a cover
 * drawable chosen by the poem flag. Card taps post NormalCardEvent and title taps post
 * NormalAvatarEvent, each holding the bound package. The two decorators are public and
 * SmallNormalBinder reuses them.
 */
package com.fentenor.pupu.packagebinding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.GuidelineTextBinding;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.util.transform.AspectRatioTransform;
import com.fentenor.pupu.util.transform.CompositeTransform;
import com.fentenor.pupu.util.transform.MaskOp;

public class NormalBinder implements ViewBinder<PUPackage> {
  @Override
  public int getType() {
    return R.layout.adapter_package_normal;
  }

  @Override
  public void bind(View view, PUPackage pup) {
    GuidelineTextBinding binding = (GuidelineTextBinding) DataBindingUtil.bind(view);

    // DST_IN keeps the already drawn image only where pg_shape_mask is opaque.
    binding.imageView.loadImageWithProcessor(pup.getDisplayCover(view.getContext()),
        CompositeTransform.of(
            new AspectRatioTransform(0.76f),
            new ColorOverlayDecorator(),
            new ShareBadgeDecorator(view.getContext(), pup.isShared()),
            new MaskOp(view.getContext(), R.drawable.pg_shape_mask, PorterDuff.Mode.DST_IN),
            new MaskOp(view.getContext(), pup.isPoem()
                ? R.drawable.pg_cover_poem
                : R.drawable.pg_cover)
        ));

    binding.detailText.setText(pup.getNameWithCount());
    // Private packages get the private-status icon followed by the status_private word; all others
    // get the info icon followed by the edit word.
    binding.titleText.setTextHtml(pup.isPrivate()
        ? R.string.font_status_private2 : R.string.font_icon_info);
    binding.titleText.appendWord(pup.isPrivate() ? R.string.status_private : R.string.edit);
    view.setOnClickListener(v -> ServiceFacade.eventBus().post(new NormalCardEvent(pup)));
    // The title label has its own listener, so taps on it post NormalAvatarEvent instead of the
    // card's NormalCardEvent.
    binding.titleText.setOnClickListener(v -> ServiceFacade.eventBus()
        .post(new NormalAvatarEvent(pup)));
  }

  @Override
  public ViewBinder withAction(PairConsumer listener) {
    return ViewBinderExtensions.withListener(this, listener);
  }

  @Override
  public ViewBinder withFilter(ValueConsumer filter) {
    return ViewBinderExtensions.withLongClickListener(this, filter);
  }

  public static class NormalCardEvent {

    public final PUPackage pup;

    public NormalCardEvent(PUPackage pup) {
      this.pup = pup;
    }
  }

  public static class NormalAvatarEvent {

    public final PUPackage pup;

    public NormalAvatarEvent(PUPackage pup) {
      this.pup = pup;
    }
  }

  public static class ShareBadgeDecorator implements CompositeTransform.CanvasOp {

    private final Context context;
    private final boolean showBadge;

    public ShareBadgeDecorator(Context context, boolean show) {
      this.context = context;
      this.showBadge = show;
    }

    @Override
    public void draw(Canvas c, int l, int t, int r, int b) {
      if (showBadge) {
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(),
            R.drawable.label_pg_share);

        // The badge box sits top-right and is sized from r. For r = 400 and t = 0 it is left 300,
        // top 8, right 392, bottom 100: a 92-pixel square inset r/50 from the edges.
        Rect target = new Rect(r - r / 4, t + r / 50, r - r / 50, t + r / 4);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        c.drawBitmap(bmp, null, target, paint);
      }
    }

    @Override
    public String getName() {
      // The flag is part of the name, so the badged and unbadged variants report different names.
      return ShareBadgeDecorator.class.getSimpleName() + "&mIsShow=" + showBadge;
    }
  }

  public static class ColorOverlayDecorator implements CompositeTransform.CanvasOp {

    private final int mColor;

    public ColorOverlayDecorator() {
      // The default overlay is black with alpha 0x66 out of 0xFF, so the image still shows through
      // the band.
      this(0x66000000);
    }

    public ColorOverlayDecorator(@ColorInt int color) {
      mColor = color;
    }

    @Override
    public void draw(Canvas c, int l, int t, int r, int b) {
      // Save and restore confine the clip to this op, so later ops draw unclipped. The band runs
      // from b*8/10 to b; for b = 500 that is y 400 to 500, the bottom fifth when t is 0.
      c.save();
      //clip
      c.clipRect(l, b * 8 / 10, r, b);
      c.drawColor(mColor);
      c.restore();
    }

    @Override
    public String getName() {
      return ColorOverlayDecorator.class.getSimpleName() + "&mColor=" + mColor;
    }
  }
}
