/*
 * Redux-style reducer for one boolean flag. set and newSetHasInitAction build a setHasInit action,
 * and the nested implementation returns the action's value as the new state. reducer and
 * createReducer each return a new implementation instance.
 */
package com.fentenor.pupu.re.cardList;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;
import com.yheriatovych.reductor.annotations.AutoReducer;

/**
 * Reducer and actions of the hasInit field of a card list state.
 */
@AutoReducer
public abstract class HasInitActions implements Reducer<Boolean> {

  public static Reducer<Boolean> createReducer() {
    return new HasInitActionsImpl();
  }

  public static Reducer<Boolean> reducer() {
    return createReducer();
  }

  public static Action newSetHasInitAction(boolean hasInit) {
    return new ActionCreator().createAction(hasInit);
  }

  public static Action set(boolean hasInit) {
    return newSetHasInitAction(hasInit);
  }

  @AutoReducer.InitialState
  boolean initialHasInit() {
    return false;
  }

  @AutoReducer.Action(value = "setHasInit", generateActionCreator = true)
  boolean reduceHasInit(boolean hasInit, boolean newHasInit) {
    // The new flag simply replaces the old one, so setting false after true resets it.
    return newHasInit;
  }

  public static final class ActionCreator {

    public Action createAction(boolean hasInit) {
      // Key must match the "setHasInit" case in HasInitActionsImpl.
      return Action.create("setHasInit", hasInit);
    }
  }

  static final class HasInitActionsImpl extends HasInitActions {

    @Override
    public Boolean reduce(Boolean state, Action action) {
      // A null state is replaced by initialHasInit, false, before the action is applied.
      if (state == null) {
        state = initialHasInit();
      }
      switch (action.type) {
        case "setHasInit": {
          // Unboxing the first value throws if the action carries anything other than a Boolean
          // there; an action of any other type returns the state unchanged.
          boolean newHasInit = (boolean) action.getValue(0);
          return reduceHasInit(state, newHasInit);
        }
        default: {
          return state;
        }
      }
    }
  }
}
