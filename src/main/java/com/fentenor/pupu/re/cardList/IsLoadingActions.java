package com.fentenor.pupu.re.cardList;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

/**
 * The isLoading field under the event list's names; its reducer and actions are LoadingActions'.
 */
public final class IsLoadingActions {

  private IsLoadingActions() {
  }

  public static Reducer<Boolean> reducer() {
    return LoadingActions.createReducer();
  }

  public static Action set(boolean loading) {
    return LoadingActions.newSetLoadingAction(loading);
  }
}
