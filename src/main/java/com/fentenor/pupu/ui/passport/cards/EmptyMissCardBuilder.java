/*
 * Builds the single page for an empty "miss" chapter: one text item whose content is the status
 * text stored in the default preferences, or the bundled hint string when that key is absent.
 * Nothing is split, so the width and height given to the base class are not consulted here.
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

public class EmptyMissCardBuilder extends CatalogPage {

    public EmptyMissCardBuilder(int width, int height, Catalog catalog, Chapter chapter) {
        super(width, height, catalog, chapter);
    }

    protected int getLayoutId() {
        return R.layout.passport_empty_miss;
    }

    @Override
    public List<PassportPage> paginate(Context context) {
        // Returns exactly one page; the preference is read on each paginate call, so a changed
        // value shows the next time pages are built.
        return Collections.singletonList(new PassportPage(getLayoutId(), catalog, chapter,
                Collections.<PageItem>singletonList(
                        new TextItem(R.id.content, getRelatedStatus(context).orElse(context
                                .getString(R.string.passport_empty_miss_hint)))
                )));
    }

    /**
     * Reads "passport_related_status_3_text" from the default preferences. A missing key returns
     * the null default, which paginate replaces through orElse.
     */
    public static NullableValue<String> getRelatedStatus(Context context) {
        return NullableValue
                .of(PreferenceHelper.getDefaultPreferences(context)
                        .getString("passport_related_status_3_text", null));
    }
}
