package com.fentenor.pupu.re.cardList.common;

import com.yheriatovych.reductor.annotations.AutoReducer;

import d.h.a.a_2;
import d.h.a.f_2;

@AutoReducer
abstract class HasNextReducer implements f_2<Boolean> {

  static f_2<Boolean> createReducer() {
    return new HasNextReducerImpl();
  }

  static a_2 newSetHasNextAction(boolean hasNext) {
    return new HasNextActionCreator().createAction(hasNext);
  }

  @AutoReducer.InitialState
  boolean initialHasNext() {
    // False until a "setHasNext" action, so buildCardList appends no loading card before that.
    return false;
  }

  @AutoReducer.Action(value = "setHasNext", generateActionCreator = true)
  boolean reduceHasNext(boolean hasNext, boolean newHasNext) {
    return newHasNext;
  }

}
