/*
 * Paginates a chapter that has no card: its title, its description and an open button. Padding
 * comes from a dimension resource rather than the inflated view. The loop fills pages until all
 * three are placed, and the button waits until the text is finished and a page has room for its
 * height.
 */
package com.fentenor.pupu.ui.passport.cards;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.ThreeTextBinding;
import com.fentenor.pupu.model.Catalog;
import com.fentenor.pupu.model.Chapter;

import java.util.ArrayList;
import java.util.List;

public class EmptyCardPage extends CatalogPage {

  public EmptyCardPage(int width, int height, Catalog catalog, Chapter chapter) {
    super(width, height, catalog, chapter);
  }

  protected int layoutId() {
    return R.layout.passport_card_empty;
  }

  @Override
  public List<PassportPage> paginate(Context context) {
    View view = LayoutInflater.from(context).inflate(layoutId(), null);
    ThreeTextBinding binding = DataBindingUtil.bind(view);
    final int padding = context.getResources().getDimensionPixelSize(R.dimen.passport_card_padding);
    final int contentHeight = height - 2 * padding;

    final int textWidth = width -  2 * padding;

    // An empty title is skipped; a present one goes only on the first page.
    boolean hasChapterTitle = !TextUtils.isEmpty(chapter.getTitle());
    String content = chapter.getDescription();
    boolean showButton = true;

    List<PassportPage> pages = new ArrayList<>();
    while (hasChapterTitle || !TextUtils.isEmpty(content) || showButton) {
      List<PageItem> items = new ArrayList<>();
      // setCount is not called, so every page built here keeps count 0.
      pages.add(new PassportPage(layoutId(), catalog, chapter, items));

      int remainingHeight = contentHeight;

      if (hasChapterTitle) {
        remainingHeight -= getTopMargin(binding.thirdText);
        remainingHeight -= getBottomMargin(binding.thirdText);
        remainingHeight -= binding.thirdText.getLayoutParams().height;

        items.add(new TextItem(binding.thirdText.getId(), chapter.getTitle()));

        hasChapterTitle = false;
      }

      if (!TextUtils.isEmpty(content)) {
        remainingHeight -= getTopMargin(binding.secondText);
        remainingHeight -= getBottomMargin(binding.secondText);

        TextFitItem textFitItem = new TextFitItem(binding.secondText, content, textWidth);
        TextFitItem.TextFitResult textFit = textFitItem.fitToHeight(remainingHeight);
        items.add(textFitItem);
        // A set overflows flag ends the description; otherwise the remainder goes to the next
        // page.
        if (textFit.overflows) {
          remainingHeight -= textFit.height;
          content = null;
        } else {
          content = textFit.remainder;
          // 文字未排完时, 本页不再放置按钮
          continue;
        }
      }

      if (showButton) {
        // If the button does not fit, showButton stays true and the loop opens another page for
        // it.
        if (remainingHeight >= binding.firstText.getLayoutParams().height) {
          items.add(new ClickOpenItem(binding.firstText.getId(), new ChapterRef(chapter)));
          showButton = false;
        }
      }

    }

    return pages;
  }

  /**
   * Click payload for the open button. As a non-static inner class each instance also holds its
   * EmptyCardPage, and the private constructor limits creation to this class.
   */
  public final class ChapterRef {

    public final Chapter chapter;

    private ChapterRef(Chapter chapter) {
      this.chapter = chapter;
    }
  }

}
