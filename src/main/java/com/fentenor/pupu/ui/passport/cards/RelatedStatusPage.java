/*
 * Builds a single page with one text view, showing a status message stored in default preferences,
 * or a string resource when none is stored. No measuring is needed, since the content is one fixed
 * text.
 */
package com.fentenor.pupu.ui.passport.cards;

import android.content.Context;

import com.fentenor.pupu.R;
import com.fentenor.pupu.model.Catalog;
import com.fentenor.pupu.model.Chapter;
import com.fentenor.pupu.util.NullableValue;
import com.fentenor.pupu.util.PreferenceHelper;

import java.util.Collections;
import java.util.List;

public class RelatedStatusPage extends CatalogPage {

  public RelatedStatusPage(int width, int height, Catalog catalog, Chapter chapter) {
    super(width, height, catalog, chapter);
  }

    protected int layoutId() {
        return R.layout.passport_empty_apply_not_pass;
    }

    @Override
    public List<PassportPage> paginate(Context context) {
        List<PageItem> items = Collections.singletonList(
                new TextItem(R.id.content, loadStatusText(context).
                                orElse(context.getString(R.string.passport_empty_apply_not_pass))));
        return Collections.singletonList(new PassportPage(layoutId(), catalog, chapter, items));
    }

    /**
     * getString returns null when the key is absent; paginate then falls back to the
     * passport_empty_apply_not_pass string through orElse.
     */
    public static NullableValue<String> loadStatusText(Context context) {
      return NullableValue.of(
              PreferenceHelper.getDefaultPreferences(context).getString("passport_related_status_4_text", null));
    }



}
