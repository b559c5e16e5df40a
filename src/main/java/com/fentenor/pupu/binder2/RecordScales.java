/*
 * Gives a fixed scale per record kind: 0.625 for cards and empty records, 0.7 for packages, and
 * unknown types throw.
 */
package com.fentenor.pupu.binder2;

import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.announcement.Record;
import com.fentenor.pupu.model.card.BaseCard;

public final class RecordScales {

  public static float scaleOf(Record<?> record) {
    switch (record.getType()) {
      case -1:
        // cardScale ignores its argument, so null is passed for an empty record.
        return cardScale(null);
      case 1:
        return cardScale((BaseCard) record.getData());
      case 2:
        return packageScale((PUPackage) record.getData());
      default:
        throw new IllegalArgumentException("unknown record type: " + record);
    }
  }

  public static float packageScale(PUPackage data) {
    return 0.7f;
  }

  public static float cardScale(BaseCard data) {
    return 0.625f;
  }
}
