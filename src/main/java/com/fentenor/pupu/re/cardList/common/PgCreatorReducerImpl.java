/*
 * Dispatches actions for the package-creator slice: a null state gets a fresh default PUUser,
 * "setPgCreator" takes the first action value, and other types return the state as passed.
 */
package com.fentenor.pupu.re.cardList.common;

import com.fentenor.pupu.model.PUUser;

import com.yheriatovych.reductor.Action;

class PgCreatorReducerImpl extends PgCreatorReducer {

  @Override
  public PUUser reduce(PUUser state, Action action) {
    if (state == null) {
      state = initialPgCreator();
    }
    switch (action.type) {
      case "setPgCreator": {
        // Extract action arguments
        final PUUser pgCreator = state;
        // A null payload passes this cast and becomes the new state. The next reduce call then
        // swaps that null for a fresh default PUUser.
        PUUser newPgCreator = (PUUser) action.getValue(0);
        return reducePgCreator(pgCreator, newPgCreator);
      }
      default: {
        return state;
      }
    }
  }
}
