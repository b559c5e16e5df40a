/*
 * Keeps the preface card of a card list state as a reducer. set wraps a PUPackage and an edit flag
 * in a setPrefaceCard action, and PrefaceCardActionsImpl unpacks both for reducePrefaceCard, which
 * builds a fresh card from the package and ignores the previous one. A null state starts as the
 * placeholder card, and other actions return the state unchanged.
 */
package com.fentenor.pupu.re.cardList;

import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.card.custom.PrefaceCard;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;
import com.yheriatovych.reductor.annotations.AutoReducer;

/**
 * Reducer and actions of the preface card of a card list state, built from the package's text;
 * only the package's creator may edit it.
 */
@AutoReducer
public abstract class PrefaceCardActions implements Reducer<PrefaceCard> {

  public static Reducer<PrefaceCard> createReducer() {
    return new PrefaceCardActionsImpl();
  }

  public static Reducer<PrefaceCard> reducer() {
    return createReducer();
  }

  public static Action newSetPrefaceCardAction(PUPackage pg, boolean ableEdit) {
    return new ActionCreator().createAction(pg, ableEdit);
  }

  public static Action set(PUPackage pg, boolean ableEdit) {
    return newSetPrefaceCardAction(pg, ableEdit);
  }

  @AutoReducer.InitialState
  PrefaceCard initialPrefaceCard() {
    // Placeholder with zero numeric fields, empty text and editing off until a package is set.
    return new PrefaceCard(0, "", 0, 0, false);
  }

  @AutoReducer.Action(value = "setPrefaceCard", generateActionCreator = true)
  PrefaceCard reducePrefaceCard(PrefaceCard prefaceCard, PUPackage pg, boolean ableEdit) {
    // pg must not be null, as its fields are read directly; a null text becomes an empty string,
    // so the card never holds null text.
    return new PrefaceCard(pg.sid, pg.text == null ? "" : pg.text, pg.textAlign, pg.category,
        ableEdit);
  }

  public static final class ActionCreator {

    public Action createAction(PUPackage pg, boolean ableEdit) {
      // Key must match the "setPrefaceCard" case in PrefaceCardActionsImpl.
      return Action.create("setPrefaceCard", pg, ableEdit);
    }
  }

  static final class PrefaceCardActionsImpl extends PrefaceCardActions {

    @Override
    public PrefaceCard reduce(PrefaceCard state, Action action) {
      if (state == null) {
        state = initialPrefaceCard();
      }
      switch (action.type) {
        case "setPrefaceCard": {
          PUPackage pg = action.getValue(0);
          // The flag was boxed when the action was built; the value order, package first and flag
          // second, must match createAction.
          boolean ableEdit = (boolean) action.getValue(1);
          return reducePrefaceCard(state, pg, ableEdit);
        }
        default: {
          return state;
        }
      }
    }
  }
}
