/*
 * Defines the integer black-status slice, which starts at 0. Each "setBlackStatus" action
 * overwrites it with the action's value and ignores the old one. createReducer hands out
 * BlackStatusReducerImpl, which does the dispatch, and newSetBlackStatusAction builds the matching
 * action through BlackStatusActionCreator.
 */
package com.fentenor.pupu.re.cardList.common;

import com.yheriatovych.reductor.annotations.AutoReducer;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

@AutoReducer
abstract class BlackStatusReducer implements Reducer<Integer> {

  static Reducer<Integer> createReducer() {
    return new BlackStatusReducerImpl();
  }

  static Action newSetBlackStatusAction(int blackStatus) {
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
