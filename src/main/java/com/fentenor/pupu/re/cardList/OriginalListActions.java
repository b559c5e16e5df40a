/*
 * Keeps the loaded card list of a card list state as a reducer. Each action carries a list under
 * one of three type strings, and OriginalListActionsImpl sends it by type to the matching reduce
 * method. A null state is first replaced by the empty initial list, and any other type returns the
 * state unchanged. The two sets of static creators build the same three actions under different
 * names.
 */
package com.fentenor.pupu.re.cardList;

import com.fentenor.pupu.model.card.BaseCard;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;
import com.yheriatovych.reductor.annotations.AutoReducer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reducer and actions of the loaded cards of a card list state: replaced whole, emptied, or
 * extended by the next page. Each change yields a new list.
 */
@AutoReducer
public abstract class OriginalListActions implements Reducer<List<BaseCard>> {

  public static Reducer<List<BaseCard>> createReducer() {
    return new OriginalListActionsImpl();
  }

  public static Reducer<List<BaseCard>> reducer() {
    return createReducer();
  }

  public static Action newSetOriginalListAction(List<? extends BaseCard> cards) {
    // The type string must equal the case label in OriginalListActionsImpl.reduce, and the cards
    // travel as the first value, read back with getValue(0).
    return Action.create("setOriginalList", cards);
  }

  public static Action newResetAction() {
    return Action.create("resetOriginalList");
  }

  public static Action newLoadOriginalListAction(List<? extends BaseCard> cards) {
    return Action.create("loadOriginalList", cards);
  }

  public static Action replaceAll(List<? extends BaseCard> cards) {
    return newSetOriginalListAction(cards);
  }

  public static Action clear() {
    return newResetAction();
  }

  public static Action addAll(List<? extends BaseCard> cards) {
    return newLoadOriginalListAction(cards);
  }

  @AutoReducer.InitialState
  List<BaseCard> initialOriginalList() {
    // Collections.emptyList() cannot be added to, so the reducers build a new ArrayList rather
    // than changing the state.
    return Collections.emptyList();
  }

  @AutoReducer.Action(value = "setOriginalList", generateActionCreator = true)
  List<BaseCard> reduceSetOriginalList(List<BaseCard> list, List<? extends BaseCard> cards) {
    // A null payload gives an empty list; otherwise the cards are copied, so later changes to the
    // caller's list do not reach the state.
    return cards == null ? Collections.<BaseCard>emptyList() : new ArrayList<>(cards);
  }

  @AutoReducer.Action(value = "resetOriginalList", generateActionCreator = true)
  List<BaseCard> reduceReset(List<BaseCard> list) {
    return Collections.emptyList();
  }

  @AutoReducer.Action(value = "loadOriginalList", generateActionCreator = true)
  List<BaseCard> reduceLoadOriginalList(List<BaseCard> list, List<? extends BaseCard> cards) {
    // Copying first leaves the previous state untouched and also works when it is the unmodifiable
    // initial list; e.g. 20 loaded cards plus a page of 10 give a new 30-card list.
    List<BaseCard> result = new ArrayList<>(list);
    if (cards != null) {
      result.addAll(cards);
    }
    return result;
  }

  static final class OriginalListActionsImpl extends OriginalListActions {

    @Override
    public List<BaseCard> reduce(List<BaseCard> state, Action action) {
      if (state == null) {
        // The first reduce call arrives with a null state, seeded here so the reduce methods never
        // see null.
        state = initialOriginalList();
      }
      switch (action.type) {
        case "setOriginalList": {
          List<? extends BaseCard> cards = action.getValue(0);
          return reduceSetOriginalList(state, cards);
        }
        case "resetOriginalList": {
          return reduceReset(state);
        }
        case "loadOriginalList": {
          List<? extends BaseCard> cards = action.getValue(0);
          return reduceLoadOriginalList(state, cards);
        }
        default: {
          return state;
        }
      }
    }
  }
}
