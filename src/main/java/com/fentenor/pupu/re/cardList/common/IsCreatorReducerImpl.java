/*
 * Reduces the isCreator flag: a setIsCreator action replaces it with the action's first value, and
 * any other action returns it unchanged.
 */
package com.fentenor.pupu.re.cardList.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yheriatovych.reductor.Action;

class IsCreatorReducerImpl extends IsCreatorReducer {

  @Nullable
  @Override
  public Boolean reduce(@Nullable Boolean state, @NonNull Action action) {
    // A null state marks the first reduce, so the flag starts false.
    if (state == null) {
      initialIsCreator();
      state = false;
    }

    switch (action.type) {
      case "setIsCreator":
        boolean isCreator = (Boolean) action.getValue(0);
        reduceIsCreator(state, isCreator);
        return isCreator;
      default:
        return state;
    }
  }
}
