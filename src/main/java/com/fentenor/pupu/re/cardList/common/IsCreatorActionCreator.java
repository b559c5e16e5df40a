package com.fentenor.pupu.re.cardList.common;

import com.yheriatovych.reductor.Action;

public final class IsCreatorActionCreator {

  public Action createAction(boolean isCreator) {
    // Key must equal the action name declared on IsCreatorReducer.reduceIsCreator.
    return Action.create("setIsCreator", isCreator);
  }
}
