/*
 * Reducer for the creator flag: it starts false, and the setIsCreator action replaces the flag
 * with the action's value, ignoring the old one. createReducer and newSetIsCreatorAction return
 * the implementation and action creator made from the annotations.
 */
package com.fentenor.pupu.re.cardList.common;

import com.yheriatovych.reductor.annotations.AutoReducer;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

@AutoReducer
abstract class IsCreatorReducer implements Reducer<Boolean> {

  static IsCreatorReducer createReducer() {
    return new IsCreatorReducerImpl();
  }

  static Action newSetIsCreatorAction(boolean isCreator) {
    return new IsCreatorActionCreator().createAction(isCreator);
  }

  @AutoReducer.InitialState
  boolean initialIsCreator() {
    return false;
  }

  @AutoReducer.Action(value = "setIsCreator", generateActionCreator = true)
  boolean reduceIsCreator(boolean isCreator, boolean newIsCreator) {
    return newIsCreator;
  }

}
