/*
 * Builds the single page shown when a chapter's content is private: one text item holding a fixed
 * message. Nothing is split, so width and height are not used.
 */
package com.fentenor.pupu.ui.passport.cards;

import android.content.Context;

import com.fentenor.pupu.R;
import com.fentenor.pupu.model.Catalog;
import com.fentenor.pupu.model.Chapter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PrivateCardBuilder extends CatalogPage {

    public PrivateCardBuilder(int width, int height, Catalog catalog, Chapter chapter) {
        super(width, height, catalog, chapter);
    }

    protected int getLayoutId() {
        return R.layout.passport_private_other;
    }

    @Override
    public List<PassportPage> paginate(Context context) {
        // The message is a literal string rather than a string resource, so it is the same in
        // every locale.
        return Collections.singletonList(new PassportPage(getLayoutId(), catalog, chapter,
                Arrays.<PageItem>asList(
                        new TextItem(R.id.content, "\u6b64\u5185\u5bb9\u5df2\u88ab\u8bbe\u4e3a\u79c1\u5bc6")
                        )));
    }
}
