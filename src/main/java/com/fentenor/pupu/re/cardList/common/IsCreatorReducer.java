package com.fentenor.pupu.re.cardList.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import d.h.a.a_2;

class IsCreatorReducer extends IsCreatorActions {

  @Nullable
  @Override
  public Boolean a(@Nullable Boolean state, @NonNull a_2 action) {
    // The first call arrives with a null state, which is seeded to false. Any action other than
    // setIsCreator leaves the state unchanged.
    if (state == null) {
      initialIsCreator();
      state = false;
    }

    switch (action.a) {
      case "setIsCreator":
        boolean isCreator = (Boolean) action.b(0);
        reduceIsCreator(state, isCreator);
        return isCreator;
      default:
        return state;
    }
  }
}
