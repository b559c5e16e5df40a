/*
 * Defines the package-creator slice, which starts as a new default PUUser. Each "setPgCreator"
 * action replaces it with the action's user and discards the old one. createReducer returns
 * PgCreatorReducerImpl for dispatch and newSetPgCreatorAction builds the matching action; unlike
 * the black-status and has-next slices, both are public.
 */
package com.fentenor.pupu.re.cardList.common;

import com.fentenor.pupu.model.PUUser;
import com.yheriatovych.reductor.annotations.AutoReducer;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

@AutoReducer
public abstract class PgCreatorReducer implements Reducer<PUUser> {

  public static PgCreatorReducer createReducer() {
    return new PgCreatorReducerImpl();
  }

  public static Action newSetPgCreatorAction(PUUser pgCreator) {
    return new PgCreatorActionCreator().createAction(pgCreator);
  }

  @AutoReducer.InitialState
  PUUser initialPgCreator() {
    return new PUUser();
  }

  @AutoReducer.Action(value = "setPgCreator", generateActionCreator = true)
  PUUser reducePgCreator(PUUser pgCreator, PUUser newPgCreator) {
    return newPgCreator;
  }

}
