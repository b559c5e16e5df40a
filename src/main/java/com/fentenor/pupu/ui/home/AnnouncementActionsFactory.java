/*
 * Builds the announcement screen's action handler from a context and a supplier that returns the
 * view when asked, so callers never see the implementation class.
 */
package com.fentenor.pupu.ui.home;

import android.content.Context;

import com.fentenor.pupu.util.function.ValueSupplier;

public final class AnnouncementActionsFactory {

    public static AnnouncementActivity.AnnouncementActions create(
            Context context,
            ValueSupplier<AnnouncementActivity.AnnouncementView> viewSupplier
    ) {
        return new AnnouncementActionsImpl(context, viewSupplier);
    }
}
