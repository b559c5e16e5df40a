/*
 * Shows a package item's image in a FrescoImageView, with an optional pay-cost badge, lock overlay
 * and info label. bind first hides the badge and the lock. It then hands the item and options to
 * an ItemBinder, picks the primary or secondary image URL, and turns on each overlay only when its
 * ItemDisplayOptions flag asks for it. Tapping the info label posts an ItemClickEvent for the most
 * recently bound item on the shared bus. applyLayout places the badge and the label in proportion
 * to the size it is given.
 */
package com.fentenor.pupu.view.packageview.pgitem;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.bus.BusProvider;
import com.fentenor.pupu.model.PackageItem;
import com.fentenor.pupu.view.FrescoImageView;

/**
 * Display a image
 */

public class ImagePackageItemView extends BasePackageItemView {

  private final FrescoImageView image;
  private final View lockView;
  private PackageItem item;
  private RelativeLayout payCostView;
  private TextView infoView;
  private ItemBinder binder;

  public ImagePackageItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    infoView = (TextView) findChild(R.id.package_info);
    image = (FrescoImageView) findChild(R.id.image);
    lockView = findChild(R.id.lockView);
    payCostView = (RelativeLayout) findChild(R.id.payCostView);

    // The item field is read when the click happens, so the event carries the last bound item; a
    // tap before any bind posts an event with a null item.
    infoView.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        BusProvider.getInstance().getBus().post(new NormalPackageItemView.ItemClickEvent(item));
      }
    });

    binder = new ItemBinder(this);
  }

  @Override protected int getContentLayoutId() {
    return R.layout.package_item_view_image;
  }

  @Override
  public void bind(PackageItem item, ItemDisplayOptions options) {
    this.item = item;
    // Hiding these first lets a reused view drop overlays from an earlier bind. infoView is only
    // ever made visible here and is never hidden.
    payCostView.setVisibility(INVISIBLE);
    lockView.setVisibility(INVISIBLE);

    // With options, the chosen URL is passed on even when it is empty. Without options, the image
    // is set only for a non-empty primary URL, so the previous image stays otherwise.
    if (options != null) {
      binder.bind(item, options);
      if (options.useSecondaryImage) {
        image.setImage(item.getSecondaryImageUrl());
      } else {
        image.setImage(item.getImageUrl());
      }

      if (options.showPayCost) {
        payCostView.setVisibility(VISIBLE);
      }

      if (options.showLock) {
        lockView.setVisibility(VISIBLE);
      }

      if (options.showInfo) {
        infoView.setVisibility(VISIBLE);
      }
    } else if (!TextUtils.isEmpty(item.getImageUrl())) {
      // No options to configure itemView, just assign image url
      image.setImage(item.getImageUrl());
    }
  }

  @Override
  protected void applyLayout(int widthMeasureSpec, int heightMeasureSpec) {
    // payment
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) payCostView.getLayoutParams();
    // The bottom margin is 30% of the height left over after the badge. For example, a height of
    // 400 with a 100 px badge gives (400 - 100) * 0.3 = 90.
    layoutParams.bottomMargin = (int) ((heightMeasureSpec - layoutParams.height) * 0.3);
    payCostView.setLayoutParams(layoutParams);

    // info
    layoutParams = (ViewGroup.MarginLayoutParams) infoView.getLayoutParams();
    layoutParams.topMargin = (int) (heightMeasureSpec * 0.008f);
    layoutParams.rightMargin = (int) (widthMeasureSpec * 0.013f);
    // The text size is 12% of the width with integer division, so a width of 300 gives 36 px.
    infoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthMeasureSpec * 12 / 100);
  }
}
