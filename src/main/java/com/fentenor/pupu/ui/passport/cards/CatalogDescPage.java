/*
 * Splits a catalog's name, description and optional stamp across as many description pages as the
 * text needs. A layout is inflated off screen only to read its paddings, view ids and fixed
 * heights. Each pass of the loop builds one PassportPage whose items are applied later to a real
 * view holder, and the loop runs until the title, the remaining description and the stamp have all
 * been placed.
 */
package com.fentenor.pupu.ui.passport.cards;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.LinearTextBinding2;
import com.fentenor.pupu.model.Catalog;
import com.fentenor.pupu.model.Chapter;

import java.util.ArrayList;
import java.util.List;

public class CatalogDescPage extends ChapterRelatedItem {

  private final Catalog catalog;
  private final boolean withStamp;

  public CatalogDescPage(int width, int height, Catalog catalog, boolean withStamp) {
    super(width, height);
    this.catalog = catalog;
    this.withStamp = withStamp;
  }

  protected int layoutId() {
    return R.layout.passport_catalog_des;
  }

  @Override
  public List<PassportPage> paginate(Context context) {
    View view = LayoutInflater.from(context).inflate(layoutId(), null);
    LinearTextBinding2 binding = DataBindingUtil.bind(view);

    final int padding = binding.container.getPaddingTop();
    final int hpadding = binding.container.getPaddingLeft();

    // The top padding is used for both vertical sides; for example height 1000 with padding 40
    // leaves 920 pixels for content.
    final int textWidth = width - 2 * hpadding;
    final int textHeight = height - 2 * padding;

    boolean hasCatalogTitle = !TextUtils.isEmpty(catalog.getCatalogName());
    String content = catalog.getDescription();
    boolean hasStamp = withStamp;

    List<PassportPage> pages = new ArrayList<>();
    int count = 0;
    // Title and stamp go on the first page only; every later pass exists only for leftover
    // description.
    while (hasCatalogTitle || !TextUtils.isEmpty(content) || hasStamp) {
      List<PageItem> items = new ArrayList<>();
      // Id -2 marks the page for PassportPage.isDescription; count numbers the pages 0, 1, 2 in
      // order.
      PassportPage page = new PassportPage(layoutId(), catalog, Chapter.createWithId(-2), items);
      page.setCount(count++);
      pages.add(page);

      items.add(new VisibleItem(R.id.content_container));

      int remainingHeight = textHeight;

      if (hasCatalogTitle) {
        remainingHeight -= getTopMargin(binding.subtitle);
        remainingHeight -= getBottomMargin(binding.subtitle);
        remainingHeight -= binding.subtitle.getLayoutParams().height;

        items.add(new TextItem(binding.subtitle.getId(), catalog.getCatalogName()));
        hasCatalogTitle = false;
      }

      if (hasStamp) {
        items.add(new VisibleItem(R.id.stamp));
        hasStamp = false;
      }

      if (!TextUtils.isEmpty(content)) {
        TextFitItem textFitItem = new TextFitItem(binding.text, content, textWidth);
        TextFitItem.TextFitResult textFit = textFitItem.fitToHeight(remainingHeight);
        items.add(textFitItem);
        // When the overflows flag is set the description counts as finished; otherwise its
        // unfitted remainder is carried into the next pass.
        if (textFit.overflows) {
          remainingHeight -= textFit.height;
          content = null;
        } else {
          content = textFit.remainder;
        }
      }
    }

    return pages;
  }


}
