/*
 * Describes one page in the passport: the layout to inflate, its catalog and chapter, and the
 * items that fill its views. Special pages are marked by negative chapter ids made with
 * Chapter.createWithId: -1 head, -2 description, -3 load more, -4 tail, which the is methods and
 * applyColors test. count orders the pages split from one source.
 */
package com.fentenor.pupu.ui.passport.cards;

import android.text.TextUtils;

import com.fentenor.pupu.R;
import com.fentenor.pupu.model.Catalog;
import com.fentenor.pupu.model.Chapter;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.PassportPageContainerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PassportPage {

  public final int layoutId;
  public final Catalog catalog;
  public final Chapter chapter;
  public final long catalogId;
  public final long chapterId;
  public final List<PageItem> items;

  private int count;

  public PassportPage(
      int layoutId,
      Catalog catalog,
      Chapter chapter,
      List<PageItem> items) {
    this.layoutId = layoutId;
    this.catalog = catalog;
    this.chapter = chapter;
    this.items = items;
    // Both ids fall back to 0 when catalog or chapter is null.
    this.catalogId = catalog == null ? 0 : catalog.getCatalogId();
    this.chapterId = chapter != null ? chapter.getChapterId() : 0;
  }

  public static PassportPage headPage(Catalog catalog) {
    return new PassportPage(
        R.layout.passport_catalog_head,
        catalog,
        Chapter.createWithId(-1),
        Arrays.asList(new ImageUrlItem(0, R.id.image, catalog.getCoverUrl())));
  }

  public static PassportPage loadMorePage(Catalog catalog) {
    return new PassportPage(
        R.layout.passport_card_loadmore,
        catalog,
        Chapter.createWithId(-3),
        Arrays.asList(new VisibleItem(R.id.text)));
  }

  /**
   * Items sit in an ArrayList, so unlike the fixed-size lists from the other factories this one
   * can grow.
   */
  public static PassportPage tailPage(Catalog catalog) {
    return new PassportPage(
        R.layout.passport_catalog_tail,
        catalog,
        Chapter.createWithId(-4),
        new ArrayList<>(Arrays.asList(
            new BackgroundColorItem(R.id.image, UiUtils.parseHexColor(catalog.getThemeColor())),
            new ImageUrlItem(0, R.id.image, catalog.getBackcoverUrl()))));
  }

  public int getCount() {
    return count;
  }

  public boolean isHead() {
    return chapterId == -1;
  }

  public boolean isDescription() {
    return chapterId == -2;
  }

  public boolean isLoadMore() {
    return chapterId == -3;
  }

  public boolean isTail() {
    return chapterId == -4;
  }

  /**
   * Passes a null catalog, so a head page has its edge updated but gets no left book color.
   */
  public void apply(PassportPageContainerView container) {
    applyColors(container, null);
  }

  /**
   * A head page reads the catalog parameter, a description page reads this page's own catalog, and
   * every other page uses the default background color.
   */
  public void applyColors(PassportPageContainerView container, Catalog catalog) {

    if (chapterId == -1) {
      container.updateEdge();
      if (catalog != null && !TextUtils.isEmpty(catalog.getThemeColor())) {
        container.setLeftBookColor(UiUtils.parseHexColor(catalog.getThemeColor()));
      }
      return;
    }

    if (chapterId == -2) {
      container.setEdgeColor(UiUtils.parseHexColor(this.catalog.getThemeColor()));
      return;
    }

    container.setEdgeColor(UiUtils.getColorCompat(container.getContext(), R.color.passport_bg_default));
  }

  @Override
  public String toString() {
    return "AbsPage{"
        + "mCatalogId=" + catalogId
        + ", mChapterId=" + chapterId
        + ", mCount=" + count
        + '}';
  }

  /**
   * Package-private and returns this, so paginate can number pages while building them.
   */
  PassportPage setCount(int count) {
    this.count = count;
    return this;
  }


}
