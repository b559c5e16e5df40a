package com.fentenor.pupu.re.cardList.common;

import com.yheriatovych.reductor.annotations.AutoReducer;

import d.h.a.a_2;
import d.h.a.f_2;

@AutoReducer
abstract class IsCreatorReducer2 implements f_2<Boolean> {

  static IsCreatorReducer2 createReducer() {
    return new IsCreatorReducer2Impl();
  }

  static a_2 newSetIsCreatorAction(boolean isCreator) {
    return new IsCreatorActionCreator().createAction(isCreator);
  }

  @AutoReducer.InitialState
  boolean initialIsCreator() {
    // False until set, so buildCardList shows the preface card only when its text is non-empty.
    return false;
  }

  @AutoReducer.Action(value = "setIsCreator", generateActionCreator = true)
  boolean reduceIsCreator(boolean isCreator, boolean newIsCreator) {
    return newIsCreator;
  }

}
