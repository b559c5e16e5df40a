/*
 * Redux-style reducer for the loading flag. set and newSetLoadingAction build a setLoading action,
 * and the nested implementation returns the action's value as the new state. IsLoadingActions
 * hands out this same reducer and action under its own names.
 */
package com.fentenor.pupu.re.cardList;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;
import com.yheriatovych.reductor.annotations.AutoReducer;

/**
 * Reducer and actions of the isLoading field of a card list state.
 */
@AutoReducer
public abstract class LoadingActions implements Reducer<Boolean> {

  public static Reducer<Boolean> createReducer() {
    return new LoadingActionsImpl();
  }

  public static Reducer<Boolean> reducer() {
    return createReducer();
  }

  public static Action newSetLoadingAction(boolean loading) {
    return new ActionCreator().createAction(loading);
  }

  public static Action set(boolean loading) {
    return newSetLoadingAction(loading);
  }

  @AutoReducer.InitialState
  boolean initialLoading() {
    return false;
  }

  @AutoReducer.Action(value = "setLoading", generateActionCreator = true)
  boolean reduceLoading(boolean loading, boolean newLoading) {
    // The new flag simply replaces the old one, so the previous state plays no part in the result.
    return newLoading;
  }

  public static final class ActionCreator {

    public Action createAction(boolean loading) {
      // Key must match the "setLoading" case in LoadingActionsImpl.
      return Action.create("setLoading", loading);
    }
  }

  static final class LoadingActionsImpl extends LoadingActions {

    @Override
    public Boolean reduce(Boolean state, Action action) {
      if (state == null) {
        // A null state is replaced by initialLoading, false, before the action is applied.
        state = initialLoading();
      }
      switch (action.type) {
        case "setLoading": {
          // Unboxing the first value throws if the action carries anything other than a Boolean
          // there; any other action type returns the state unchanged.
          boolean newLoading = (boolean) action.getValue(0);
          return reduceLoading(state, newLoading);
        }
        default: {
          return state;
        }
      }
    }
  }
}
