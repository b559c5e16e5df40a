/*
 * Keeps the title of a card list state as a reducer: set builds a setTitle action,
 * TitleActionsImpl reads the string back, and reduceTitle returns it as the new state. A null
 * state starts as an empty string, and other actions return the state unchanged.
 */
package com.fentenor.pupu.re.cardList;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;
import com.yheriatovych.reductor.annotations.AutoReducer;

/**
 * Reducer and actions of the title field of a card list state.
 */
@AutoReducer
public abstract class TitleActions implements Reducer<String> {

  public static Reducer<String> createReducer() {
    return new TitleActionsImpl();
  }

  public static Reducer<String> reducer() {
    return createReducer();
  }

  public static Action newSetTitleAction(String title) {
    return new ActionCreator().createAction(title);
  }

  public static Action set(String title) {
    return newSetTitleAction(title);
  }

  @AutoReducer.InitialState
  String initialTitle() {
    return "";
  }

  @AutoReducer.Action(value = "setTitle", generateActionCreator = true)
  String reduceTitle(String title, String newTitle) {
    // The new title is stored as is, so a null title stays null until the next reduce call seeds
    // it back to an empty string.
    return newTitle;
  }

  public static final class ActionCreator {

    public Action createAction(String title) {
      // Key must match the "setTitle" case in TitleActionsImpl.
      return Action.create("setTitle", title);
    }
  }

  static final class TitleActionsImpl extends TitleActions {

    @Override
    public String reduce(String state, Action action) {
      if (state == null) {
        state = initialTitle();
      }
      switch (action.type) {
        case "setTitle": {
          String newTitle = (String) action.getValue(0);
          return reduceTitle(state, newTitle);
        }
        default: {
          return state;
        }
      }
    }
  }
}
