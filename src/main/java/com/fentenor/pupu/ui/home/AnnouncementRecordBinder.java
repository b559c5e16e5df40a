/*
 * Stateless singleton binder factory for announcement records: each item is cast to Record and
 * handed to RecordBinders, which picks the binder for it.
 */
package com.fentenor.pupu.ui.home;

import com.fentenor.pupu.adapter2.BinderFactory;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinders;
import com.fentenor.pupu.binder2.RecordBinders;
import com.fentenor.pupu.model.announcement.Record;

public final class AnnouncementRecordBinder implements BinderFactory {
    public static final AnnouncementRecordBinder INSTANCE = new AnnouncementRecordBinder();

    private AnnouncementRecordBinder() {
    }

    @Override
    public final ViewBinder create(Object item) {
        // An item that is not a Record throws ClassCastException here.
        return RecordBinders.forRecord((Record<?>) item);
    }

    @Override
    public BinderFactory wrap() {
        return ViewBinders.wrap(this);
    }
}
