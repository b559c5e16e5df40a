/*
 * Keeps pgId as a reducer: set builds a setPgId action holding the value, and PgIdActionsImpl
 * unwraps it and hands it to reducePgId, which replaces the old value outright. A null state
 * starts at 0, and other actions return the state unchanged.
 */
package com.fentenor.pupu.re.cardList;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;
import com.yheriatovych.reductor.annotations.AutoReducer;

/**
 * Reducer and actions of the pgId field of a card list state.
 */
@AutoReducer
public abstract class PgIdActions implements Reducer<Long> {

  public static Reducer<Long> createReducer() {
    return new PgIdActionsImpl();
  }

  public static Reducer<Long> reducer() {
    return createReducer();
  }

  public static Action newSetPgIdAction(long pgId) {
    // A new ActionCreator is made on each call; it holds no state.
    return new ActionCreator().createAction(pgId);
  }

  public static Action set(long pgId) {
    return newSetPgIdAction(pgId);
  }

  @AutoReducer.InitialState
  long initialPgId() {
    return 0L;
  }

  @AutoReducer.Action(value = "setPgId", generateActionCreator = true)
  long reducePgId(long pgId, long newPgId) {
    return newPgId;
  }

  public static final class ActionCreator {

    public Action createAction(long pgId) {
      // Key must match the "setPgId" case in PgIdActionsImpl.
      return Action.create("setPgId", pgId);
    }
  }

  static final class PgIdActionsImpl extends PgIdActions {

    @Override
    public Long reduce(Long state, Action action) {
      if (state == null) {
        state = initialPgId();
      }
      switch (action.type) {
        case "setPgId": {
          // Action.create boxed the long to a Long, so this cast unboxes it back.
          long newPgId = (long) action.getValue(0);
          return reducePgId(state, newPgId);
        }
        default: {
          return state;
        }
      }
    }
  }
}
