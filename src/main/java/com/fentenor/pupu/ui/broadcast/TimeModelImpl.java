/*
 * Concrete time value that adds nothing to AbstractTimeModel.
 */
package com.fentenor.pupu.ui.broadcast;

final class TimeModelImpl extends AbstractTimeModel {
  TimeModelImpl(int hour, int minute) {
    super(hour, minute);
  }
}
