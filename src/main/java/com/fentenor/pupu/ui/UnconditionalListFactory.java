/*
 * Static entry points for list rows: createHeader wraps two strings in an UnconditionalHeaderItem,
 * and createItem wraps a Seal and its click callback in an UnconditionalSealItem.
 */
package com.fentenor.pupu.ui;

import com.fentenor.pupu.code.Seal;
import com.fentenor.pupu.util.function.ValueConsumer;

public final class UnconditionalListFactory {
  public static UnconditionalListActivity.UnconditionalItemHolder createHeader(
      String header, String subHeader) {
    return new UnconditionalHeaderItem(header, subHeader);
  }

  public static UnconditionalListActivity.UnconditionalItemHolder createItem(
      Seal seal, ValueConsumer<Seal> onClick) {
    return new UnconditionalSealItem(seal, onClick);
  }
}
