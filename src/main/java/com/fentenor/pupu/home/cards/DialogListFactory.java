/*
 * Wraps a dialog list as a DialogInfoSupplier that returns the very list instance it was given, so
 * later changes to that list show through.
 */
package com.fentenor.pupu.home.cards;

import java.util.List;

public final class DialogListFactory {

  public static FetchHomeStatusTask.DialogInfoSupplier forDialogs(
      List<FetchHomeStatusTask.DialogInfo> dialogs) {
    return () -> dialogs;
  }

}
