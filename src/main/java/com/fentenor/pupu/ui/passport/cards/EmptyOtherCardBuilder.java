/*
 * Builds the single page for an empty chapter of the "other" kind: a title item filled from the
 * chapter and a content item filled from the status 1 preference text, falling back to the bundled
 * hint. Nothing is split, so width and height are not consulted.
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

public class EmptyOtherCardBuilder extends CatalogPage {

    public EmptyOtherCardBuilder(int width, int height, Catalog catalog, Chapter chapter) {
        super(width, height, catalog, chapter);
    }

    protected int getLayoutId() {
        return R.layout.passport_empty_other;
    }

    @Override
    public List<PassportPage> paginate(Context context) {
        // The title comes from the chapter, not from a card, so this page works even when there is
        // no card to show.
        return Collections.singletonList(new PassportPage(getLayoutId(), catalog, chapter,
                Arrays.asList(
                        new TextItem(R.id.title, chapter.getTitle()),
                        new TextItem(R.id.content, getRelatedStatus(context).orElse(
                                context.getString(R.string.passport_empty_other_hint))))));
    }

    /**
     * Same as the miss card but keyed on status 1. A missing key returns the null default, which
     * paginate replaces with the hint.
     */
    public static NullableValue<String> getRelatedStatus(Context context) {
        return NullableValue
                .of(PreferenceHelper.getDefaultPreferences(context)
                        .getString("passport_related_status_1_text", null));
    }
}
