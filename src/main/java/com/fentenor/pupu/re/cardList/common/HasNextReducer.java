/*
 * Defines the has-next flag slice, which starts false. Each "setHasNext" action replaces it with
 * the action's boolean, whatever it was. createReducer returns HasNextReducerImpl for the
 * dispatch, and newSetHasNextAction builds the matching action through HasNextActionCreator.
 */
package com.fentenor.pupu.re.cardList.common;

import com.yheriatovych.reductor.annotations.AutoReducer;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

@AutoReducer
abstract class HasNextReducer implements Reducer<Boolean> {

  static Reducer<Boolean> createReducer() {
    return new HasNextReducerImpl();
  }

  static Action newSetHasNextAction(boolean hasNext) {
    return new HasNextActionCreator().createAction(hasNext);
  }

  @AutoReducer.InitialState
  boolean initialHasNext() {
    return false;
  }

  @AutoReducer.Action(value = "setHasNext", generateActionCreator = true)
  boolean reduceHasNext(boolean hasNext, boolean newHasNext) {
    return newHasNext;
  }

}
