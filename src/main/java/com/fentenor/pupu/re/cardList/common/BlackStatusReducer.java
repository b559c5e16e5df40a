package com.fentenor.pupu.re.cardList.common;

import com.yheriatovych.reductor.annotations.AutoReducer;

import d.h.a.a_2;
import d.h.a.f_2;

/**
 * Starts at 0; each "setBlackStatus" action replaces the value outright, ignoring the previous
 * one.
 */
@AutoReducer
abstract class BlackStatusReducer implements f_2<Integer> {

  static f_2<Integer> createReducer() {
    return new BlackStatusReducerImpl();
  }

  static a_2 newSetBlackStatusAction(int blackStatus) {
    return new BlackStatusActionCreator().createAction(blackStatus);
  }

  @AutoReducer.InitialState
  int initialBlackStatus() {
    return 0;
  }

  @AutoReducer.Action(value = "setBlackStatus", generateActionCreator = true)
  int reduceBlackStatus(int blackStatus, int newBlackStatus) {
    return newBlackStatus;
  }

}
