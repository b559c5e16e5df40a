package com.fentenor.pupu.re.cardList.common;

import d.h.a.a_2;

public final class IsCreatorActionCreator {

  public a_2 createAction(boolean isCreator) {
    // Key must equal the action name declared on IsCreatorReducer2.reduceIsCreator.
    return a_2.a("setIsCreator", isCreator);
  }
}
