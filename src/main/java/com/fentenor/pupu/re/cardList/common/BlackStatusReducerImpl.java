/*
 * Dispatches actions for the black-status slice: a null state becomes the initial 0,
 * "setBlackStatus" takes the first action value as the new status, and any other type returns the
 * state unchanged.
 */
package com.fentenor.pupu.re.cardList.common;

import com.yheriatovych.reductor.Action;

class BlackStatusReducerImpl extends BlackStatusReducer {

  @Override
  public Integer reduce(Integer state, Action action) {
    if (state == null) {
      state = initialBlackStatus();
    }
    switch (action.type) {
      case "setBlackStatus": {
        // Extract action arguments
        final int blackStatus = state;
        // The first payload value must be an Integer, since a null or another type makes this
        // unboxing cast throw.
        int newBlackStatus = (int) action.getValue(0);
        return reduceBlackStatus(blackStatus, newBlackStatus);
      }
      default: {
        return state;
      }
    }
  }
}
