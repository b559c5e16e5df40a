/*
 * Builds one fixed page for an empty chapter of the current user: title, a status text and an
 * answer button. The status text is read from default preferences, with a string resource as
 * fallback.
 */
package com.fentenor.pupu.ui.passport.cards;

import android.content.Context;

import com.fentenor.pupu.R;
import com.fentenor.pupu.model.Catalog;
import com.fentenor.pupu.model.Chapter;
import com.fentenor.pupu.util.NullableValue;
import com.fentenor.pupu.util.PreferenceHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EmptyMePage extends CatalogPage {

  public EmptyMePage(int width, int height, Catalog catalog, Chapter chapter) {

    super(width, height, catalog, chapter);

  }

    protected int layoutId() {
        return R.layout.passport_empty_me;
    }

    @Override
    public List<PassportPage> paginate(Context context) {
        // Arrays.asList gives a fixed-size list, so no items can be added to this page later.
        List<PageItem> items = Arrays.asList(
                new TextItem(R.id.title, chapter.getTitle()),
                new VisibleItem(R.id.content_container),
                new TextItem(R.id.content, loadStatusText(context).orElse(context.getString(R.string.passport_empty_me_hint))),
                new ClickOpenItem(R.id.action_answer, new AnswerTarget(chapter.getOriginChapterId()))
        );
        return Collections.singletonList(new PassportPage(layoutId(), catalog, chapter, items));
    }

    /**
     * Click payload for the answer button, holding the chapter's origin chapter id.
     */
    public static class AnswerTarget {
      public final long answerId;

      private AnswerTarget(long answerId) {
        this.answerId = answerId;
      }
    }

    /**
     * getString returns null when the key is missing; paginate then supplies the hint resource
     * through orElse.
     */
    public static NullableValue<String> loadStatusText(Context context) {
      return NullableValue.of(
              PreferenceHelper.getDefaultPreferences(context).getString("passport_related_status_2_text", null));
    }

}
