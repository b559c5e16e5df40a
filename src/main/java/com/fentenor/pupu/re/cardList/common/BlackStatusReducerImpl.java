package com.fentenor.pupu.re.cardList.common;

import d.h.a.a_2;

class BlackStatusReducerImpl extends BlackStatusReducer {

  @Override
  public Integer a(Integer state, a_2 action) {
    // A missing value starts at 0.
    if (state == null) {
      state = initialBlackStatus();
    }
    switch (action.a) {
      case "setBlackStatus": {
        // Extract action arguments
        final int blackStatus = state;
        // The first argument must be an Integer; null fails when unboxed.
        int newBlackStatus = (int) action.b(0);
        return reduceBlackStatus(blackStatus, newBlackStatus);
      }
      default: {
        // Unrelated actions return the same instance.
        return state;
      }
    }
  }
}
