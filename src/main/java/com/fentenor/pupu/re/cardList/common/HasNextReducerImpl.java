package com.fentenor.pupu.re.cardList.common;

import d.h.a.a_2;

class HasNextReducerImpl extends HasNextReducer {

  @Override
  public Boolean a(Boolean state, a_2 action) {
    if (state == null) {
      boolean temp = initialHasNext();
      state = temp;
    }
    switch (action.a) {
      case "setHasNext": {
        // Extract action arguments
        final boolean hasNext = state;
        // The first argument must be a Boolean; null fails when unboxed.
        boolean newHasNext = (boolean) action.b(0);
        return reduceHasNext(hasNext, newHasNext);
      }
      default: {
        // Unrelated actions return the same instance.
        return state;
      }
    }
  }
}
