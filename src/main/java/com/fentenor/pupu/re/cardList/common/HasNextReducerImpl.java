/*
 * Dispatches actions for the has-next flag: a null state becomes false, "setHasNext" adopts the
 * first action value, and other action types return the state untouched.
 */
package com.fentenor.pupu.re.cardList.common;

import com.yheriatovych.reductor.Action;

class HasNextReducerImpl extends HasNextReducer {

  @Override
  public Boolean reduce(Boolean state, Action action) {
    if (state == null) {
      boolean temp = initialHasNext();
      state = temp;
    }
    switch (action.type) {
      case "setHasNext": {
        // Extract action arguments
        final boolean hasNext = state;
        // The payload must be a Boolean, since null or another type makes this unboxing cast
        // throw.
        boolean newHasNext = (boolean) action.getValue(0);
        return reduceHasNext(hasNext, newHasNext);
      }
      default: {
        return state;
      }
    }
  }
}
