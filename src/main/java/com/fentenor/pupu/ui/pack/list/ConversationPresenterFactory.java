/*
 * Creates the list presenter. The view is passed as a supplier because the fragment builds its
 * presenter before its view exists.
 */
package com.fentenor.pupu.ui.pack.list;

import androidx.fragment.app.Fragment;

import com.fentenor.pupu.util.function.ValueSupplier;

public final class ConversationPresenterFactory {

    public static ConversationListFragment.ConversationListPresenter create(Fragment fragment,
            ValueSupplier<ConversationListFragment.ConversationListView> viewSupplier) {
        return new ConversationListController(fragment, viewSupplier);
    }
}
