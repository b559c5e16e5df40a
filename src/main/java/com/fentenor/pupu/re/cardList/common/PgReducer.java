/*
 * Defines the package slice, which starts as a new default PUPackage. Each "setPg" action replaces
 * it with the action's package. createReducer returns PgReducerImpl, and newSetPgAction builds the
 * matching action through PgActionCreator.
 */
package com.fentenor.pupu.re.cardList.common;

import com.fentenor.pupu.model.PUPackage;
import com.yheriatovych.reductor.annotations.AutoReducer;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

@AutoReducer
public abstract class PgReducer implements Reducer<PUPackage> {

  public static PgReducer createReducer() {
    return new PgReducerImpl();
  }

  public static Action newSetPgAction(PUPackage pg) {
    return new PgActionCreator().createAction(pg);
  }

  @AutoReducer.InitialState
  PUPackage initialPg() {
    return new PUPackage();
  }

  @AutoReducer.Action(value = "setPg", generateActionCreator = true)
  PUPackage reducePg(PUPackage pg, PUPackage newPg) {
    return newPg;
  }

}
