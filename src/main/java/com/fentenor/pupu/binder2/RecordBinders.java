/*
 * Chooses a binder for a record: type -1 gets the shared empty binder, 1 a card binder wrapped in
 * CardRecordBinder, and 2 a package binder wrapped in PgRecordBinder.
 */
package com.fentenor.pupu.binder2;

import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.announcement.CardRecord;
import com.fentenor.pupu.model.announcement.PgRecord;
import com.fentenor.pupu.model.announcement.Record;
import com.fentenor.pupu.model.card.BaseCard;

public final class RecordBinders {

  public static ViewBinder<CardRecord> forCardRecord(CardRecord record) {
    ViewBinder<BaseCard> binder = CardBinders.forCard(record.getData());
    return new CardRecordBinder(binder);
  }

  public static ViewBinder<PgRecord> forPgRecord(PgRecord record) {
    ViewBinder<PUPackage> binder = PackageBinders.forPackage(record.getData());
    return new PgRecordBinder(binder);
  }

  public static ViewBinder<Record<?>> forRecord(Record<?> record) {
    // The record's type must match its class; a type 1 record that is not a CardRecord fails the
    // cast with ClassCastException. Other types throw.
    switch (record.getType()) {
      case -1:
        return Binders.emptyBinder();
      case 1:
        return Binders.castBinder(forCardRecord((CardRecord) record));
      case 2:
        return Binders.castBinder(forPgRecord((PgRecord) record));
      default:
        throw new IllegalArgumentException("unknown record type: " + record);
    }
  }
}
