/*
 * Redux-style reducer for one string field. set and newSetBgCoverUrlAction build a setBgCoverUrl
 * action, and the nested implementation returns that action's value as the new state. reducer and
 * createReducer both return a new implementation instance on each call.
 */
package com.fentenor.pupu.re.cardList;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;
import com.yheriatovych.reductor.annotations.AutoReducer;

/**
 * Reducer and actions of the bgCoverUrl field of a card list state.
 */
@AutoReducer
public abstract class BgCoverUrlActions implements Reducer<String> {

  public static Reducer<String> createReducer() {
    return new BgCoverUrlActionsImpl();
  }

  public static Reducer<String> reducer() {
    return createReducer();
  }

  public static Action newSetBgCoverUrlAction(String bgCoverUrl) {
    return new ActionCreator().createAction(bgCoverUrl);
  }

  public static Action set(String bgCoverUrl) {
    return newSetBgCoverUrlAction(bgCoverUrl);
  }

  @AutoReducer.InitialState
  String initialBgCoverUrl() {
    return "";
  }

  @AutoReducer.Action(value = "setBgCoverUrl", generateActionCreator = true)
  String reduceBgCoverUrl(String bgCoverUrl, String newBgCoverUrl) {
    // The old value is replaced outright; the previous state plays no part in the result.
    return newBgCoverUrl;
  }

  public static final class ActionCreator {

    public Action createAction(String bgCoverUrl) {
      // Key must match the "setBgCoverUrl" case in BgCoverUrlActionsImpl.
      return Action.create("setBgCoverUrl", bgCoverUrl);
    }
  }

  static final class BgCoverUrlActionsImpl extends BgCoverUrlActions {

    @Override
    public String reduce(String state, Action action) {
      // A null state is replaced by initialBgCoverUrl before any action is applied.
      if (state == null) {
        state = initialBgCoverUrl();
      }
      switch (action.type) {
        case "setBgCoverUrl": {
          // Takes the action's first value as a String. An action of any other type leaves the
          // state unchanged.
          String newBgCoverUrl = (String) action.getValue(0);
          return reduceBgCoverUrl(state, newBgCoverUrl);
        }
        default: {
          return state;
        }
      }
    }
  }
}
