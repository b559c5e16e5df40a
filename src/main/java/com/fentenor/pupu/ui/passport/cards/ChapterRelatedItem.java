package com.fentenor.pupu.ui.passport.cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Something of a catalog laid out as passport pages of a fixed size: a chapter's card, an empty
 * chapter or the catalog description. paginate spreads it over as many pages as it needs.
 */
public abstract class ChapterRelatedItem {

  /**
   * Page size in pixels.
   */
  protected final int width;
  protected final int height;

  protected ChapterRelatedItem(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public abstract List<PassportPage> paginate(Context context);

  /**
   * The view's top margin, or 0 when its layout params carry no margins.
   */
  public static int getTopMargin(View view) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    return params instanceof ViewGroup.MarginLayoutParams
        ? ((ViewGroup.MarginLayoutParams) params).topMargin : 0;
  }

  public static int getBottomMargin(View view) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    return params instanceof ViewGroup.MarginLayoutParams
        ? ((ViewGroup.MarginLayoutParams) params).bottomMargin : 0;
  }
}
