/*
 * Lays out a chapter card across pages: a cover title block, the card description and an owner
 * stamp. paginate inflates the card layout off screen to read paddings, ids and fixed heights,
 * then builds pages until title, text and stamp are all placed, tracking a remaining height per
 * page. Text that does not finish on a page pushes the stamp to a later page, and the stamp also
 * waits for a page where its full height fits.
 */
package com.fentenor.pupu.ui.passport.cards;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.recycler.BaseViewHolder;
import com.fentenor.pupu.databinding.SectionCardBinding;
import com.fentenor.pupu.model.Catalog;
import com.fentenor.pupu.model.Chapter;
import com.fentenor.pupu.model.card.passport.CommonPassportCard;
import com.fentenor.pupu.view.FrescoImageView;

import java.util.ArrayList;
import java.util.List;

public class CommonCardPage extends CatalogPage {

  /**
   * Passed unchanged to the owner stamp item.
   */
  private boolean stamped;

  public CommonCardPage(
      int fullWidth,
      int fullHeight,
      Catalog catalog,
      Chapter chapter,
      boolean stamped) {
    super(fullWidth, fullHeight, catalog, chapter);
    this.stamped = stamped;
  }

  protected int layoutId() {
    return R.layout.passport_card_common;
  }

  @Override
  public List<PassportPage> paginate(Context context) {
    View view = LayoutInflater.from(context).inflate(layoutId(), null);
    SectionCardBinding binding = DataBindingUtil.bind(view);

    final int paddingTop = view.getPaddingTop();
    final int paddingLeft = view.getPaddingLeft();

    // Right padding is taken as equal to the left; for example width 720 with 32 px left padding
    // gives 656 px of text width.
    final int textWidth = width - 2 * paddingLeft;
    final int textHeight = height - 2 * paddingTop;

    // The card must be a CommonPassportCard; any other type fails this cast.
    CommonPassportCard payload = (CommonPassportCard) card;
    String content = payload.getDescription();
    // Both start true, so the first page always gets the title block and the loop runs at least
    // once even with no description.
    boolean hasTitle = true;
    boolean hasStamp = true;

    List<PassportPage> pages = new ArrayList<>();
    int count = 0;
    while (hasTitle || !TextUtils.isEmpty(content) || hasStamp) {
      List<PageItem> items = new ArrayList<>();
      PassportPage page = new PassportPage(layoutId(), catalog, chapter, items);
      page.setCount(count++);
      pages.add(page);

      items.add(new VisibleItem(R.id.content_container)); // 显示内容container

      int remainingHeight = textHeight;

      if (hasTitle) {
        remainingHeight -= getTopMargin(binding.container);
        remainingHeight -= getBottomMargin(binding.container);

        CoverTitleItem titleItem = new CoverTitleItem(
            binding.container.getLayoutParams().height,
            binding.iconImage.getId(),
            binding.subtitleText.getId(),
            payload.getCoverUrl(),
            card.getTitle());

        items.add(titleItem);

        // Subtracts the title block's fixed height; the measured flag is not consulted.
        remainingHeight -= titleItem.measure(remainingHeight).height;
        items.add(new VisibleItem(binding.container.getId())); // 展示container 内容

        hasTitle = false;
      }

      // The actions area is made visible on every page, but its height is not subtracted.
      items.add(new VisibleItem(binding.actionsLayout.getId())); // remaining height not taken account

      if (!TextUtils.isEmpty(content)) {
        remainingHeight -= binding.actionsLayout.getPaddingTop();
        remainingHeight -= binding.actionsLayout.getPaddingBottom();

        remainingHeight -= getTopMargin(binding.titleText);
        remainingHeight -= getBottomMargin(binding.titleText);

        TextFitItem textFitItem = new TextFitItem(binding.titleText, content,
            textWidth - binding.actionsLayout.getPaddingLeft()
                - binding.actionsLayout.getPaddingRight());
        // The width given to the fit also excludes the actions area's horizontal padding.
        TextFitItem.TextFitResult textFit = textFitItem.fitToHeight(remainingHeight);
        items.add(textFitItem);
        // A set overflows flag ends the description; otherwise the remainder moves on and continue
        // skips the stamp for this page.
        if (textFit.overflows) {
          remainingHeight -= textFit.height;
          content = null;
        } else {
          content = textFit.remainder;
          // 文字未排完时, 本页不再放置stamp
          continue;
        }
      }

      // stamp view不可多次添加
      if (hasStamp) {
        final int stampHeight = binding.sectionBinding.getRoot().getLayoutParams().height;
        // If the stamp does not fit, hasStamp stays true and the loop opens another page for it.
        if (remainingHeight >= stampHeight) {

          OwnerInfoItem stampItem = new OwnerInfoItem(stampHeight,
              binding.sectionBinding.getRoot().getId(),
              binding.sectionBinding.rootLayout.getId(),
              binding.sectionBinding.imageView.getId(),
              binding.sectionBinding.titleText.getId(),
              binding.sectionBinding.subtitleText.getId(),
              card,
              stamped);

          items.add(stampItem);

          remainingHeight -= stampItem.measureHeight(remainingHeight).height;
          hasStamp = false;
        }
      }


    }

    return pages;
  }

  /**
   * Cover image plus title block, with a fixed height taken from the layout.
   */
  private static class CoverTitleItem extends PageItem {

    private final int height;
    private final int imageId;
    private final int titleId;
    private final String imageUrl;
    private final String title;

    /**
     * Looks up both views by id on the holder and makes them visible before filling them.
     */
    @Override
    public void bind(BaseViewHolder vh) {

      // 绑定显示image view
      FrescoImageView image = (FrescoImageView) vh.findView(imageId);
      image.setVisibility(View.VISIBLE);
      image.setImageWithNoAlpha(imageUrl);

      // 显示标题文字
      TextView titleText = (TextView) vh.findView(titleId);
      titleText.setVisibility(View.VISIBLE);
      titleText.setText(title);

    }

    public Measured measure(int remainingHeight) {

      // The flag is true only when space is left after the block: remaining 500 with height 200
      // gives Measured(200, true), remaining 200 gives Measured(200, false).
      return new Measured(height, (remainingHeight - height) > 0);
    }

    private CoverTitleItem(int height, int imageId, int titleId, String imageUrl, String title) {
      this.height = height;
      this.imageId = imageId;
      this.titleId = titleId;
      this.imageUrl = imageUrl;
      this.title = title;
    }
  }

}
