/*
 * Binds an EntireImageCard into the full-image layout. It sets the card info header, the icon-font
 * logo, text alignment, font color and an optional shadow, then tints the card from a hex theme
 * color. A valid color becomes the opaque card background and the base of a top-to-bottom gradient
 * over the cover. A missing or invalid color is reported through MobclickAgent, and the card falls
 * back to a white background with no gradient. A tap on the card view posts an
 * OnNormalCardClickEvent.
 */
package com.fentenor.pupu.binder.item;

import android.content.res.Resources;
import androidx.databinding.DataBindingUtil;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.fentenor.pupu.PUApplication;
import com.fentenor.pupu.R;
import com.fentenor.pupu.bus.BusProvider;
import com.fentenor.pupu.databinding.EntireImageCardBinding;
import com.fentenor.pupu.event.card.OnNormalCardClickEvent;
import com.fentenor.pupu.model.card.common.EntireImageCard;
import com.fentenor.pupu.util.SdkUtils;
import com.fentenor.pupu.view.card.CardInfoView;

public class EntireImageCardItemBinder implements CardItemViewBinder<EntireImageCard> {

  @Override
  public int getLayoutId() {
    return R.layout.card_entire_image_layout;
  }

  @Override
  public void bindView(View itemView, final EntireImageCard model,
      final CardInfoView.CardInfoOptions option) {
    final EntireImageCardBinding binding =
        DataBindingUtil.bind(itemView);
    binding.cardContainer.cardInfo.bind(model, option);

    PUApplication application = PUApplication.getInstance();

    Resources resources = application.getResources();

    binding.companyLogo.setTypeface(application.getIconFont());
    binding.companyLogo.setText(Html.fromHtml("&#xe61f;"));


    // Visibility is set in both branches so that a view bound earlier with the other state is
    // restored.
    if (model.isLogoHidden()) {
      binding.companyLogo.setVisibility(View.GONE);
    } else {
      binding.companyLogo.setVisibility(View.VISIBLE);
    }

    binding.info.setText(model.getCategory());

    if (model.isInfoAlignLeft()) {
      binding.info.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    } else {
      binding.info.setGravity(Gravity.CENTER);
    }

    if (model.isTitleAlignLeft()) {
      binding.bookTitle.setGravity(Gravity.START | Gravity.TOP);
    } else {
      binding.bookTitle.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
    }

    int fontColor = model.getFontColor();

    binding.info.setTextColor(fontColor);
    binding.bookTitle.setTextColor(fontColor);


    // 是否需要阴影
    if (model.hasShadow()) {
      // The shadow is offset by shadow_size pixels to the right and down, with radius 1.
      float size = resources.getDimension(R.dimen.shadow_size);
      int color = ContextCompat.getColor(application, R.color.black_33000000);
      binding.info.setShadowLayer(1f, size, size, color);
      binding.bookTitle.setShadowLayer(1f, size, size, color);
    } else {
      int color = ContextCompat.getColor(application, R.color.black_BB000000);
      // A radius of 0 removes the shadow layer, which clears a shadow left from an earlier bind.
      binding.info.setShadowLayer(0f, 0, 0, color);
      binding.bookTitle.setShadowLayer(0f, 0, 0, color);
    }

    binding.bookTitle.setText(model.getTitle());
    // Skipped for an empty URL, so any earlier cover stays in place.
    if (!TextUtils.isEmpty(model.getImageUrl())) {
      binding.bookProfile.setImageWithNoAlpha(model.getImageUrl());
    }

    // 渐变的3个颜色的alpha值，之后并入主颜色
    int[] colors =
        new int[]{
            0x00000000,
            0xBB000000,
            0xFF000000
        };

    // Holds a 24-bit RGB value when valid, or -1 as the failure marker that the range check below
    // rejects.
    int color;

    // 初始化color background
    try {
      if (!TextUtils.isEmpty(model.getThemeColor())) {

        //主题色
        color = Integer.parseInt(model.getThemeColor(), 16);
      } else {
        //主题色为空
        Log.w("CardEntireImage", "themeColor is miss");
        MobclickAgent.reportError(application, "themeColor is miss");
        color = -0x1;
      }
    } catch (NumberFormatException e) {
      // 数字转化异常
      MobclickAgent.reportError(application, e);
      color = -0x1;
    }

    // The check accepts RGB values only. A value of -1 from either failure path, or a parsed value
    // above 0xFFFFFF, takes the white branch.
    if (color >= 0x000000 && color <= 0xFFFFFF) {
      // OR-ing in full alpha makes the color opaque: 0x3F51B5 becomes 0xFF3F51B5.
      binding.cardView.setCardBackgroundColor(0xFF000000 | color);

      for (int i = 0; i < colors.length; i++) {
        // Each entry keeps its alpha and takes the RGB. For 0x3F51B5 this gives 0x003F51B5,
        // 0xBB3F51B5 and 0xFF3F51B5, fading from transparent at the top to opaque at the bottom.
        colors[i] |= color;
      }

      GradientDrawable gradient =
          new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);

      int cornerSize = resources.getDimensionPixelOffset(R.dimen.corners);
      // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
      // bottom-left corners. The top corners stay square and the bottom corners take the corners
      // dimension.
      gradient.setCornerRadii(
          new float[]{
              0,
              0,
              0,
              0,
              cornerSize,
              cornerSize,
              cornerSize,
              cornerSize
          }
      );

      gradient.setShape(GradientDrawable.RECTANGLE);
      gradient.setGradientCenter(0, resources.getDimensionPixelOffset(R.dimen.card_small_entire_cover_height));


      gradient.setGradientRadius(90f);
      gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
      // setBackground exists from JELLY_BEAN on, and older platforms need setBackgroundDrawable.
      if (SdkUtils.isAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {
        binding.coverContainer.setBackground(gradient.mutate());
      } else {
        binding.coverContainer.setBackgroundDrawable(gradient.mutate());
      }
    } else {
      //设置颜色异常默认使用白色
      binding.cardView.setCardBackgroundColor(-0x1);
    }

    binding.cardView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The whole card view is the tap target, with the model as the event payload.
        BusProvider.getInstance().getBus().post(new OnNormalCardClickEvent(model));
      }
    });
  }
}
