/*
 * Base for pages tied to one chapter of a catalog, keeping the catalog, the chapter and the
 * chapter's card; chapter must not be null, because the constructor reads its card.
 */
package com.fentenor.pupu.ui.passport.cards;

import com.fentenor.pupu.model.Catalog;
import com.fentenor.pupu.model.Chapter;
import com.fentenor.pupu.model.card.AbsPassportCard;

public abstract class CatalogPage extends ChapterRelatedItem {

  protected final Catalog catalog;
  protected final Chapter chapter;
  protected final AbsPassportCard card;

  protected CatalogPage(int fullWidth, int fullHeight, Catalog catalog, Chapter chapter) {
    super(fullWidth, fullHeight);
    this.catalog = catalog;
    this.chapter = chapter;
    this.card = chapter.getCard();
  }


}
